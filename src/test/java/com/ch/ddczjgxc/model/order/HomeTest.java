/*
 * Checks MainActivity's bottom tabs, the Home screen's user info, web view and order badges, its
 * shortcuts into the Order tab's sub-tabs, the warning rows and log out, all against the test
 * server. data extends the base rows so badges have distinct counts and sub-tab 5 spans two pages.
 * Helpers read app state back: shown finds the one visible tab fragment, badge reads the badge
 * beside a counter, stored reloads the user row from SQLite and session asks the server whether a
 * cookie still works. Several tests change server data mid-test and then wait through waitFor for
 * the screen to catch up.
 */
package com.ch.ddczjgxc.model.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ch.ddczjgxc.AppTest;
import com.ch.ddczjgxc.MainActivity;
import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.Constants;
import com.ch.ddczjgxc.base.ui.widget.CustomDialog;
import com.ch.ddczjgxc.db.DBManager;
import com.ch.ddczjgxc.model.account.LoginActivity;
import com.ch.ddczjgxc.model.commodity.CommodityFragment;
import com.ch.ddczjgxc.model.dealer.DealerFragment;
import com.ch.ddczjgxc.model.home.HomeFragment;
import com.ch.ddczjgxc.model.home.WarningActivity;
import com.ch.ddczjgxc.model.home.bean.UserInfo;
import com.ch.ddczjgxc.model.order.bean.OrderBean;
import com.ch.ddczjgxc.model.supplier.SupplierFragment;
import com.ch.ddczjgxc.network.HttpRetrofitUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import q.rorbin.badgeview.QBadgeView;

/** Bottom tabs, home, home shortcuts, warning rows, log out. */
public class HomeTest extends AppTest {

    /** Badge counts 2 / 1 / 3 (states 3, 5, 7) and 17 exchanged orders, two pages of sub-tab 5. */
    @Override
    protected String data() {
        // Keeps every base row and only appends, so counts here are base counts plus these lines.
        StringBuilder sb = new StringBuilder(super.data());
        sb.append("order|1009|7|1|1|1|90.00|90.00|郑十一|13900000009|苏州人民路9号|/o.jpg|车筐壬|黑色|尺寸不对\n");
        // Sixteen orders, ids 2000 to 2015, in state 8; the test below expects 17 after page 2, so
        // with the base data they fill one page of 16 and leave one for page 2.
        for (int i = 0; i < 16; i++) {
            sb.append("order|").append(2000 + i).append("|8|1|1|1|10.00|10.00|买家|13900000010|某地|/o.jpg|配件|标准|已换新\n");
        }
        return sb.toString();
    }

    @Test
    public void bottomTabsSwitchFragmentsAndBackTwiceWithinTwoSecondsExits() throws Exception {
        logIn();
        MainActivity main = launch(MainActivity.class);
        // The Home fragment shows first, before any tap.
        assertEquals(HomeFragment.class, shown(main).getClass());
        int[] tabs = {R.id.action_commodity, R.id.action_supplier, R.id.action_dealer, R.id.action_order, R.id.action_home};
        Class<?>[] fragments = {CommodityFragment.class, SupplierFragment.class, DealerFragment.class, OrderFragment.class, HomeFragment.class};
        // The tabs are tapped in array order, ending on Home, and each tap must leave exactly the
        // paired fragment visible.
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            assertEquals(fragments[i], shown(main).getClass());
        }

