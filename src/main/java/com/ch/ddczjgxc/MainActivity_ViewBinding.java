/*
 * Connects MainActivity to its views. The constructor finds rg_tab and the five tab buttons under
 * a root view, assigns rgTab, and sends clicks on each button to target.onClick. The target and
 * each button are kept so unbind can detach the listeners and drop the references, and unbind may
 * run only once.
 */
package com.ch.ddczjgxc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131230738;

  private View view2131230733;

  private View view2131230746;

  private View view2131230736;

  private View view2131230745;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root to search, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.action_home, "method 'onClick'");
    view2131230738 = view;
    // The debouncing listener drops a click that comes before the previous one's handling has been
    // reset on the main loop. A fast double tap on any tab therefore runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_commodity, "method 'onClick'");
    view2131230733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_supplier, "method 'onClick'");
    view2131230746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_dealer, "method 'onClick'");
    view2131230736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_order, "method 'onClick'");
    view2131230745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared first, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgTab = null;

    // Removing each listener drops the anonymous listener that holds the activity, so the buttons
    // no longer reach it after unbind.
    view2131230738.setOnClickListener(null);
    view2131230738 = null;
    view2131230733.setOnClickListener(null);
    view2131230733 = null;
    view2131230746.setOnClickListener(null);
    view2131230746 = null;
    view2131230736.setOnClickListener(null);
    view2131230736 = null;
    view2131230745.setOnClickListener(null);
    view2131230745 = null;
  }
}
