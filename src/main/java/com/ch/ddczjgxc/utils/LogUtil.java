/*
 * Writes debug-level log lines only when BuildConfig.DEBUG is true, so release builds log nothing
 * through it; the one-argument form uses the fixed app tag.
 */
package com.ch.ddczjgxc.utils;

import android.util.Log;

import com.ch.ddczjgxc.BuildConfig;

/**
 * 日志，仅 debug 包输出
 */
public class LogUtil {
    private static final String TAG = "ddczjgxc";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, msg);
        }
    }
}
