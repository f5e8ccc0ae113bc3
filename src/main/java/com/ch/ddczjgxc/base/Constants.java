/*
 * Holds the app-wide constants and a few shared mutable values, all kept in static members of
 * nested classes that are grouped by area. Most fields are compile-time constants, but several in
 * mine and net are computed when their nested class is first loaded. That load reads stored
 * preferences, loads the user record and resolves cache directories, so it needs the application
 * context to be ready. Other code reads and reassigns the non-final fields directly, so they act
 * as process-wide state.
 */
package com.ch.ddczjgxc.base;

import android.content.Context;
import android.content.Intent;

import com.ch.ddczjgxc.ThisApp;
import com.ch.ddczjgxc.model.home.bean.UserInfo;
import com.ch.ddczjgxc.utils.FileUtil;
import com.ch.ddczjgxc.utils.SPUtil;

import java.lang.ref.WeakReference;

/**
 * 常量
 */
public class Constants {

    /**
     * Loading modes for list screens; each value's number equals its ordinal, from 0 for NORMAL up
     * to 3 for CACHE.
     */
    public enum LoadType {

        NORMAL(0),//普通刷新
        REFRESH(1),//下拉刷新
        MORE(2),//加载更多
        CACHE(3);//先缓存后刷新

        LoadType(int value) {
            loadType = value;
        }

        /**
         * Package-private with no getter, so only code in com.ch.ddczjgxc.base can read the
         * number; elsewhere ordinal() gives the same value.
         */
        int loadType;
    }

    /**
     * 普通供应商
     */
    public static final int supplier = 1;
    /**
     * 经销商
     */
    public static final int dealer = 2;

    /**
     * Session and account data plus input and photo limits; the non-final statics here are shared
     * by the whole process and start with the values read when this class loads.
     */
    public static final class mine {
        /**
         * Stays null until setDeviceToken is called.
         */
        public static String DEVICE_TOKEN = null;
        /*服务器返回的token*/
        public static String Cookie = SPUtil.get().getString("Cookie");
        /*个人信息*/
        public static UserInfo USERINFO = UserInfo.load();
        /**
         * Nickname length must fall between 4 and 16, taking this and the next constant together.
         */
        public static final int NICK_NAME_MAX_LENGTH = 16;
        public static final int NICK_NAME_MIN_LENGTH = 4;
        /**
         * Password length must fall between 6 and 16, taking this and the next constant together.
         */
        public static final int PASSWORD_MAX_LENGTH = 16;
        public static final int PASSWORD_MIN_LENGTH = 6;
        public static final int FEEDBACK_MAX_LENGTH = 200;
        /**
         * Fixed when this class first loads, so the application context must exist before anything
         * touches Constants.mine.
         */
        public static final String FILE_CACHE_DIR = FileUtil.getDiscCacheDir(ThisApp.getContext()) + "/DCIM";

        /**
         * Request codes 1 to 5 for the photo flows; CHECK_LOGIN below also uses 1.
         */
        public static final int INTENT_CAMERA = 1;
        public static final int INTENT_ALBUM = 2;
        public static final int INTENT_CROP = 3;
        public static final int INTENT_PHOTO_PREVIEW = 4;
        public static final int INTENT_PHOTO_PICKER = 5;
        public static final int CHECK_LOGIN = 1;
        /**
         * Page size used when loading lists in pages.
         */
        public static final int ITEM_COUNT_PER_PAGE = 16;
        public static final int PHOTO_QUALITY = 70;
        /**
         * Declared as float so that dividing a size by these limits gives a fractional scale, for
         * example 2560 / 1280 = 2.0 and 1080 / 720 = 1.5.
         */
        public static final float PHOTO_MAX_WIDTH = 1280;
        public static final float PHOTO_MAX_HEIGHT = 720;

        /**
         * A float with a fractional part, so compare it with float or double sizes rather than an
         * integer.
         */
        public static final float CACHE_MIN_SIZE = 104857.6f;


        /**
         * Replaces the shared DEVICE_TOKEN for the whole process; passing null clears it.
         */
        public final static void setDeviceToken(String token) {
            DEVICE_TOKEN = token;
        }
    }

    public static final class UI {
        public static final int SPLASH_TIME = 2000;
        /**
         * Mutable and shared across the process; it is a long, not a boolean.
         */
        public static long TopVisible = 0;//app 是否处于可见状态

    }

    /**
     * The three network type codes are 1, 2 and 3.
     */
    public static final class net {
        public static final int NETWORK_TYPE_WIFI = 1;
        public static final int NETWORK_TYPE_CMWAP = 2;
        public static final int NETWORK_TYPE_CMNET = 3;
        /**
         * Like FILE_CACHE_DIR, this is computed once when net is first loaded and needs the
         * application context by then.
         */
        public static final String WEB_APP_CACHE_DIR = FileUtil.getDiscCacheDir(ThisApp.getContext()) + "/WEB_APP_CACHE";
    }

