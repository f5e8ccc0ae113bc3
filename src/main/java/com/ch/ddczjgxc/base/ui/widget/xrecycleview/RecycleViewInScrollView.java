/*
 * A RecyclerView that replaces every incoming height constraint with a very large AT_MOST bound,
 * so its height follows its content while a scrolling parent does the scrolling.
 */
package com.ch.ddczjgxc.base.ui.widget.xrecycleview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 可以在scrollView中显示的recycleview
 */
public class RecycleViewInScrollView extends RecyclerView {

    public RecycleViewInScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(final int widthSpec, final int heightSpec) {
        // Shifted right by 2 so the size fits MeasureSpec's 30-bit size field.
        super.onMeasure(widthSpec,
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
