/*
 * Counts down once per second on a Handler, calling onRunning with each remaining second and
 * onFinish at the end; subclasses override those hooks.
 */
package com.ch.ddczjgxc.model.account.widget;

import android.os.Handler;

public class CountDownTimerRunnable implements Runnable {

    private Handler mHandler;

    private boolean mIsFinished;

    private int mSecond = 60;

    /**
     * Starts counting from 60 at once, because the constructor posts the first tick.
     */
    public CountDownTimerRunnable(Handler handler) {
        mHandler = handler;
        onStart();
    }

    public CountDownTimerRunnable(Handler handler, int second) {
        mHandler = handler;
        mSecond = second;
        onStart();
    }

    protected void onStart() {
        if (mHandler != null) {
            mHandler.post(this);
        }
    }

    protected void onRunning(int second) {
    }

    @Override
    public void run() {
        // With 60, ticks report 60 down to 0, which is 61 calls in all; the tick after 0 sees -1
        // and finishes.
        if (mSecond < 0) {
            finish();
            return;
        }

        onRunning(mSecond);

        mSecond--;
        mHandler.postDelayed(this, 1000);
    }

    /**
     * Can also be called early to stop the countdown, since it removes any pending tick.
     */
    public void finish() {
        mHandler.removeCallbacks(this);
        mIsFinished = true;
        onFinish();
    }

    public boolean isFinished() {
        return mIsFinished;
    }

    protected void onFinish() {
    }

}
