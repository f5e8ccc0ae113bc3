/*
 * Shows the details of a supplier or a dealer passed in through the intent. After its views are
 * bound in onCreate, initViewEvent reads the serialized merchant and its type and fills the text
 * fields for that type. It also hides the rows a dealer lacks and loads six pictures for either
 * type. A single layout, returned by getContentViewLayoutId, serves both types.
 */
package com.ch.ddczjgxc.model.dealer;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.ddczjgxc.base.Constants;
import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.ui.BaseActivity;
import com.ch.ddczjgxc.base.ui.widget.TitleView;
import com.ch.ddczjgxc.model.dealer.bean.MerchantBean;
import com.ch.ddczjgxc.utils.ImageUtil;

public class DealerDetailActivity extends BaseActivity {
    @BindView(R.id.title_layout)
    FrameLayout titleLayout;
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.tvContact_name)
    TextView tvContactName;
    @BindView(R.id.tvContact_phone)
    TextView tvContactPhone;
    @BindView(R.id.tvBrand)
    TextView tvBrand;
    @BindView(R.id.tvCompany_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_detailed_address)
    TextView tvDetailedAddress;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_alipay_account)
    TextView tvAlipayAccount;
    @BindView(R.id.tvBrand_promt)
    TextView tvBrandPromt;
    @BindView(R.id.tv_company_promt)
    TextView tvCompanyPromt;
    @BindView(R.id.tv_area_promt)
    TextView tvAreaPromt;
    @BindView(R.id.tv_email_promt)
    TextView tvEmailPromt;
    @BindView(R.id.tv_telephone_promt)
    TextView tvTelephonePromt;
    @BindView(R.id.tv_remark_promt)
    TextView tvRemarkPromt;
    @BindView(R.id.tv_alipay_promt)
    TextView tvAlipayPromt;
    @BindView(R.id.tv_alipay_account_promt)
    TextView tvAlipayAccountPromt;
    @BindView(R.id.imgCompanyPic1)
    ImageView imgCompanyPic1;
    @BindView(R.id.imgCompanyPic2)
    ImageView imgCompanyPic2;
    @BindView(R.id.imgIdCardFront)
    ImageView imgIdCardFront;
    @BindView(R.id.imgIdCardReverse)
    ImageView imgIdCardReverse;
    @BindView(R.id.img_business_license)
    ImageView imgBusinessLicense;
    @BindView(R.id.img_brand_trademark)
    ImageView imgBrandTrademark;
    @BindView(R.id.tv_detailed_address_promt)
    TextView tvDetailedAddressPromt;
    @BindView(R.id.tvContact_phone_promt)
    TextView tvContactPhonePromt;
    @BindView(R.id.tvContact_name_promt)
    TextView tvContactNamePromt;
    @BindView(R.id.tv_id_number_promt)
    TextView tvIdNumberPromt;
    @BindView(R.id.tv_id_number)
    TextView tvIdNumber;
    @BindView(R.id.tv_business_license_promt)
    TextView tvBusinessLicensePromt;
    @BindView(R.id.tvCompanyNamePromt)
    TextView tvCompanyNamePromt;
    @BindView(R.id.v_border_line)
    View vBorderLine;
    /**
     * Rows shown only for suppliers; the dealer branch hides each of them.
     */
    @BindView(R.id.llBrand)
    LinearLayout llBrand;
    @BindView(R.id.llEmail)
    LinearLayout llEmail;
    @BindView(R.id.llTel)
    LinearLayout llTel;
    @BindView(R.id.llAlipay)
    LinearLayout llAlipay;
    @BindView(R.id.llAlipayAccount)
    LinearLayout llAlipayAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every @BindView field stays null until this call, so initViewEvent depends on it having
        // run.
        ButterKnife.bind(this);
    }

    @Override
    public void initViewEvent() {
        // Both extras matter: a missing merchantBean yields null, and the first getter call on it
        // throws. A missing mechantType defaults to Constants.supplier, which selects the supplier
        // branch.
        MerchantBean merchantData = (MerchantBean) getIntent().getSerializableExtra("merchantBean");
        int mechantType = getIntent().getIntExtra("mechantType",Constants.supplier);
        // Suppliers get every text field, including brand, email, phone and the two alipay fields.
        // Dealers get contact, company, area, address and remark only.
        if(mechantType == Constants.supplier){
            setTitle(R.string.supplier_detail);
            tvContactName.setText(merchantData.getContact());
            tvContactPhone.setText(merchantData.getMobile());
            tvBrand.setText(merchantData.getBrand());
            tvCompanyName.setText(merchantData.getUnit());
            tvArea.setText(merchantData.getArea());
            tvEmail.setText(merchantData.getEmail());
            tvTelephone.setText(merchantData.getPhone());
            tvRemark.setText(merchantData.getRemark());
            tvDetailedAddress.setText(merchantData.getAddr());
            tvAlipay.setText(merchantData.getAlipayname());
            tvAlipayAccount.setText(merchantData.getAlipay());
        }else{
            setTitle(R.string.dealer_detail);
            tvContactName.setText(merchantData.getContact());
            tvContactPhone.setText(merchantData.getMobile());
            tvCompanyName.setText(merchantData.getUnit());
            tvArea.setText(merchantData.getArea());
            tvRemark.setText(merchantData.getRemark());
            tvDetailedAddress.setText(merchantData.getAddr());

            // The dealer branch leaves the hidden fields unset and also hides the business licence
            // prompt, while the licence image below is still loaded.
            tvBusinessLicensePromt.setVisibility(View.GONE);
            llBrand.setVisibility(View.GONE);
            llEmail.setVisibility(View.GONE);
            llTel.setVisibility(View.GONE);
            llAlipay.setVisibility(View.GONE);
            llAlipayAccount.setVisibility(View.GONE);
        }
        // Shared by both types: the ID number and six images. Each image URL is a fixed host
        // prefix plus the bean's picture value, with pic1 to pic6 going to the licence, the
        // trademark, the ID front, the ID back, then two company photos.
        tvIdNumber.setText(merchantData.getIdcard());
        ImageUtil.disPlayImage(this, "https://images.example" + merchantData.getPic1(), imgBusinessLicense,true);
        ImageUtil.disPlayImage(this, "https://images.example" + merchantData.getPic2(), imgBrandTrademark,true);
        ImageUtil.disPlayImage(this, "https://images.example" + merchantData.getPic3(), imgIdCardFront,true);
        ImageUtil.disPlayImage(this, "https://images.example" + merchantData.getPic4(), imgIdCardReverse,true);
        ImageUtil.disPlayImage(this, "https://images.example" + merchantData.getPic5(), imgCompanyPic1,true);
        ImageUtil.disPlayImage(this, "https://images.example" + merchantData.getPic6(), imgCompanyPic2,true);
    }


    @Override
    public int getContentViewLayoutId() {
        // One layout serves both supplier and dealer, with rows hidden at runtime.
        return R.layout.activity_merchant_detail;
    }
}
