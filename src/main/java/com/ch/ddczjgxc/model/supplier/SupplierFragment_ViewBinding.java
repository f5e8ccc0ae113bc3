/*
 * Binds SupplierFragment's recyclerView field to the XRecycleView with id recyclerView under the
 * given root, and clears it on unbind.
 */
package com.ch.ddczjgxc.model.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.ui.widget.xrecycleview.XRecycleView;

public class SupplierFragment_ViewBinding implements Unbinder {
  private SupplierFragment target;

  @UiThread
  public SupplierFragment_ViewBinding(SupplierFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or the view is not an XRecycleView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
