/*
 * Checks how the app keeps and drops its login session and how it turns failures into on-screen
 * messages. It drives real screens against a local ShopServer and also calls CompleteListener,
 * CookieManager and NetworkProgress directly. Screen tests use helpers inherited from AppTest to
 * log in, launch activities and wait on the main looper, while the unit-level tests build their
 * inputs by hand. The session lives in three places, Constants.mine, SPUtil and the stored
 * UserInfo, and the assertions check the in-memory cookie and the saved cookie together.
 */
package com.ch.ddczjgxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ch.ddczjgxc.base.Constants;
import com.ch.ddczjgxc.base.mvp.CompleteListener;
import com.ch.ddczjgxc.model.account.LoginActivity;
import com.ch.ddczjgxc.model.home.bean.UserInfo;
import com.ch.ddczjgxc.network.CookieManager;
import com.ch.ddczjgxc.network.HttpRetrofitUtils;
import com.ch.ddczjgxc.network.NetworkProgress;
import com.ch.ddczjgxc.network.response.BaseResponse;
import com.ch.ddczjgxc.utils.SPUtil;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import retrofit2.Response;

import shopstub.ShopServer;

/** Session and errors, and the rules it rests on: CompleteListener, the cookie, UserInfo. */
public class SessionTest extends AppTest {

    @Test
    public void sessionCookieIsKeptAndSentUntilTheServerDropsItThen401LogsOut() {
        // After logIn the cookie must be held twice: in Constants.mine and in SPUtil under the key
        // "Cookie".
        logIn();
        String cookie = Constants.mine.Cookie;
        // The session is kept as one name=value header string that starts with the server's
        // appcookies name.
        assertTrue(cookie.startsWith("appcookies="));
        assertEquals(cookie, SPUtil.get().getString("Cookie"));
        // the next request carries it: the server knows the session
        BaseResponse<UserInfo> info = HttpRetrofitUtils.getService().getUserInfo().blockingFirst();
        // blockingFirst runs the request on this thread, so getting the right mobile back shows
        // the held cookie went out with it.
        assertEquals(MOBILE, info.getData().getMobile());
        assertEquals("an answer without Set-Cookie keeps the cookie", cookie, Constants.mine.Cookie);

        // The app still holds its old cookie, which now names an unknown session, so the next
        // request that needs it is answered with 401.
        server.load(data()); // the server forgets every session
        MainActivity main = launch(MainActivity.class);
        // MainActivity's own loading request meets the 401, and the wait ends once the stored
        // UserInfo is marked logged out.
        waitFor("401", () -> !UserInfo.load().getIsLogin());
        assertEquals(main.getString(R.string.network_no_authority), toast());
        // Both copies of the cookie are cleared on a 401, the in-memory one and the saved one.
        assertNull(Constants.mine.Cookie);
        assertNull(SPUtil.get().getString("Cookie"));
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flag is checked with a bitwise test because other flags may also be set on the
        // intent.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // logging in again reloads the screen under the login screen
        TextView nick = main.findViewById(R.id.tvNickName);
        // Blanking the nickname first lets the wait below tell a fresh reload apart from the text
        // shown before the 401.
        nick.setText("");
        // The login screen is launched from the very intent the app started, so it carries
        // whatever that intent holds.
        LoginActivity again = launch(LoginActivity.class, login);
        ((EditText) again.findViewById(R.id.et_mobile)).setText(MOBILE);
        ((EditText) again.findViewById(R.id.et_password)).setText(PASSWORD);
        click(again.findViewById(R.id.btn_login));
        // nick belongs to the MainActivity launched above, so its text coming back proves that
        // screen reloaded after the new login.
        waitFor("Home reloads", () -> "小王".contentEquals(nick.getText()));
    }

    @Test
    public void cookieJarKeepsTheSessionCookieAsAHeaderValue() {
        HttpUrl url = HttpUrl.parse("http://127.0.0.1/");
        // Of the two cookies only appcookies is kept, and its Path and HttpOnly attributes are
        // dropped, leaving the bare pair "appcookies=abc".
        new CookieManager().saveFromResponse(url, Arrays.asList(Cookie.parse(url, "other=1"),
                Cookie.parse(url, "appcookies=abc; Path=/; HttpOnly")));
        assertEquals("appcookies=abc", Constants.mine.Cookie);
        assertEquals("appcookies=abc", SPUtil.get().getString("Cookie"));
    }

    @Test
    public void progressListenersMayLeaveWhenDone() {
        // NetworkProgress is a single shared instance, so listeners added here stay on it until
        // they remove themselves.
        NetworkProgress progress = NetworkProgress.getInstance();
        List<String> seen = new ArrayList<>();
        for (String name : Arrays.asList("a", "b")) {
            progress.addListener(new NetworkProgress.IDownloadProgressListener() {
                @Override
                public void onTotalSize(long totalBytes) {
                }

                @Override
                public void onProgress(long totalBytes, long readedByte, boolean done) {
                    seen.add(name + readedByte);
                    // A listener removes itself while it is being notified; "b10" following "a10"
                    // shows this neither breaks the loop nor skips the next listener.
                    if (done) progress.removeListener(this);
                }
            });
        }
        progress.notifyProgress(10, 10, true);
        // This second notify must reach nobody, because both listeners left on the first; a second
        // "a10" would mean a removal did not take.
        progress.notifyProgress(10, 10, true);
        assertEquals(Arrays.asList("a10", "b10"), seen);
    }

