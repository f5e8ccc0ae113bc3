/*
 * Connects the order-detail activity's layout views to fields on that activity, wires one click
 * handler, and undoes all of it in unbind. The constructor looks each id up under a root view and
 * assigns the match to the field of the same name, and unbind later nulls those same fields. The
 * two must run in that order: unbind reads the stored target and the stored clickable view, and a
 * second unbind call throws.
 */
package com.ch.ddczjgxc.model.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.ui.widget.TitleView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared to null by unbind, so its null state is what marks the
   * bindings as already released.
   */
  private OrderDetailActivity target;

  /**
   * Keeps the clickable view so unbind can detach the listener from the same instance it was
   * attached to.
   */
  private View view7f080219;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches from the window's decor view, so every id lookup below succeeds only if the
    // activity's content view is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under the root view or the view is not of
    // the given class, and the quoted text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    // vBorderLine, line and line1 are bound as plain View because no widget-specific type is
    // requested for them.
    target.vBorderLine = Utils.findRequiredView(source, R.id.v_border_line, "field 'vBorderLine'");
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", FrameLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceDecimal = Utils.findRequiredViewAsType(source, R.id.tv_price_decimal, "field 'tvPriceDecimal'", TextView.class);
    target.tvPostDecimal = Utils.findRequiredViewAsType(source, R.id.tv_post_decimal, "field 'tvPostDecimal'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvShipping = Utils.findRequiredViewAsType(source, R.id.tv_shipping, "field 'tvShipping'", TextView.class);
    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tvPriceName'", TextView.class);
    target.tvPriceTotalDecimal = Utils.findRequiredViewAsType(source, R.id.tv_price_total_decimal, "field 'tvPriceTotalDecimal'", TextView.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    target.tvOrderTotalDecimal = Utils.findRequiredViewAsType(source, R.id.tv_order_total_decimal, "field 'tvOrderTotalDecimal'", TextView.class);
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
    target.tvRewardCode = Utils.findRequiredViewAsType(source, R.id.tv_reward_code, "field 'tvRewardCode'", TextView.class);
    target.llReward = Utils.findRequiredViewAsType(source, R.id.ll_reward, "field 'llReward'", LinearLayout.class);
    // The view is fetched untyped first so one instance can be both cast into the field and kept
    // as the click source, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_change_pro, "field 'tvChangePro' and method 'onClick'");
    target.tvChangePro = Utils.castView(view, R.id.tv_change_pro, "field 'tvChangePro'", TextView.class);
    view7f080219 = view;
    // The debouncing listener lets one click through and ignores further clicks until it
    // re-enables on the next main-thread pass, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the activity's onClick can tell which view fired.
        target.onClick(p0);
      }
    });
    target.tvChangeReason = Utils.findRequiredViewAsType(source, R.id.tvChangeReason, "field 'tvChangeReason'", TextView.class);
    target.tvChangeDetailReason = Utils.findRequiredViewAsType(source, R.id.tv_change_detail_reason, "field 'tvChangeDetailReason'", TextView.class);
    target.rlChangePro = Utils.findRequiredViewAsType(source, R.id.rlChangePro, "field 'rlChangePro'", RelativeLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so fields can still be cleared after this.target is set to null.
    OrderDetailActivity target = this.target;
    // A second unbind call fails loudly here instead of clearing an already released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once the binding is
    // released.
    target.titleView = null;
    target.vBorderLine = null;
    target.titleLayout = null;
    target.ivLocation = null;
    target.tvReceiver = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvNo = null;
    target.tvState = null;
    target.ivThumb = null;
    target.tvName = null;
    target.tvColor = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.tvPriceDecimal = null;
    target.tvPostDecimal = null;
    target.tvPost = null;
    target.tvShipping = null;
    target.tvPriceName = null;
    target.tvPriceTotalDecimal = null;
    target.tvPriceTotal = null;
    target.tvOrderTotalDecimal = null;
    target.tvOrderTotal = null;
    target.tvRewardCode = null;
    target.llReward = null;
    target.tvChangePro = null;
    target.tvChangeReason = null;
    target.tvChangeDetailReason = null;
    target.rlChangePro = null;
    target.line = null;
    target.line1 = null;

    // Removing the listener stops the view from calling back into an activity that no longer holds
    // its fields.
    view7f080219.setOnClickListener(null);
    view7f080219 = null;
  }
}
