/*
 * Stores string settings in the private preferences file "app_config" through one lazily created
 * shared instance. The instance holds no preferences object; every call fetches the file again
 * from the application context returned by ThisApp.getContext.
 */
package com.ch.ddczjgxc.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ch.ddczjgxc.ThisApp;

/**
 * SharedPreferences 工具
 */
public class SPUtil {
    private static final String NAME = "app_config";
    private static SPUtil instance;

    private SPUtil() {
    }

    public static SPUtil get() {
        // The second null check inside the lock makes sure that two threads racing here still
        // create only one instance.
        if (instance == null) {
            synchronized (SPUtil.class) {
                if (instance == null) {
                    instance = new SPUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 每次都从当前的 Application 取
     */
    private SharedPreferences sp() {
        // The same file name always returns the same preferences file, so fetching it on every
        // call reads and writes the same stored data.
        return ThisApp.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 没有时返回 null
     */
    public String getString(String key) {
        return sp().getString(key, null);
    }

    /**
     * value 为 null 时删除 key
     */
    public void put(String key, String value) {
        if (value == null) {
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a following getString already sees the change.
            sp().edit().remove(key).apply();
        } else {
            sp().edit().putString(key, value).apply();
        }
    }
}
