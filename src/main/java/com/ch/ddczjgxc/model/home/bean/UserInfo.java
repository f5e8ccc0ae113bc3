/*
 * Keeps the signed-in user's profile both as a serializable object and as a single row in the
 * local greenDAO database. load reads that row back and returns a blank instance when none is
 * stored. save swaps in the current object by deleting every row before inserting, so after a save
 * the table holds exactly this one user. logout blanks most profile fields and counters, clears
 * the cookie both in the shared Constants.mine holder and in the stored preferences, then calls
 * save so the blank state replaces the stored row.
 */
package com.ch.ddczjgxc.model.home.bean;

import com.ch.ddczjgxc.base.Constants;
import com.ch.ddczjgxc.db.BaseBean;
import com.ch.ddczjgxc.db.DBManager;
import com.ch.ddczjgxc.db.greendao.UserInfoDao;
import com.ch.ddczjgxc.utils.SPUtil;

import java.io.Serializable;

public class UserInfo extends BaseBean implements Serializable {
    /**
     * A fixed serialVersionUID lets Java deserialization accept instances written before later
     * field changes to this class.
     */
    private static final long serialVersionUID = 7526472295622776147L;
    public long uid; // 用户表id
    public String mobile; // 手机号码
    public String nickname; // 用户昵称
    public String name; // 公司名称
    public String cname; // 公司简称
    public String headpic; // 头像地址
    public int unread; // 未读消息数
    public boolean isLogin; // 登录
    public String logintoken; // 登录暗号
    public String lastlogintime; // 最后登录时间
    public int type; // 类型
    public String easemobpwd; // 环信密码
    public String createtime; // 创建时间
    public String modifytime;// 更新时间
    public int score;        // 积分
    public int invitenum;    // 邀请数量
    public int couponnum;    // 优惠券数量

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    /**
     * The first argument is stored in uid, and the remaining arguments follow the field order one
     * for one.
     */
    public UserInfo(long id, String mobile, String nickname, String name, String cname, String headpic, int unread, boolean isLogin, String logintoken, String lastlogintime, int type, String easemobpwd, String createtime, String modifytime, int score, int invitenum, int couponnum) {
        this.uid = id;
        this.mobile = mobile;
        this.nickname = nickname;
        this.name = name;
        this.cname = cname;
        this.headpic = headpic;
        this.unread = unread;
        this.isLogin = isLogin;
        this.logintoken = logintoken;
        this.lastlogintime = lastlogintime;
        this.type = type;
        this.easemobpwd = easemobpwd;
        this.createtime = createtime;
        this.modifytime = modifytime;
        this.score = score;
        this.invitenum = invitenum;
        this.couponnum = couponnum;
    }

    /**
     * The no-argument form gives uid 0, isLogin false, zero counters and null strings; load
     * returns such an instance when nothing is stored.
     */
    public UserInfo() {
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }


    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


    public int getUnread() {
        return this.unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public String getHeadpic() {
        return this.headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean getIsLogin() {
        return this.isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEasemobpwd() {
        return this.easemobpwd;
    }

    public void setEasemobpwd(String easemobpwd) {
        this.easemobpwd = easemobpwd;
    }

    public String getLastlogintime() {
        return this.lastlogintime;
    }

    public void setLastlogintime(String lastlogintime) {
        this.lastlogintime = lastlogintime;
    }

    public String getLogintoken() {
        return this.logintoken;
    }

    public void setLogintoken(String logintoken) {
        this.logintoken = logintoken;
    }

    public String getModifytime() {
        return this.modifytime;
    }

    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }

    public String getCreatetime() {
        return this.createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getInvitenum() {
        return invitenum;
    }

    public void setInvitenum(int invitenum) {
        this.invitenum = invitenum;
    }

    public int getCouponnum() {
        return couponnum;
    }

    public void setCouponnum(int couponnum) {
        this.couponnum = couponnum;
    }

    /**
     * The query has no conditions, so it finds the single stored row; greenDAO's unique() returns
     * null when there are no rows and throws when there is more than one.
     */
    public static UserInfo load() {
        UserInfo user = DBManager.getInstance().getDaoSession().getUserInfoDao().queryBuilder().build().unique();
        // Callers never receive null, only an empty profile whose isLogin is false.
        if (user == null) {
            return new UserInfo();
        }
        return user;
    }

    public void save() {

        UserInfoDao userInfoDao = DBManager.getInstance().getDaoSession().getUserInfoDao();
        // Deleting first drops a stored row with a different uid, which would otherwise stay
        // beside this one and make load's unique() fail.
        userInfoDao.deleteAll();
        // insertOrReplace writes this object as the only row.
        userInfoDao.insertOrReplace(this);
    }

    /**
     * Leaves uid and cname untouched, so the row written by the closing save still carries them.
     */
    public void logout() {
        mobile = null;
        nickname = null;
        name = null;
        headpic = null;
        unread = 0;
        isLogin = false;
        logintoken = null;
        lastlogintime = null;
        type = 0;
        easemobpwd = null;
        createtime = null;
        modifytime = null;
        // Clears the cookie in both places it is kept: the in-memory copy on Constants.mine and
        // the "Cookie" preference entry.
        Constants.mine.Cookie = null;
        SPUtil.get().put("Cookie", null);
        score = 0;
        invitenum = 0;
        couponnum = 0;
        // Saving last makes the cleared fields replace the stored row, so a later load returns the
        // logged-out profile.
        save();
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "uid=" + uid +
                ", mobile='" + mobile + '\'' +
                ", nickname='" + nickname + '\'' +
                ", name='" + name + '\'' +
                ", cname='" + cname + '\'' +
                ", headpic='" + headpic + '\'' +
                ", unread=" + unread +
                ", isLogin=" + isLogin +
                ", logintoken='" + logintoken + '\'' +
                ", lastlogintime='" + lastlogintime + '\'' +
                ", type=" + type +
                ", easemobpwd='" + easemobpwd + '\'' +
                ", createtime='" + createtime + '\'' +
                ", modifytime='" + modifytime + '\'' +
                ", score=" + score +
                ", invitenum=" + invitenum +
                ", couponnum=" + couponnum +
                '}';
    }
}
