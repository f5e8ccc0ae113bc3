package com.ch.ddczjgxc;

import android.app.Application;
import android.content.Context;

import com.ch.ddczjgxc.db.DBManager;
import com.ch.ddczjgxc.utils.manager.InitManager;

/**
 * 应用入口
 */
public class ThisApp extends Application {

    private static Context context;

    /**
     * 全局 Application Context
     */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // 数据库须在第一次读取 Constants.mine 之前建好
        InitManager.init(this);
    }

    @Override
    public void onTerminate() {
        // 关闭数据库
        if (DBManager.getInstance().getDaoSession() != null) {
            DBManager.getInstance().getDaoSession().getDatabase().close();
        }
        super.onTerminate();
    }
}
