/*
 * An image view used as a pull-to-refresh indicator with two modes, both driven by callers. One is
 * a 150 ms flip of the arrow between 0 and 180 degrees as the pull crosses the refresh point. The
 * other is an endless spin of one second per turn while refreshing. Both run through the single
 * animator field, and isAnimation stops a flip from restarting before the previous one reaches its
 * end value; stopping resets the rotation and the arrow image.
 */
package com.ch.ddczjgxc.base.ui.widget.xrecycleview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.ch.ddczjgxc.R;

/**
 * 刷新头部，移动图片
 */
public class CircleRotateImageView extends AppCompatImageView {
    /**
     * The most recently started animator; earlier ones are not tracked.
     */
    ValueAnimator animator;
    /**
     * True while a flip runs; canFlash sets it, and it is cleared when the animated value reaches
     * its target or by stopAnimator.
     */
    boolean isAnimation;

    public CircleRotateImageView(Context context) {
        this(context, null);
    }

    public CircleRotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * @param isRefreshing 正在刷新 左右滚动
     */
    public void isStart(boolean isRefreshing) {
        if (isRefreshing) {//正在刷新，360度左右滚动
            setImageResource(R.drawable.ic_pull_refresh_header);
            // The repeating animator goes from 0 to 360 on each turn, spinning clockwise until
            // isStart(false) is called.
            rotationAnimation(0, 360f, true);
        } else { //停止
            stopAnimator();
            // Going back to 0 restores the resting angle that a later canFlash(true) checks for.
            setRotation(0);
            setImageResource(R.mipmap.ic_pull_refresh_arrow);
        }
    }

    /**
     * @param canFlash 可以刷新，旋转180
     */
    public void canFlash(boolean canFlash) {//设置动画方向 ： 0-180
        if (canFlash) {
            // Flips only from exactly 0 and only when no flip is running; repeated calls during a
            // pull start one 0→180 flip, and later calls do nothing because the angle is then 180.
            if (getRotation() == 0 && !isAnimation) {
                isAnimation = true;
                rotationAnimation(0, 180f, false);
            }
        } else {
            //变为不可刷新 180-0
            if (getRotation() == 180f && !isAnimation) {
                isAnimation = true;
                rotationAnimation(180f, 0, false);
            }
        }
    }

    /**
     * 停止所有动画
     */
    public void stopAnimator() {
        // Only a running animator is stopped; end jumps it to its final value before cancel.
        if (animator != null && animator.isRunning()) {
            isAnimation = false;
            animator.end();
            animator.cancel();
        }
    }

    /**
     * 数值动画
     *
     * @param from
     * @param to
     * @param repeat
     */
    public void rotationAnimation(float from, final float to, boolean repeat) {
        animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                setRotation(value);
                //当动画停止，设置为false
                if (value == to) isAnimation = false;
            }
        });
        //如果举例从0到360太长时间会停止，设置重复次数
        if (repeat) {
            // A spin takes 1000 ms per turn and repeats without end; a flip runs once in 150 ms.
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setDuration(1000);
        } else {
            animator.setRepeatCount(0);
            animator.setDuration(150);
        }
        animator.start();
    }

    public void setProgress(int current, int total) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Picks up a spin or flip that was paused at detach; does nothing otherwise.
        if (animator != null) {
            animator.resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A detached view stops animating, so the endless refresh spin no longer holds it.
        if (animator != null) {
            animator.pause();
        }
    }
}
