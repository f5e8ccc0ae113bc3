package com.ch.ddczjgxc.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.ch.ddczjgxc.model.home.bean.UserInfo;

// 按 greenDAO 3.2.2 生成代码的形式手写（本构建不运行 greenDAO 生成器）。
/**
 * DAO for table "USER_INFO".
 */
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Uid = new Property(0, long.class, "uid", true, "UID");
        public final static Property Mobile = new Property(1, String.class, "mobile", false, "MOBILE");
        public final static Property Nickname = new Property(2, String.class, "nickname", false, "NICKNAME");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Cname = new Property(4, String.class, "cname", false, "CNAME");
        public final static Property Headpic = new Property(5, String.class, "headpic", false, "HEADPIC");
        public final static Property Unread = new Property(6, int.class, "unread", false, "UNREAD");
        public final static Property IsLogin = new Property(7, boolean.class, "isLogin", false, "IS_LOGIN");
        public final static Property Logintoken = new Property(8, String.class, "logintoken", false, "LOGINTOKEN");
        public final static Property Lastlogintime = new Property(9, String.class, "lastlogintime", false, "LASTLOGINTIME");
        public final static Property Type = new Property(10, int.class, "type", false, "TYPE");
        public final static Property Easemobpwd = new Property(11, String.class, "easemobpwd", false, "EASEMOBPWD");
        public final static Property Createtime = new Property(12, String.class, "createtime", false, "CREATETIME");
        public final static Property Modifytime = new Property(13, String.class, "modifytime", false, "MODIFYTIME");
        public final static Property Score = new Property(14, int.class, "score", false, "SCORE");
        public final static Property Invitenum = new Property(15, int.class, "invitenum", false, "INVITENUM");
        public final static Property Couponnum = new Property(16, int.class, "couponnum", false, "COUPONNUM");
    }


    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"UID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: uid
                "\"MOBILE\" TEXT," + // 1: mobile
                "\"NICKNAME\" TEXT," + // 2: nickname
                "\"NAME\" TEXT," + // 3: name
                "\"CNAME\" TEXT," + // 4: cname
                "\"HEADPIC\" TEXT," + // 5: headpic
                "\"UNREAD\" INTEGER NOT NULL ," + // 6: unread
                "\"IS_LOGIN\" INTEGER NOT NULL ," + // 7: isLogin
                "\"LOGINTOKEN\" TEXT," + // 8: logintoken
                "\"LASTLOGINTIME\" TEXT," + // 9: lastlogintime
                "\"TYPE\" INTEGER NOT NULL ," + // 10: type
                "\"EASEMOBPWD\" TEXT," + // 11: easemobpwd
                "\"CREATETIME\" TEXT," + // 12: createtime
                "\"MODIFYTIME\" TEXT," + // 13: modifytime
                "\"SCORE\" INTEGER NOT NULL ," + // 14: score
                "\"INVITENUM\" INTEGER NOT NULL ," + // 15: invitenum
                "\"COUPONNUM\" INTEGER NOT NULL );"); // 16: couponnum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUid());

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(2, mobile);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(5, cname);
        }

        String headpic = entity.getHeadpic();
        if (headpic != null) {
            stmt.bindString(6, headpic);
        }
        stmt.bindLong(7, entity.getUnread());
        stmt.bindLong(8, entity.getIsLogin() ? 1L: 0L);

        String logintoken = entity.getLogintoken();
        if (logintoken != null) {
            stmt.bindString(9, logintoken);
        }

        String lastlogintime = entity.getLastlogintime();
        if (lastlogintime != null) {
            stmt.bindString(10, lastlogintime);
        }
        stmt.bindLong(11, entity.getType());

        String easemobpwd = entity.getEasemobpwd();
        if (easemobpwd != null) {
            stmt.bindString(12, easemobpwd);
        }

        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(13, createtime);
        }

        String modifytime = entity.getModifytime();
        if (modifytime != null) {
            stmt.bindString(14, modifytime);
        }
        stmt.bindLong(15, entity.getScore());
        stmt.bindLong(16, entity.getInvitenum());
        stmt.bindLong(17, entity.getCouponnum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUid());

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(2, mobile);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(5, cname);
        }

        String headpic = entity.getHeadpic();
        if (headpic != null) {
            stmt.bindString(6, headpic);
        }
        stmt.bindLong(7, entity.getUnread());
        stmt.bindLong(8, entity.getIsLogin() ? 1L: 0L);

        String logintoken = entity.getLogintoken();
        if (logintoken != null) {
            stmt.bindString(9, logintoken);
        }

        String lastlogintime = entity.getLastlogintime();
        if (lastlogintime != null) {
            stmt.bindString(10, lastlogintime);
        }
        stmt.bindLong(11, entity.getType());

        String easemobpwd = entity.getEasemobpwd();
        if (easemobpwd != null) {
            stmt.bindString(12, easemobpwd);
        }

        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(13, createtime);
        }

        String modifytime = entity.getModifytime();
        if (modifytime != null) {
            stmt.bindString(14, modifytime);
        }
        stmt.bindLong(15, entity.getScore());
        stmt.bindLong(16, entity.getInvitenum());
        stmt.bindLong(17, entity.getCouponnum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        UserInfo entity = new UserInfo( //
            cursor.getLong(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mobile
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cname
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // headpic
            cursor.getInt(offset + 6), // unread
            cursor.getShort(offset + 7) != 0, // isLogin
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // logintoken
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // lastlogintime
            cursor.getInt(offset + 10), // type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // easemobpwd
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // createtime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // modifytime
            cursor.getInt(offset + 14), // score
            cursor.getInt(offset + 15), // invitenum
            cursor.getInt(offset + 16) // couponnum
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        entity.setUid(cursor.getLong(offset + 0));
        entity.setMobile(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHeadpic(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUnread(cursor.getInt(offset + 6));
        entity.setIsLogin(cursor.getShort(offset + 7) != 0);
        entity.setLogintoken(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLastlogintime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType(cursor.getInt(offset + 10));
        entity.setEasemobpwd(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreatetime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setModifytime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setScore(cursor.getInt(offset + 14));
        entity.setInvitenum(cursor.getInt(offset + 15));
        entity.setCouponnum(cursor.getInt(offset + 16));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        entity.setUid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfo entity) {
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
