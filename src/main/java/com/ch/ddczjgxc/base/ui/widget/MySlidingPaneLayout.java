/*
 * Swipe-to-close layout built on SlidingPaneLayout. swipeBackView wraps the content of an Activity
 * or DialogFragment: a dark back pane at index 0 and the content in a FrameLayout at index 1, and
 * opening the pane finishes the activity or dismisses the dialog. dispatchTouchEvent decides from
 * each down and move whether a drag counts as a swipe, and onInterceptTouchEvent lets the base
 * class take the gesture only while that flag and setIntercept's flag are both true.
 */
package com.ch.ddczjgxc.base.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ch.ddczjgxc.utils.MathUtil;

import java.lang.reflect.Field;

/**
 * @Description: 侧滑关闭布局
 */
public class MySlidingPaneLayout extends SlidingPaneLayout {

    public MySlidingPaneLayout(Context context) {
        super(context);
        // Default edge zone of 50 dp, turned into pixels.
        touchLeftOffset = MathUtil.dip2px(context, 50);
    }

    public MySlidingPaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }


    /**
     * 距离左边触摸多少有效
     */
    public float touchLeftOffset;

    public void setTouchLeftOffset(float dp) {
        // dp is converted to pixels.
        touchLeftOffset = MathUtil.dip2px(getContext(), dp);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Both flags must hold; otherwise touches stay with the children.
        if(isIntercept&&isInterceptChild)
            return  super.onInterceptTouchEvent(event);
        return false;
    }

    /**
     * setIntercept(false) turns swiping off altogether.
     */
    private boolean isInterceptChild = true;

    public void setIntercept(boolean intercept){
        isInterceptChild = intercept;
    }
    private float downX;
    private float lastX, lastY;

    // 是否拦截触摸事件
    boolean isIntercept;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {


        // The masked action drops the pointer index bits.
        int action = MotionEventCompat.getActionMasked(event);
        float x = event.getX();
        float y = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastX = event.getX();
                lastY = event.getY();
                // A down inside the edge zone sets the flag; with a 150 px zone, x = 100 starts
                // true and x = 200 starts false.
                isIntercept = downX < touchLeftOffset;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;

                lastX = x;
                lastY = y;

                // Each move recomputes the flag from the last step: dx 12 and dy 4 give 8 > 5, a
                // swipe; dx 6 and dy 3 give 3, not one. A gesture that starts outside the zone
                // never qualifies.
                if (Math.abs(dx) - Math.abs(dy) > 5 && downX < touchLeftOffset) {
                    isIntercept = true;
                }else {
                    isIntercept = false;
                }

        }
        // Events always go on to the base class; this method only updates the flag read while
        // intercepting.
        return super.dispatchTouchEvent(event);
    }

    /**
     * 侧滑关闭
     *
     * @param object   fragment / activity
     * @param contentView fragment 的 view
     * @return {@link MySlidingPaneLayout}
     */
    public static MySlidingPaneLayout swipeBackView(Object object, View contentView) {
        DialogFragment dialogFragment = null;
        Activity activity = null;
        boolean isDialog = false;
        if (object instanceof DialogFragment) {
            dialogFragment = (DialogFragment) object;
            activity = dialogFragment.getActivity();
            isDialog = true;
        } else if (object instanceof Activity) {
            activity = (Activity) object;
        } else {
            // Any other object gives null, with no layout built.
            return null;
        }

        final MySlidingPaneLayout slidingPaneLayout = new MySlidingPaneLayout(activity);
        // If the reflection fails, the error is printed and the default overhang stays.
        try {
            //通过反射改变mOverhangSize的值为0，
            //这个mOverhangSize值为滑动时左边留下来的屏幕边距
            Field overhangField = SlidingPaneLayout.class.getDeclaredField("mOverhangSize");
            overhangField.setAccessible(true);
            overhangField.set(slidingPaneLayout, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final boolean finalIsDialog = isDialog;
        final DialogFragment finalDialogFragment = dialogFragment;
        final Activity finalActivity = activity;
        slidingPaneLayout.setPanelSlideListener(new PanelSlideListener() {
            @Override
            public void onPanelSlide(View view, float v) {
                // Child 0 is the dark back pane; it fades out as the offset goes from 0 to 1.
                slidingPaneLayout.getChildAt(0).setAlpha(1 - v);
            }

            @Override
            public void onPanelOpened(View view) {
                if (finalIsDialog) {
                    finalDialogFragment.dismiss();
                } else {
                    finalActivity.finish();
                }
            }

            @Override
            public void onPanelClosed(View view) {

            }

        });

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View leftView = new View(activity);
        leftView.setLayoutParams(lp);
        leftView.setBackgroundColor(0xdd000000);
        slidingPaneLayout.addView(leftView, 0);

        ViewGroup decorChild = new FrameLayout(activity);
        decorChild.setLayoutParams(lp);
        slidingPaneLayout.addView(decorChild, 1);
        decorChild.removeAllViews();
        decorChild.addView(contentView, lp);
        // Being clickable, the frame consumes taps that no content view handles.
        decorChild.setClickable(true);
        // The edge zone is sized from the screen width rather than the 50 dp default.
        slidingPaneLayout.setTouchLeftOffset(MathUtil.getScreenWidth(activity));
        return slidingPaneLayout;
    }

}
