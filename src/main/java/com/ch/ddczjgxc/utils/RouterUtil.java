package com.ch.ddczjgxc.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ch.ddczjgxc.base.Constants;
import com.ch.ddczjgxc.model.account.LoginActivity;

import java.lang.ref.WeakReference;

public class RouterUtil {
    /**
     * Created lazily by getInstance and shared afterwards.
     */
    private static RouterUtil instance;
    public static String BEAN_KEY = "bean";
    public static String INDEX_KEY = "index";

    private RouterUtil() {
    }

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
     * @param c               起始activity
     * @param m               跳转目标
     * @param requestNeedsAll 是否需要登录拦截
     */
    public void turnTo(Context c, Class<?> m, Bundle extras, boolean requestNeedsAll) {
        // Extras are copied onto the intent before the login check, so a deferred intent keeps
        // them.
        Intent intent = new Intent(c, m);
        if (extras != null) {
            intent.putExtras(extras);
        }

        // When login is required and the user is not logged in, the target intent is stored in
        // Constants.routePath and LoginActivity opens instead.
        if (requestNeedsAll && !Constants.mine.USERINFO.getIsLogin()) {   //判断是否需要做拦截
            Constants.routePath.INTENT = intent;
            // A weak reference, so the stored origin does not keep the context alive.
            Constants.routePath.INTENT_ACTIVITY = new WeakReference<>(c);
            c.startActivity(new Intent(c, LoginActivity.class));
        } else {
            c.startActivity(intent);
        }
    }

    /**
     * 路由跳转
     *
     * @param c               起始activity
     * @param m               跳转目标
     * @param requestCode     请求码
     * @param requestNeedsAll 是否需要登录拦截
     */
    public void turnForResult(Context c, Class<?> m, Bundle extras, int requestCode, boolean requestNeedsAll) {
        // Precondition: c must be an Activity when no login redirect happens, since it is cast for
        // startActivityForResult.
        Intent intent = new Intent(c, m);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (requestNeedsAll && !Constants.mine.USERINFO.getIsLogin()) {   //判断是否需要做拦截
            // The request code travels inside the stored intent under the "requestCode" extra,
            // because the deferred start does not carry it otherwise.
            intent.putExtra("requestCode", requestCode);
            Constants.routePath.INTENT = intent;
            Constants.routePath.INTENT_ACTIVITY = new WeakReference<>(c);
            c.startActivity(new Intent(c, LoginActivity.class));
        } else {
            ((Activity) c).startActivityForResult(intent, requestCode);
        }
    }
}
