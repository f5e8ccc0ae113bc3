/*
 * Assigns TabsFragment's tab bar and pager fields from a view hierarchy by id, and clears them
 * again on unbind.
 */
package com.ch.ddczjgxc.model.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.ui.widget.MyViewPager;

public class TabsFragment_ViewBinding implements Unbinder {
  private TabsFragment target;

  @UiThread
  public TabsFragment_ViewBinding(TabsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, so the
    // layout must contain both views.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mVpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'mVpData'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabsFragment target = this.target;
    // target is nulled before the fields, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mVpData = null;
  }
}
