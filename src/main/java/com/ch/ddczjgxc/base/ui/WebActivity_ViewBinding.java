/*
 * Binds WebActivity's views and clicks in the ButterKnife style. The constructor looks up four
 * required views by id, assigns them to the activity's fields, and attaches debounced listeners to
 * tvSoldOut and tvDelete that forward to WebActivity.onClick. unbind nulls those fields and
 * detaches both listeners, and a second unbind throws.
 */
package com.ch.ddczjgxc.base.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.ui.widget.ErrorView;
import com.ch.ddczjgxc.base.ui.widget.MyWebView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View tvSoldOutView;
  private View tvDeleteView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // The single-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups throw when the id is absent or the view has the wrong type, so the
    // layout must contain every bound id.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wb_web, "field 'mWebView'", MyWebView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.v_error, "field 'mErrorView'", ErrorView.class);
    target.llBottom = Utils.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
    view = Utils.findRequiredView(source, R.id.tvSoldOut, "field 'tvSoldOut' and method 'onClick'");
    target.tvSoldOut = Utils.castView(view, R.id.tvSoldOut, "field 'tvSoldOut'", TextView.class);
    tvSoldOutView = view;
    // A DebouncingOnClickListener drops a click that follows another one too quickly, so a double
    // tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvDelete has no field. The view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind hits the guard above.
    this.target = null;

    target.mWebView = null;
    target.mErrorView = null;
    target.llBottom = null;
    target.tvSoldOut = null;

    tvSoldOutView.setOnClickListener(null);
    tvSoldOutView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
