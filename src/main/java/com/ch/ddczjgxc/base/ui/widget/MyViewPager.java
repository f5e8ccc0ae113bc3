/*
 * ViewPager that can page itself on a timer and can refuse to intercept drags. Once
 * setCanLoop(true) is called, startLoop posts LooperCallBack every three seconds, and each run
 * reposts itself, advances currentPos and shows that page. Attaching starts the loop, detaching or
 * touching stops it, and lifting the finger restarts it; isLoop guards against a second posting
 * chain. One wrapper listener keeps currentPos in line with the selected page and forwards events
 * to a single outside listener.
 */
package com.ch.ddczjgxc.base.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.ref.WeakReference;

/**
 * @description: 自定义viewpager
 */

public class MyViewPager extends ViewPager {
    int adapterCount;
    int currentPos;
    private boolean isLoop;
    Handler handler;
    private WeakReference<Handler> handlerWeakReference;
    private LooperCallBack looperCallBack;
    OnPageChangeListener listener;
    OnPageChangeListenerWrap onPageChangeListenerWrap;
    /**
     * Delay between automatic advances, in milliseconds.
     */
    private int time = 3 * 1000;
    /**
     * Off by default, so startLoop does nothing until setCanLoop(true).
     */
    private boolean isCanLoop;
    /**
     * When false, onInterceptTouchEvent returns false and leaves drags to the children.
     */
    private boolean isCanSlide = true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanLoop(boolean canLoop) {
        isCanLoop = canLoop;
        // The wrapper keeps currentPos in step with swipes, with or without an outside listener.
        if (canLoop) addOnPageChangeListener(listener);
    }

    public void setCanSlide(boolean canSlide) {
        isCanSlide = canSlide;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopLoop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    public void stopLoop() {
        // Does nothing unless the loop is running.
        if (!isLoop) return;
        isLoop = false;
        if (handlerWeakReference != null) {
            handlerWeakReference.get().removeCallbacks(looperCallBack);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isCanLoop) {
            // Up or cancel restarts the loop; any other action, such as down or move, stops it, so
            // it pauses while a finger is down.
            if (ev.getAction() == MotionEvent.ACTION_UP
                    ||
                    ev.getAction() == MotionEvent.ACTION_CANCEL
                    ) {
                startLoop();
            } else {
                stopLoop();
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        // Only one outside listener is kept; a new one replaces the last.
        this.listener = listener;
        if (onPageChangeListenerWrap != null) {
            // Registered once: a repeat call only swaps the outside listener.
            super.removeOnPageChangeListener(onPageChangeListenerWrap);
            super.addOnPageChangeListener(onPageChangeListenerWrap);
        } else {
            onPageChangeListenerWrap = new OnPageChangeListenerWrap();
            super.addOnPageChangeListener(onPageChangeListenerWrap);
        }
    }

    /**
     * Lets a caller align the counter with a page set directly.
     */
    public void setCurrentPos(int pos) {
        currentPos = pos;
    }

    public void startLoop() {
        if (getAdapter() == null) {
            return;
        }
        if (!isCanLoop) return;
        adapterCount = getAdapter().getCount();
        // Zero or one page leaves nothing to cycle.
        if (adapterCount == 0 || adapterCount == 1) {
            return;
        }
        if (isLoop) return;
        isLoop = true;

        if (handlerWeakReference != null) {
            handlerWeakReference.get().removeCallbacks(looperCallBack);
        }
        // The handler and callback are made on the first start and reused afterwards.
        if (handlerWeakReference == null) {
            handler = new Handler();
            handlerWeakReference = new WeakReference<>(handler);
            looperCallBack = new LooperCallBack();
            handlerWeakReference.get().postDelayed(looperCallBack, time);
        } else {
            handlerWeakReference.get().postDelayed(looperCallBack, time);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isCanSlide) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public class LooperCallBack implements Runnable {

        @Override
        public void run() {
            // Reposting first keeps the chain running until stopLoop removes it.
            handlerWeakReference.get().postDelayed(looperCallBack, time);
            currentPos++;

            // Wraps at the end: with 4 pages, position 3 becomes 4 and then 0. A count of
            // Integer.MAX_VALUE never wraps.
            if (adapterCount != Integer.MAX_VALUE && currentPos == adapterCount) {
                currentPos = 0;
            }
            setCurrentItem(currentPos);

        }
    }

    public class OnPageChangeListenerWrap implements OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (listener != null) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The counter follows swipes only while the loop runs.
            if (isLoop) {
                currentPos = position;
            }
            if (listener != null) {
                listener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (listener != null) {
                listener.onPageScrollStateChanged(state);
            }
        }
    }
}
