/*
 * Starts activities, optionally behind a login check. When login is required and the user isn't
 * logged in, the target intent is stored in Constants.routePath with a weak reference to the
 * starting context, and the login screen opens instead. A lazily created singleton gives access to
 * the two routing methods.
 */
package com.ch.ddczjgxc.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ch.ddczjgxc.base.Constants;
import com.ch.ddczjgxc.model.account.LoginActivity;

import java.lang.ref.WeakReference;

public class RouterUtil {
    private static RouterUtil instance;
    public static String BEAN_KEY = "bean";
    public static String INDEX_KEY = "index";

    private RouterUtil() {
    }

    /**
     * Creates the instance lazily and checks again inside the class lock before creating it.
     */
    public static RouterUtil getInstance() {
        if (instance == null) {
            synchronized (RouterUtil.class) {
                if (instance == null) {
                    instance = new RouterUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 路由跳转
     *
     * @param context     起始activity
     * @param target      跳转目标
     * @param needLogin   是否需要登录拦截
     */
    public void turnTo(Context context, Class<?> target, Bundle extras, boolean needLogin) {
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }

        // The weak reference lets the stored route point back to the starting context without
        // keeping it alive. The extras are already on the stored intent.
        if (needLogin && !Constants.mine.USERINFO.getIsLogin()) {   //判断是否需要做拦截
            Constants.routePath.INTENT = intent;
            Constants.routePath.INTENT_ACTIVITY = new WeakReference<>(context);
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 路由跳转
     *
     * @param context     起始activity
     * @param target      跳转目标
     * @param requestCode 请求码
     * @param needLogin   是否需要登录拦截
     */
    public void turnForResult(Context context, Class<?> target, Bundle extras, int requestCode, boolean needLogin) {
        // Precondition: context must be an Activity when no login redirect happens, since it is
        // cast for startActivityForResult.
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (needLogin && !Constants.mine.USERINFO.getIsLogin()) {   //判断是否需要做拦截
            // The request code is carried as an extra only on the stored intent, because the login
            // screen itself is started without a result request.
            intent.putExtra("requestCode", requestCode);
            Constants.routePath.INTENT = intent;
            Constants.routePath.INTENT_ACTIVITY = new WeakReference<>(context);
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }
}
