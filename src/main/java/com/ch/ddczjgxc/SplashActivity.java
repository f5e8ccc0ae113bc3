/*
 * Shows the splash layout and, after Constants.UI.SPLASH_TIME, opens the login screen or
 * MainActivity depending on the stored login flag. It then finishes itself, and back presses are
 * ignored while waiting.
 */
package com.ch.ddczjgxc;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;

import com.ch.ddczjgxc.base.Constants;
import com.ch.ddczjgxc.base.ui.BaseActivity;
import com.ch.ddczjgxc.model.account.LoginActivity;
import com.ch.ddczjgxc.utils.RouterUtil;

public class SplashActivity extends BaseActivity {


    @Override
    protected boolean isHandleMessage() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initViewEvent() {
        // after 2 seconds go to login or main depending on login state
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The login flag is read when the delay ends, not when the splash opens.
                if( !Constants.mine.USERINFO.getIsLogin()) {
                    RouterUtil.getInstance().turnTo(SplashActivity.this, LoginActivity.class, null, false);
                } else {
                    RouterUtil.getInstance().turnTo(SplashActivity.this, MainActivity.class, null, false);
                }
                // Finishing removes the splash, so back from the next screen does not return here.
                finish();
            }
        }, Constants.UI.SPLASH_TIME);


    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}
