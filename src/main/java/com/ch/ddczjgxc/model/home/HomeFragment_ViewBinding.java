/*
 * Wires HomeFragment to its layout. The constructor finds each view by id in source and stores it
 * in the fragment's field; for the six clickable views it also attaches a listener that calls the
 * fragment's onClick. Each clickable view is kept in its own private field so unbind can later
 * detach its listener. unbind nulls every field it set, and the cleared target makes a second call
 * throw.
 */
package com.ch.ddczjgxc.model.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.ui.widget.MyWebView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the bindings as released.
   */
  private HomeFragment target;

  /**
   * Clickable view kept only so unbind can remove its listener; the five similar view fields below
   * serve the same purpose.
   */
  private View view2131231026;

  private View view2131231049;

  private View view2131231018;

  private View view2131231038;

  private View view2131231041;

  private View view2131231019;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view across lookup, cast and listener setup.
    View view;
    target.imgUserIcon = Utils.findRequiredViewAsType(source, R.id.imgUserIcon, "field 'imgUserIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.home_webview, "field 'mWebView'", MyWebView.class);
    // Lookup and cast are separate here because the same view both fills tvLogout and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    view2131231041 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has been posted to the main thread, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners pass the tapped view to the single onClick, which switches on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_awaiting_shipment_comfirm, "field 'tvAwaitingShipmentComfirm' and method 'onClick'");
    target.tvAwaitingShipmentComfirm = Utils.castView(view, R.id.tv_awaiting_shipment_comfirm, "field 'tvAwaitingShipmentComfirm'", TextView.class);
    view2131231019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirmed_harvest, "field 'tvConfirmedHarvest' and method 'onClick'");
    target.tvConfirmedHarvest = Utils.castView(view, R.id.tv_confirmed_harvest, "field 'tvConfirmedHarvest'", TextView.class);
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_awaiting_change_ship, "field 'tvAwaitingChangeShip' and method 'onClick'");
    target.tvAwaitingChangeShip = Utils.castView(view, R.id.tv_awaiting_change_ship, "field 'tvAwaitingChangeShip'", TextView.class);
    view2131231018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pending_ifinancial_review, "field 'tvPendingIfinancialReview' and method 'onClick'");
    target.tvPendingIfinancialReview = Utils.castView(view, R.id.tv_pending_ifinancial_review, "field 'tvPendingIfinancialReview'", TextView.class);
    view2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inventory_warning, "field 'tvInventoryWarning' and method 'onClick'");
    target.tvInventoryWarning = Utils.castView(view, R.id.tv_inventory_warning, "field 'tvInventoryWarning'", TextView.class);
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Copying to a local and nulling the field first makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserIcon = null;
    target.tvUserName = null;
    target.tvNickName = null;
    target.mWebView = null;
    target.tvLogout = null;
    target.tvAwaitingShipmentComfirm = null;
    target.tvConfirmedHarvest = null;
    target.tvAwaitingChangeShip = null;
    target.tvPendingIfinancialReview = null;
    target.tvInventoryWarning = null;
    target.rootView = null;

    // Clearing the listeners drops the references that the anonymous listeners hold to the
    // fragment.
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
    view2131231019.setOnClickListener(null);
    view2131231019 = null;
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131231018.setOnClickListener(null);
    view2131231018 = null;
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
  }
}
