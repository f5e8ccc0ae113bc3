/*
 * Binds DealerFragment's recyclerView field to the XRecycleView with id recyclerView under the
 * given root, and clears it again on unbind.
 */
package com.ch.ddczjgxc.model.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.ui.widget.xrecycleview.XRecycleView;

public class DealerFragment_ViewBinding implements Unbinder {
  private DealerFragment target;

  @UiThread
  public DealerFragment_ViewBinding(DealerFragment target, View source) {
    this.target = target;

    // Throws at bind time if the view is missing or is not an XRecycleView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerFragment target = this.target;
    // Clearing target first makes any later unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
