package com.ch.ddczjgxc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ch.ddczjgxc.db.greendao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库升级时删表重建
 */
public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
