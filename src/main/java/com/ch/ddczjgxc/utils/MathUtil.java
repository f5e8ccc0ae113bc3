/*
 * Converts between dp and px with the screen density and reads the screen width in pixels from the
 * context's display metrics.
 */
package com.ch.ddczjgxc.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class MathUtil {

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 16 dp at
        // density 3.0 gives 48.5, then 48.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px 转 dp
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding the other way: 50 px at density 3.0 gives 16.67 + 0.5 = 17.17, then 17.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 屏幕宽度 (px)
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
