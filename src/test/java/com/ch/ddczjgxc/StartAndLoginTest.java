/*
 * Covers the start path from SplashActivity and the login screen against the shop stub. Each test
 * launches a screen with AppTest helpers, advances the main looper and checks which activity was
 * started next through follow or nextStarted. Stored login state is read back with UserInfo.load,
 * and the session cookie is read from Constants.mine.
 */
package com.ch.ddczjgxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.ch.ddczjgxc.base.Constants;
import com.ch.ddczjgxc.base.ui.WebActivity;
import com.ch.ddczjgxc.db.DBManager;
import com.ch.ddczjgxc.model.account.LoginActivity;
import com.ch.ddczjgxc.model.home.bean.UserInfo;
import com.ch.ddczjgxc.utils.RouterUtil;
import com.ch.ddczjgxc.utils.manager.InitManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Start and log in. */
public class StartAndLoginTest extends AppTest {

    @Test
    public void freshInstallStartsOnLoginAfterTwoSeconds() {
        SplashActivity splash = launch(SplashActivity.class);
        // Nothing has started at 1900 ms, and 200 ms more crosses the two-second mark, so the
        // splash delay lies between the two.
        idleFor(1900);
        assertNull(nextStarted());
        idleFor(200);
        follow(LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loggedInUserSurvivesRestartAndStartsOnMain() {
        logIn();
        // the app's process ends and starts again: the database is opened anew and the user read back
        DBManager.getInstance().getDaoSession().getDatabase().close();
        // A login row read back from the reopened database shows the row was stored in the
        // database and was not only held in memory.
        InitManager.init(RuntimeEnvironment.getApplication());
        Constants.mine.USERINFO = UserInfo.load();
        assertTrue(Constants.mine.USERINFO.getIsLogin());
        assertEquals(MOBILE, Constants.mine.USERINFO.getMobile());

        launch(SplashActivity.class);
        // 2100 ms just passes the splash delay checked in the first test.
        idleFor(2100);
        follow(MainActivity.class);
    }

    @Test
    public void rightPasswordSavesUserAndOpensMain() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, MOBILE, PASSWORD);
        // Login ends by finishing the screen, so waiting on that needs no fixed delay for the
        // network round trip.
        waitFor("login", login::isFinishing);
        follow(MainActivity.class);
        UserInfo saved = UserInfo.load();
        assertTrue(saved.getIsLogin());
        assertEquals("小王", saved.getNickname());
        assertTrue(Constants.mine.Cookie.startsWith("appcookies="));
    }

    @Test
    public void loginOpensTheScreenThatRouterUtilParked() {
        MainActivity main = launch(MainActivity.class);
        // With no user logged in, this call opens LoginActivity and parks the WebActivity intent
        // in Constants.routePath.INTENT, as the next two lines check.
        RouterUtil.getInstance().turnTo(main, WebActivity.class, null, true);
        follow(LoginActivity.class);
        assertEquals(WebActivity.class.getName(), Constants.routePath.INTENT.getComponent().getClassName());

        LoginActivity login = launch(LoginActivity.class);
        type(login, MOBILE, PASSWORD);
        waitFor("login", login::isFinishing);
        follow(WebActivity.class);
        // The parked intent is cleared once used, so a later login opens nothing extra.
        assertNull(Constants.routePath.INTENT);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, MOBILE, "654321");
        waitFor("refusal", () -> toast() != null);
        // The toast shows the server's own refusal text as sent.
        assertEquals("用户名或密码错误", toast());
        assertFalse(login.isFinishing());
        assertFalse(UserInfo.load().getIsLogin());
    }

    @Test
    public void emptyFieldIsRefusedWithoutRequest() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, "", PASSWORD);
        assertEquals(login.getString(R.string.login_mobile_hint), toast());
        idleFor(600);
        type(login, MOBILE, "");
        assertEquals(login.getString(R.string.login_password_hint), toast());
        // no request went out: the server never started a session
        assertNull(Constants.mine.Cookie);
        assertFalse(login.isFinishing());
    }

    /**
     * Fills both fields and taps login; any request runs afterwards, so callers must wait for its
     * result themselves.
     */
    private void type(LoginActivity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.btn_login));
    }
}