    /**
     * Route strings that map each screen to a path; each value must stay unique, or two screens
     * would resolve to the same path.
     */
    public static final class routePath {

        public final static String MainActivity = "/module/MainActivity";
        public final static String GuideActivity = "/module/GuideActivity";

        public final static String NewsListActivity = "/module/home/NewsListActivity";
        public final static String NewsDetailsActivity = "/module/home/NewsDetailsActivity";

        public final static String GroupBuyingListActivity = "/module/home/GroupBuyingListActivity";
        public final static String GroupBuyingDetailsActivity = "/module/home/GroupBuyingDetailsActivity";

        public final static String ExhibitionListActivity = "/module/home/ExhibitionListActivity";
        public final static String ExhibitionDetailsActivity = "/module/home/ExhibitionDetailsActivity";
        public final static String ExhibitionTicketActivity = "/module/home/ExhibitionTicketActivity";

        public final static String CategoryBrandActivity = "/module/category/CategoryBrandActivity";
        public final static String ProductDetailsActivity = "/module/category/ProductDetailsActivity";

        public final static String PurchasePaymentActivity = "/module/purchase/PurchasePaymentActivity";
        public final static String PurchaseOrderActivity = "/module/purchase/PurchaseOrderActivity";

        public final static String PhoneRechargePaymentActivity = "/module/purchase/PhoneRechargePaymentActivity";

        public final static String MessageListActivity = "/module/message/MessageListActivity";
        public final static String MessageChatActivity = "/module/message/MessageChatActivity";
        public final static String BBSMessageListActivity = "/module/message/BBSMessageListActivity";

        public final static String LoginActivity = "/module/account/LoginActivity";
        public final static String RegisterActivity = "/module/account/RegisterActivity";
        public final static String VerifySmsCodeActivity = "/module/account/VerifySmsCodeActivity";
        public final static String AgreementActivity = "/module/account/AgreementActivity";
        public final static String ResetPasswordActivity = "/module/account/ResetPasswordActivity";

        public final static String OrganizationActivity = "/module/community/OrganizationActivity";
        public final static String SettledSubmitActivity = "/module/settled/SettledSubmitActivity";
        public final static String TransportInformationActivity = "/module/community/TransportInformationActivity";
        public final static String DistributorsActivity = "/module/community/DistributorsActivity";
        public final static String PublishSupplyActivity = "/module/community/PublishSupplyActivity";
        public final static String PublishJobOfferActivity = "/module/community/PublishJobOfferActivity";
        public final static String PublishJobHuntingActivity = "/module/community/PublishJobHuntingActivity";
        public final static String PublishDetailsActivity = "/module/community/PublishDetailsActivity";

        public final static String MineSettingsActivity = "/module/mine/MineSettingsActivity";
        public final static String MineSettingsPasswordActivity = "/module/mine/MineSettingsPasswordActivity";
        public final static String MineInfoAddressEditActivity = "/module/mine/MineInfoAddressEditActivity";
        public final static String MineInfoAddressActivity = "/module/mine/MineInfoAddressActivity";
        public final static String MineInfoNicknameActivity = "/module/mine/MineInfoNicknameActivity";
        public final static String MineInfoActivity = "/module/mine/MineInfoActivity";
        public final static String MineAboutUsActivity = "/module/mine/MineAboutUsActivity";
        public final static String MineFeedbackActivity = "/module/mine/MineFeedbackActivity";
        public final static String MineCouponListActivity = "/module/mine/MineCouponListActivity";
        public final static String MineTicketsActivity = "/module/mine/MineTicketsActivity";
        public final static String MineInvitationActivity = "/module/mine/MineInvitationActivity";
        public final static String MineInvitationHistoryActivity = "/module/mine/MineInvitationHistoryActivity";
        public final static String MineInvitationPrizeActivity = "/module/mine/MineInvitationPrizeActivity";
        public final static String MineInvitationPrizeHistoryActivity = "/module/mine/MineInvitationPrizeHistoryActivity";
        public final static String MinePointsActivity = "/module/mine/MinePointsActivity";
        public final static String MinePointsDetailsActivity = "/module/mine/MinePointsDetailsActivity";

        public final static String MinePhoneRechargeActivity = "/module/mine/MinePhoneRechargeActivity";

        public final static String MinePublishListActivity = "/module/mine/MinePublishListActivity";

        public final static String SignActivity = "/module/mine/MineSignActivity";

        public final static String WebActivity = "/base/ui/WebActivity";
        public final static String PhotoSelectActivity = "/base/ui/PhotoSelectActivity";

        /**
         * Held through a WeakReference so that this static field does not keep an activity Context
         * alive after it is destroyed.
         */
        public static WeakReference<Context> INTENT_ACTIVITY;
        /**
         * A single static slot, so each new assignment replaces the Intent held before it.
         */
        public static Intent INTENT;
    }

}
