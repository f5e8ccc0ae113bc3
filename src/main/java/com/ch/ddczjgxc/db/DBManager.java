package com.ch.ddczjgxc.db;

import com.ch.ddczjgxc.db.greendao.DaoSession;

import org.greenrobot.greendao.AbstractDao;

/**
 * 数据库管理，持有 greenDAO 的 DaoSession
 */
public class DBManager {
    private static DBManager instance;
    private DaoSession daoSession;

    private DBManager() {
    }

    public static DBManager getInstance() {
        if (instance == null) {
            synchronized (DBManager.class) {
                if (instance == null) {
                    instance = new DBManager();
                }
            }
        }
        return instance;
    }

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 取实体类对应的 Dao
     */
    @SuppressWarnings("unchecked")
    public <T> AbstractDao<T, ?> getDao(Class<T> clazz) {
        return (AbstractDao<T, ?>) daoSession.getDao(clazz);
    }
}