    @Test
    public void noServerGivesTheNoConnectionMessage() throws IOException {
        // The port is saved so the server can be brought back at the same address in the finally
        // block.
        int port = server.port();
        server.stop();
        try {
            LoginActivity login = launch(LoginActivity.class);
            ((EditText) login.findViewById(R.id.et_mobile)).setText(MOBILE);
            ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
            click(login.findViewById(R.id.btn_login));
            // With nothing listening, the connection is refused, and the listener turns that into
            // the no-connection message checked below.
            waitFor("failure", () -> toast() != null);
            assertEquals(login.getString(R.string.network_no_connection), toast());
            // A failed login leaves the login screen open.
            assertFalse(login.isFinishing());
        } finally {
            // Restarting inside finally brings the server back even when an assertion above fails.
            server = ShopServer.start(port, data());
        }
    }

    @Test
    public void completeListenerMapsEachErrorToItsMessageAndCode() {
        Context c = RuntimeEnvironment.getApplication();
        // Transport errors map to NET_NO_NET and a timeout to NET_TIME_OUT. HTTP 400 and 404 keep
        // their status as the code, 500 maps to SERVER_ERROR_UNKNOWN, and any other exception
        // passes its own message with NET_NULL_RESULT_DATA.
        assertFailure(new ConnectException(), c.getString(R.string.network_no_connection), CompleteListener.NET_NO_NET);
        assertFailure(new UnknownHostException(), c.getString(R.string.network_unknown_server), CompleteListener.NET_NO_NET);
        assertFailure(new SocketTimeoutException(), c.getString(R.string.network_connection_timeout), CompleteListener.NET_TIME_OUT);
        assertFailure(http(400), c.getString(R.string.network_invalid_parameters), 400);
        assertFailure(http(404), c.getString(R.string.network_unknown_server), 404);
        assertFailure(http(500), c.getString(R.string.network_unknown_error), CompleteListener.SERVER_ERROR_UNKNOWN);
        assertFailure(new IllegalStateException("坏数据"), "坏数据", CompleteListener.NET_NULL_RESULT_DATA);

        // offline, any error is "no connection"
        shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network the listener reports no connection whatever the error, so the
        // same 404 that gave unknown server above now gives NET_NO_NET.
        assertFailure(http(404), c.getString(R.string.network_no_connection), CompleteListener.NET_NO_NET);

        // the server's own refusal and its success
        Recorder r = new Recorder();
        // A nonzero code in the body counts as a refusal: fail receives the server's own code and
        // msg, here 3 and "不行".
        BaseResponse<String> refused = new BaseResponse<>();
        refused.setCode(3);
        refused.setMsg("不行");
        r.onNext(refused);
        assertEquals("fail 3 不行", r.result);
        // A fresh response keeps code 0 and so goes to success with its data, giving "success 0
        // 好".
        BaseResponse<String> ok = new BaseResponse<>();
        ok.setData("好");
        r.onNext(ok);
        assertEquals("success 0 好", r.result);

        // after onCancelProgress nothing reaches the screen
        r.result = null;
        // After onCancelProgress both onNext and onError are dropped, so result stays null.
        r.onCancelProgress();
        r.onNext(ok);
        r.onError(new ConnectException());
        assertNull(r.result);
    }

    @Test
    public void logoutClearsTheSessionButKeepsTheRow() {
        // Logout must wipe the session fields and the cookie but keep uid and cname in the stored
        // row, so load still finds the row.
        UserInfo user = logIn();
        user.logout();
        UserInfo stored = UserInfo.load();
        assertFalse(stored.getIsLogin());
        assertNull(stored.getLogintoken());
        assertNull(stored.getMobile());
        assertEquals(7, stored.getUid());
        assertEquals("示例供应链", stored.getCname());
        assertNull(Constants.mine.Cookie);
        assertNull(SPUtil.get().getString("Cookie"));
    }

    /**
     * Builds a retrofit HttpException that carries only a status code and an empty plain-text
     * body.
     */
    private static HttpException http(int code) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("text/plain"), "")));
    }

    /**
     * Feeds one error through a fresh Recorder and compares the code and message that fail
     * received.
     */
    private static void assertFailure(Throwable e, String msg, int code) {
        Recorder r = new Recorder();
        r.onError(e);
        assertEquals("fail " + code + " " + msg, r.result);
    }

    /**
     * Recorder folds each success or fail call into one string, so one assertEquals checks the
     * path taken, the code and the text; a later call overwrites an earlier one.
     */
    private static class Recorder extends CompleteListener<String> {
        String result;

        @Override
        public void success(String s, int code) {
            result = "success " + code + " " + s;
        }

        @Override
        public void fail(String msg, int code) {
            result = "fail " + code + " " + msg;
        }
    }
}
