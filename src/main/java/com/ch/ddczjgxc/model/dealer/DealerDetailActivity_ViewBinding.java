/*
 * Binds the dealer detail screen to its views. The constructor finds each view of
 * DealerDetailActivity by resource id under a root view and assigns it to the matching activity
 * field. unbind sets all those fields back to null. The activity's view fields are usable only
 * between construction and the single allowed unbind call.
 */
package com.ch.ddczjgxc.model.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.ui.widget.TitleView;

public class DealerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Once it is null the bindings count as released,
   * which is how a second unbind call is detected.
   */
  private DealerDetailActivity target;

  @UiThread
  public DealerDetailActivity_ViewBinding(DealerDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole activity window. Because every lookup is required, this can only succeed after the
    // activity's layout has been put into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealerDetailActivity_ViewBinding(DealerDetailActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    // Bound as a plain View with no cast, so any view type carrying this id is accepted.
    target.vBorderLine = Utils.findRequiredView(source, R.id.v_border_line, "field 'vBorderLine'");
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", FrameLayout.class);
    // Ids mix naming styles (tvCompanyNamePromt, tvCompany_name, tv_area). Each R.id must exist in
    // the layout, and the quoted field name is only used in the error message.
    target.tvCompanyNamePromt = Utils.findRequiredViewAsType(source, R.id.tvCompanyNamePromt, "field 'tvCompanyNamePromt'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompany_name, "field 'tvCompanyName'", TextView.class);
    target.tvContactNamePromt = Utils.findRequiredViewAsType(source, R.id.tvContact_name_promt, "field 'tvContactNamePromt'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContact_name, "field 'tvContactName'", TextView.class);
    target.tvContactPhonePromt = Utils.findRequiredViewAsType(source, R.id.tvContact_phone_promt, "field 'tvContactPhonePromt'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tvContact_phone, "field 'tvContactPhone'", TextView.class);
    target.tvBrandPromt = Utils.findRequiredViewAsType(source, R.id.tvBrand_promt, "field 'tvBrandPromt'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tvBrand, "field 'tvBrand'", TextView.class);
    // llBrand, llEmail, llTel, llAlipay and llAlipayAccount are cast to LinearLayout, so those ids
    // must name LinearLayout views or subclasses in the layout.
    target.llBrand = Utils.findRequiredViewAsType(source, R.id.llBrand, "field 'llBrand'", LinearLayout.class);
    target.tvBusinessLicensePromt = Utils.findRequiredViewAsType(source, R.id.tv_business_license_promt, "field 'tvBusinessLicensePromt'", TextView.class);
    target.imgBusinessLicense = Utils.findRequiredViewAsType(source, R.id.img_business_license, "field 'imgBusinessLicense'", ImageView.class);
    target.imgBrandTrademark = Utils.findRequiredViewAsType(source, R.id.img_brand_trademark, "field 'imgBrandTrademark'", ImageView.class);
    target.tvIdNumberPromt = Utils.findRequiredViewAsType(source, R.id.tv_id_number_promt, "field 'tvIdNumberPromt'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
    target.imgIdCardFront = Utils.findRequiredViewAsType(source, R.id.imgIdCardFront, "field 'imgIdCardFront'", ImageView.class);
    target.imgIdCardReverse = Utils.findRequiredViewAsType(source, R.id.imgIdCardReverse, "field 'imgIdCardReverse'", ImageView.class);
    target.tvCompanyPromt = Utils.findRequiredViewAsType(source, R.id.tv_company_promt, "field 'tvCompanyPromt'", TextView.class);
    target.imgCompanyPic1 = Utils.findRequiredViewAsType(source, R.id.imgCompanyPic1, "field 'imgCompanyPic1'", ImageView.class);
    target.imgCompanyPic2 = Utils.findRequiredViewAsType(source, R.id.imgCompanyPic2, "field 'imgCompanyPic2'", ImageView.class);
    target.tvAreaPromt = Utils.findRequiredViewAsType(source, R.id.tv_area_promt, "field 'tvAreaPromt'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvDetailedAddressPromt = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address_promt, "field 'tvDetailedAddressPromt'", TextView.class);
    target.tvDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'tvDetailedAddress'", TextView.class);
    target.tvEmailPromt = Utils.findRequiredViewAsType(source, R.id.tv_email_promt, "field 'tvEmailPromt'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.llEmail, "field 'llEmail'", LinearLayout.class);
    target.tvTelephonePromt = Utils.findRequiredViewAsType(source, R.id.tv_telephone_promt, "field 'tvTelephonePromt'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    target.llTel = Utils.findRequiredViewAsType(source, R.id.llTel, "field 'llTel'", LinearLayout.class);
    target.tvRemarkPromt = Utils.findRequiredViewAsType(source, R.id.tv_remark_promt, "field 'tvRemarkPromt'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvAlipayPromt = Utils.findRequiredViewAsType(source, R.id.tv_alipay_promt, "field 'tvAlipayPromt'", TextView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.llAlipay = Utils.findRequiredViewAsType(source, R.id.llAlipay, "field 'llAlipay'", LinearLayout.class);
    target.tvAlipayAccountPromt = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account_promt, "field 'tvAlipayAccountPromt'", TextView.class);
    target.tvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'", TextView.class);
    // Last binding. Any field added to this list also needs a null assignment in unbind, or it
    // keeps pointing at its view after unbinding.
    target.llAlipayAccount = Utils.findRequiredViewAsType(source, R.id.llAlipayAccount, "field 'llAlipayAccount'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version, since it is what releases these
   * fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // activity.
    DealerDetailActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field in the order they were assigned. After this, activity code that
    // touches these fields sees null.
    target.titleView = null;
    target.vBorderLine = null;
    target.titleLayout = null;
    target.tvCompanyNamePromt = null;
    target.tvCompanyName = null;
    target.tvContactNamePromt = null;
    target.tvContactName = null;
    target.tvContactPhonePromt = null;
    target.tvContactPhone = null;
    target.tvBrandPromt = null;
    target.tvBrand = null;
    target.llBrand = null;
    target.tvBusinessLicensePromt = null;
    target.imgBusinessLicense = null;
    target.imgBrandTrademark = null;
    target.tvIdNumberPromt = null;
    target.tvIdNumber = null;
    target.imgIdCardFront = null;
    target.imgIdCardReverse = null;
    target.tvCompanyPromt = null;
    target.imgCompanyPic1 = null;
    target.imgCompanyPic2 = null;
    target.tvAreaPromt = null;
    target.tvArea = null;
    target.tvDetailedAddressPromt = null;
    target.tvDetailedAddress = null;
    target.tvEmailPromt = null;
    target.tvEmail = null;
    target.llEmail = null;
    target.tvTelephonePromt = null;
    target.tvTelephone = null;
    target.llTel = null;
    target.tvRemarkPromt = null;
    target.tvRemark = null;
    target.tvAlipayPromt = null;
    target.tvAlipay = null;
    target.llAlipay = null;
    target.tvAlipayAccountPromt = null;
    target.tvAlipayAccount = null;
    target.llAlipayAccount = null;
  }
}
