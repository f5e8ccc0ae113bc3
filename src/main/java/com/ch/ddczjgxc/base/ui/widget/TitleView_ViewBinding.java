/*
 * Connects a TitleView's annotated fields and its onclick method to the views of its inflated
 * layout; ButterKnife.bind finds this class by name. The constructor looks up each required view
 * and casts it to the field's type. For the four clickable ids it also keeps the view and installs
 * a debouncing listener that calls target.onclick. unbind undoes all of this once, clearing every
 * field and listener, and a second call throws.
 */
package com.ch.ddczjgxc.base.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.ddczjgxc.R;

public class TitleView_ViewBinding implements Unbinder {
    private TitleView target;

    private View leftClickView;
    private View rightTwoClickView;
    private View rightOneClickView;
    private View rightTextClickView;

    @UiThread
    public TitleView_ViewBinding(TitleView target) {
        // Uses the target as the search root, since it already holds the inflated layout as its
        // children.
        this(target, target);
    }

    @UiThread
    public TitleView_ViewBinding(final TitleView target, View source) {
        this.target = target;

        // The required-view lookups throw with the given description if an id is absent, so a
        // layout missing any of these views fails at bind time, not later with a null field.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_Left, "field 'img_Left' and method 'onclick'");
        target.img_Left = Utils.castView(view, R.id.img_Left, "field 'img_Left'", ImageButton.class);
        // Kept so unbind can remove the listener after the field itself is cleared.
        leftClickView = view;
        // The debouncing listener ignores further clicks until the main thread runs its posted
        // re-enable, so a rapid double tap reaches onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_Right_, "field 'img_Right_two' and method 'onclick'");
        target.img_Right_two = Utils.castView(view, R.id.img_Right_, "field 'img_Right_two'", ImageButton.class);
        rightTwoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_Right_one, "field 'img_Right_one' and method 'onclick'");
        target.img_Right_one = Utils.castView(view, R.id.img_Right_one, "field 'img_Right_one'", ImageButton.class);
        rightOneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_right_Text, "field 'fl_right_Text' and method 'onclick'");
        target.fl_right_Text = Utils.castView(view, R.id.fl_right_Text, "field 'fl_right_Text'", FrameLayout.class);
        rightTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.tv_Right_ = Utils.findRequiredViewAsType(source, R.id.tv_Right_, "field 'tv_Right_'", TextView.class);
        // The red dot is bound as a plain View, so it needs no cast.
        target.mRedDot = Utils.findRequiredView(source, R.id.tv_red_dot, "field 'mRedDot'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TitleView target = this.target;
        // A null target means unbind already ran, and calling it again is an error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, which marks this binding as used up.
        this.target = null;

        target.tv_title = null;
        target.img_Left = null;
        target.img_Right_two = null;
        target.img_Right_one = null;
        target.fl_right_Text = null;
        target.tv_Right_ = null;
        target.mRedDot = null;

        // Removing the listeners drops the anonymous classes that hold the TitleView, so the click
        // views no longer reference it.
        leftClickView.setOnClickListener(null);
        leftClickView = null;
        rightTwoClickView.setOnClickListener(null);
        rightTwoClickView = null;
        rightOneClickView.setOnClickListener(null);
        rightOneClickView = null;
        rightTextClickView.setOnClickListener(null);
        rightTextClickView = null;
    }
}
