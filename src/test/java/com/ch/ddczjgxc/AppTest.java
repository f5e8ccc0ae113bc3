package com.ch.ddczjgxc;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ch.ddczjgxc.base.Constants;
import com.ch.ddczjgxc.model.account.request.AccountRequest;
import com.ch.ddczjgxc.model.home.bean.UserInfo;
import com.ch.ddczjgxc.network.HttpRetrofitUtils;
import com.ch.ddczjgxc.network.response.BaseResponse;
import com.ch.ddczjgxc.utils.StringUtil;
import com.ch.ddczjgxc.utils.UserInputUtil;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import shopstub.ShopServer;

/**
 * Base of the app's tests: the backend stand-in runs in-process on 127.0.0.1 (one per sandbox,
 * reloaded with {@link #data()} before each test) and the app reaches it through its own
 * setting, api.base. Activities are built as the host builds them and destroyed after the test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String MOBILE = "13800000000";
    protected static final String PASSWORD = "123456";
    protected static ShopServer server;

    private static final AtomicInteger pending = new AtomicInteger();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /** The stand-in's data: one user, 18 products on offer and 1 sold out, orders 3..8, merchants. */
    protected String data() {
        StringBuilder sb = new StringBuilder();
        sb.append("user|" + MOBILE + "|" + StringUtil.toMD5(PASSWORD) + "|7|小王|杭州示例供应链有限公司|示例供应链|/h.png|1|2019-01-01\n");
        for (int i = 1; i <= 18; i++) {
            sb.append("product|").append(100 + i).append("|商品").append(i).append("|").append(10 + i).append(".50|2|/p").append(i).append(".jpg\n");
        }
        sb.append("product|200|停售商品|99.00|3|/p200.jpg\n");
        sb.append("order|1001|3|0|1|1|100.00|100.00|张三|13900000001|杭州文三路1号|/o.jpg|电动车甲|红色|\n");
        sb.append("order|1002|3|0|2|2|50.00|100.00|李四|13900000002|杭州江南大道2号|/o.jpg|电池乙|标准|\n");
        sb.append("order|1003|4|1|1|1|120.50|120.50|王五|13900000003|南京中山路3号|/o.jpg|滑板车丙|黑色|有货\n");
        sb.append("order|1004|5|1|1|3|80.00|80.00|赵六|13900000004|上海世纪大道4号|/o.jpg|头盔丁|白色|顺丰 SF1\n");
        sb.append("order|1005|6|1|3|1|20.00|60.00|钱七|13900000005|广州体育西路5号|/o.jpg|车锁戊|蓝色|中通 ZT2\n");
        sb.append("order|1006|7|1|1|1|200.00|200.00|孙八|13900000006|北京建国路6号|/o.jpg|车灯己|灰色|车灯不亮\n");
        sb.append("order|1007|7|1|1|1|210.00|210.00|周九|13900000007|成都人民南路7号|/o.jpg|车灯庚|灰色|换个颜色\n");
        sb.append("order|1008|8|1|1|2|150.00|150.00|吴十|13900000008|宁波中山西路8号|/o.jpg|充电器辛|标准|已换新\n");
        sb.append("merchant|1|陈经理|13700000001|飞跃|无锡飞跃车业|江苏无锡|fy@example.com|0510-1|电动车|锡山区1号|飞跃车业|fy-pay|320200198001010011|/1|/2|/3|/4|/5|/6\n");
        sb.append("merchant|2|黄老板|13600000003|黄牌|黄记车行|浙江杭州|hh@example.com|0571-3|门店|拱墅区3号|黄记|hh-pay|330100198503030033|/1|/2|/3|/4|/5|/6\n");
        return sb.toString();
    }

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = ShopServer.start(0, data());
            System.setProperty("api.base", "http://127.0.0.1:" + server.port() + "/shopservice/app/ssl/");
        }
        server.load(data());
        // statics of the app outlive Robolectric's fresh application: start each test from a fresh install
        Constants.mine.Cookie = null;
        Constants.mine.USERINFO = UserInfo.load();
        Constants.routePath.INTENT = null;
        ShadowToast.reset();
        // no tap seen yet (UserInputUtil's last tap outlives each test's clock)
        Field last = UserInputUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -500);
        // counts the work the app hands to Rx: a request on io, its answer on the main looper
        pending.set(0);
        RxJavaPlugins.setScheduleHandler(run -> {
            pending.incrementAndGet();
            return () -> {
                try {
                    run.run();
                } finally {
                    pending.decrementAndGet();
                }
            };
        });
    }

    @After
    public void destroyActivities() {
        RxJavaPlugins.setScheduleHandler(null);
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app
            }
        }
    }

    /** Logs in through the app's own service, as LoginActivity's presenter does, and keeps the user. */
    protected UserInfo logIn() {
        BaseResponse<UserInfo> r = HttpRetrofitUtils.getService()
                .login(new AccountRequest(MOBILE, StringUtil.toMD5(PASSWORD), 0, null)).blockingFirst();
        assertEquals(r.getMsg(), 0, r.getCode());
        UserInfo user = r.getData();
        user.setIsLogin(true);
        user.save();
        Constants.mine.USERINFO = user;
        return user;
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return controller(cls).get();
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return controller(cls, intent).get();
    }

    protected <T extends Activity> ActivityController<T> controller(Class<T> cls) {
        return controller(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Builds and shows the activity; its controller lets a test pause and resume it as the host does. */
    protected <T extends Activity> ActivityController<T> controller(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        idle();
        return c;
    }

    /** The fragment of this class that the activity holds, or an AssertionError. */
    protected static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getSimpleName() + " not added");
    }

    /** Starts the activity the app asked for last, as the host would, and checks its class. */
    protected <T extends Activity> T follow(Class<T> expected) {
        Intent next = nextStarted();
        assertNotNull("no activity was started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return launch(expected, next);
    }

    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs what is due on the main looper, letting ButterKnife's debouncing take the next click. */
    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    protected static void idleFor(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits for the stand-in's answers, which arrive from Rx's io thread on the main looper. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for " + what);
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** Waits until every request the app made is answered and the answer handled. */
    protected static void settle() {
        idle();
        waitFor("the app's requests", () -> pending.get() == 0);
    }

    protected static void click(View v) {
        idle();
        v.performClick();
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The visible texts under a view, in layout order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The rows a list shows on screen, laid out as they are drawn. */
    protected static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }
}
