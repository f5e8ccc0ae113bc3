/*
 * Filters rapid repeated taps with one app-wide timestamp shared by every caller.
 */
package com.ch.ddczjgxc.utils;

import android.os.SystemClock;

/**
 * 用户输入工具
 */
public class UserInputUtil {
    private static final long INTERVAL = 500;
    /**
     * Starting at minus the interval means the very first call, at any clock value of 0 or more,
     * is at least 500 ms away and counts as a real tap; e.g. time 200 gives 200 - (-500) = 700.
     */
    private static long lastClickTime = -INTERVAL;

    /**
     * 距上次有效点击不到 500 ms 时返回 true
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        if (time - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
