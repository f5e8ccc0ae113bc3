/*
 * Tracks open activities in a process-wide stack behind a lazily created singleton. addActivity
 * pushes, and currentActivity peeks at the most recently added one. finishActivity removes one
 * activity and finishes it, while AppExit finishes every tracked activity and empties the stack.
 * Nothing removes an activity unless one of these two methods is called.
 */
package com.ch.ddczjgxc.utils.manager;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /**
     * 入栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 栈顶的 Activity，栈空时为 null
     */
    public Activity currentActivity() {
        // lastElement is the most recently added activity; an empty stack gives null instead of
        // throwing.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 出栈，未在结束中的顺便 finish
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // remove drops the first matching entry; an activity that was never added is still
            // finished.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用：结束所有 Activity（不结束进程）
     */
    public void AppExit(Context context) {
        // Looping over a copy lets the stack change while activities finish without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop, so the stack is empty even for entries that were already
        // finishing and were skipped.
        activityStack.clear();
    }
}
