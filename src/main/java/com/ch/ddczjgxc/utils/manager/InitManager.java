/*
 * Sets up app-wide services from a Context in one static call. Only the database step has a body:
 * it opens a writable SQLite database named after the app's name string, wraps it in a greenDAO
 * DaoMaster, and creates a DaoSession.
 */
package com.ch.ddczjgxc.utils.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.db.DBManager;
import com.ch.ddczjgxc.db.MySQLiteOpenHelper;
import com.ch.ddczjgxc.db.greendao.DaoMaster;
import com.ch.ddczjgxc.db.greendao.DaoSession;

public class InitManager {

    public static void init(Context context) {
        initDataBase(context);
        initUMeng();
        initBugly(context);
        initMessage(context);
        initXG(context);
    }

    /**
     *  初始化数据库
     */
    private static void initDataBase(Context context) {
        //新建数据库
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, context.getString(R.string.app_name), null);
        //获取可写数据库
        SQLiteDatabase db = helper.getWritableDatabase();
        //获取数据库对象
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        // Stores the session on the shared DBManager instance, so other code can reach it without
        // reopening the database.
        DBManager.getInstance().setDaoSession(daoSession);
    }

    private static void initUMeng() {
    }

    private static void initXG(Context context) {
    }

    private static void initBugly(Context context) {
    }

    private static void initMessage(Context context) {
    }

}