        // A second activity on the stack, to check that exiting from MainActivity also finishes
        // it.
        WarningActivity other = launch(WarningActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WarningActivity.class).putExtra("index", 3));
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        // Baseline for the toast counter: the late press below must raise it by exactly one.
        int toasts = ShadowToast.shownToastCount();
        Thread.sleep(2100); // MainActivity reads the JVM's clock, which idleFor doesn't move
        main.onBackPressed(); // too late: counts as a first press again
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        // This press comes straight after the previous one, inside two seconds, so it exits.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void homeShowsServersUserAndKeepsOrderBadgesCurrent() {
        UserInfo user = logIn();
        // An older nickname is stored before launch so the assertion below proves the app wrote
        // the server's value over it.
        user.setNickname("旧昵称");
        user.save();
        MainActivity main = launch(MainActivity.class);
        TextView nick = main.findViewById(R.id.tvNickName);
        // The nickname comes from a server call, so the test waits rather than reading right away.
        waitFor("user info", () -> "小王".contentEquals(nick.getText()));
        assertEquals("示例供应链", ((TextView) main.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("小王", stored().getNickname());
        assertTrue(stored().getIsLogin());
        // The home page URL carries the login token and uid as query parameters.
        assertTrue(shadowOf((WebView) main.findViewById(R.id.home_webview)).getLastLoadedUrl()
                .endsWith("?token=" + user.getLogintoken() + "&uid=7"));

        // Waits for one badge to appear before reading the other two.
        waitFor("badges", () -> "3".equals(badge(main, R.id.tv_awaiting_change_ship)));
        assertEquals("2", badge(main, R.id.tv_awaiting_shipment_comfirm));
        assertEquals("1", badge(main, R.id.tv_confirmed_harvest));

        // an order leaves state 3 elsewhere; coming back to Home shows the new count
        HttpRetrofitUtils.getService().orderOut(1001, 1, "有货").blockingFirst();
        // Leaving Home and coming back is what makes it refresh; the badge that read 2 drops to 1
        // as 1001 no longer counts.
        click(main.findViewById(R.id.action_commodity));
        click(main.findViewById(R.id.action_home));
        waitFor("badge after return", () -> "1".equals(badge(main, R.id.tv_awaiting_shipment_comfirm)));
    }

    @Test
    public void homeShortcutsOpenTheirOrderSubTabAndTheListsStillWorkAfter() {
        logIn();
        MainActivity main = launch(MainActivity.class);
        // shortcut also checks that the Order radio button ends up checked.
        shortcut(main, R.id.tv_confirmed_harvest); // Order tab never opened yet
        OrderFragment orders = (OrderFragment) shown(main);
        assertListed(orders, 3, 1005L);
        shortcut(main, R.id.tv_awaiting_change_ship);
        // Later shortcuts reuse the same OrderFragment instead of adding a new one.
        assertSame(orders, shown(main));
        // Sub-tab 4 holds the two base orders plus 1009 from data, in that order.
        assertListed(orders, 4, 1006L, 1007L, 1009L);
        shortcut(main, R.id.tv_awaiting_shipment_comfirm);
        assertListed(orders, 0, 1001L, 1002L);

        // Selecting a sub-tab by hand after the shortcuts checks that the tab layout and pager
        // still stay in step.
        orders.mTabsFragment.getmTabLayout().getTabAt(1).select();
        assertListed(orders, 1, 1003L);

        HttpRetrofitUtils.getService().orderOut(1001, 1, "有货").blockingFirst();
        // Pull-to-refresh reloads sub-tab 1, so 1001 now appears, listed before 1003.
        orders.mAdapters[1].getXRecycleView().startFlash();
        assertListed(orders, 1, 1001L, 1003L);

        orders.mTabsFragment.getmTabLayout().getTabAt(5).select();
        // The first page holds 16 of the 17 orders of sub-tab 5.
        waitFor("page 1", () -> orders.mAdapters[5].getData().size() == 16);
        orders.mAdapters[5].getXRecycleView().scrollToPosition(17); // the user scrolls to the end
        waitFor("page 2", () -> orders.mAdapters[5].getData().size() == 17);
        // The row for 2015 must be drawn after the load, not only held in the adapter's data.
        assertTrue(rowTexts(orders, 5).contains("订单编号：2015"));
    }

    @Test
    public void homeRowsOpenWarningScreensWithTheirTitleAndEmptyText() {
        logIn();
        MainActivity main = launch(MainActivity.class);
        // Each warning row starts WarningActivity; only its title and empty text tell the rows
        // apart.
        click(main.findViewById(R.id.tv_pending_ifinancial_review));
        WarningActivity review = follow(WarningActivity.class);
        assertEquals("待财务审核", review.titleView.getTitle());
        assertEquals("暂无财务审核记录", ((TextView) review.findViewById(R.id.tv_emptyText)).getText().toString());

        click(main.findViewById(R.id.tv_inventory_warning));
        WarningActivity stock = follow(WarningActivity.class);
        assertEquals("库存预警", stock.titleView.getTitle());
        assertEquals("暂无库存预警记录", ((TextView) stock.findViewById(R.id.tv_emptyText)).getText().toString());
    }

    @Test
    public void logOutAsksFirstCancelKeepsTheSessionConfirmEndsItAndOpensLogin() throws Exception {
        logIn();
        MainActivity main = launch(MainActivity.class);
        // Read before any log out so the same cookie can be replayed to the server afterwards.
        String cookie = Constants.mine.Cookie;

        click(main.findViewById(R.id.tv_logout));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof CustomDialog && ask.isShowing());
        // Cancel must only close the dialog.
        click(ask.findViewById(R.id.tv_dialog_cancel));
        assertFalse(ask.isShowing());
        // No further dialog appeared after cancel: the latest one is still the question.
        assertSame("no request started", ask, ShadowDialog.getLatestDialog());
        // nextStarted is null when no activity was started, so cancel opened no screen.
        assertNull(nextStarted());
        assertTrue(stored().getIsLogin());
        assertEquals(200, session(cookie));

        click(main.findViewById(R.id.tv_logout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_dialog_confirm));
        // MainActivity finishing marks the end of log out; it happens after the tap, so the test
        // waits for it.
        waitFor("log out", main::isFinishing);
        follow(LoginActivity.class);
        assertFalse(stored().getIsLogin());
        // A 401 for the same cookie shows the server-side session ended, not only the local flag.
        assertEquals("the stand-in ended the session", 401, session(cookie));
    }

    private static Fragment shown(MainActivity main) {
        // Drains pending work so fragment transactions from the last tap are applied.
        idle();
        Fragment only = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments in the tab container count; any other fragment in the manager is
            // ignored.
            if (f.getId() == R.id.fl_tab_container && !f.isHidden()) {
                // Fails if a second visible tab fragment turns up; the method returns null if none
                // is visible.
                assertNull("two tabs shown", only);
                only = f;
            }
        }
        return only;
    }

    private static String badge(MainActivity main, int counter) {
        // The badge is a QBadgeView sibling of the counter in the same parent, found by scanning
        // the parent's children.
        ViewGroup box = (ViewGroup) main.findViewById(counter).getParent();
        for (int i = 0; i < box.getChildCount(); i++) {
            View v = box.getChildAt(i);
            // A hidden badge counts as absent, so null means no visible badge.
            if (v instanceof QBadgeView && v.getVisibility() == View.VISIBLE) return ((TextView) v).getText().toString();
        }
        return null;
    }

    /** Back to Home, tap a counter there; the Order tab comes up checked. */
    private static void shortcut(MainActivity main, int counter) {
        click(main.findViewById(R.id.action_home));
        click(main.findViewById(counter));
        idle();
        assertTrue(((RadioButton) main.findViewById(R.id.action_order)).isChecked());
    }

    private static void assertListed(OrderFragment orders, int tab, Long... oids) {
        // The pager's current item must already be the expected sub-tab before its data is
        // checked.
        assertEquals(tab, orders.mTabsFragment.getmVpData().getCurrentItem());
        List<Long> want = Arrays.asList(oids);
        // Exact list equality, order included; a subset or a different order keeps waiting.
        waitFor("orders " + want, () -> {
            List<Long> got = new ArrayList<>();
            for (OrderBean o : orders.mAdapters[tab].getData()) got.add(o.getOid());
            return got.equals(want);
        });
        List<String> shown = rowTexts(orders, tab);
        // The rows must also show each id in the row's order-number text form.
        for (Long oid : oids) assertTrue(shown.toString(), shown.contains("订单编号：" + oid));
    }

    private static List<String> rowTexts(OrderFragment orders, int tab) {
        List<String> out = new ArrayList<>();
        for (View row : rows(orders.mAdapters[tab].getXRecycleView())) out.addAll(texts(row));
        return out;
    }

    /** The user row in SQLite, not greenDAO's cached object that the app also holds. */
    private static UserInfo stored() {
        // Clearing greenDAO's identity scope makes load read the row again rather than return the
        // cached object.
        DBManager.getInstance().getDaoSession().getUserInfoDao().detachAll();
        return UserInfo.load();
    }

    /** What the stand-in answers to a request carrying this session cookie. */
    private static int session(String cookie) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port()
                + "/shopservice/app/ssl/user/v1/userinfo").openConnection();
        // POST with an empty body: opening and closing the output stream sends the request without
        // content.
        c.setRequestMethod("POST");
        c.setRequestProperty("Cookie", cookie);
        c.setDoOutput(true);
        c.getOutputStream().close();
        // 200 while the session is live, 401 once it ended, as the log out test expects.
        return c.getResponseCode();
    }
}
