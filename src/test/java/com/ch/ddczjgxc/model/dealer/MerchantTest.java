/*
 * Drives the supplier and dealer bottom tabs of MainActivity through their lists, the shared
 * DealerDetailActivity, and list paging against the test server's data. tab logs in and launches
 * MainActivity on its first call in a test, so later calls reuse that screen and only switch tabs.
 * row scrolls a position into view before reading it, and openDetail taps the first data row and
 * follows the screen that tap starts. Each adapter holds two extra items around the data: position
 * 0 comes before the first merchant and the last position is the footer, hence the "- 2" in every
 * count.
 */
package com.ch.ddczjgxc.model.dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.ch.ddczjgxc.AppTest;
import com.ch.ddczjgxc.MainActivity;
import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.ui.widget.xrecycleview.XRecycleView;
import com.ch.ddczjgxc.model.supplier.SupplierFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Suppliers and dealers: the lists, their paging and the merchant detail. */
public class MerchantTest extends AppTest {
    /**
     * Rows of DealerDetailActivity that must be GONE for a dealer and VISIBLE for a supplier.
     */
    private static final int[] OPTIONAL_ROWS = {R.id.llBrand, R.id.llEmail, R.id.llTel, R.id.llAlipay, R.id.llAlipayAccount};
    /**
     * Null at the start of each test, since JUnit builds a new instance per test method; the first
     * tab call sets it.
     */
    private MainActivity main;

    @Test
    public void supplierTabListsSuppliersAndDetailShowsEveryField() {
        XRecycleView list = tab(R.id.action_supplier, SupplierFragment.class);
        assertEquals("only the type 1 merchant", 1, list.getAdapter().getItemCount() - 2);
        // Position 1 is the first merchant; the list comparison fixes the order of its texts, name
        // then area.
        assertEquals(Arrays.asList("无锡飞跃车业", "江苏无锡"), texts(row(list, 1)));

        List<String> shown = texts(openDetail(list).getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("供应商详情", "陈经理", "13700000001", "飞跃",
                "无锡飞跃车业", "江苏无锡", "fy@example.com", "0510-1", "电动车", "锡山区1号", "飞跃车业", "fy-pay",
                "320200198001010011")));
    }

    @Test
    public void dealerTabListsDealersAndDetailHidesBrandMailPhoneAlipayThatSuppliersShow() {
        XRecycleView list = tab(R.id.action_dealer, DealerFragment.class);
        assertEquals("only the type 2 merchant", 1, list.getAdapter().getItemCount() - 2);
        assertEquals(Arrays.asList("黄记车行", "浙江杭州"), texts(row(list, 1)));

        DealerDetailActivity dealer = openDetail(list);
        List<String> shown = texts(dealer.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("经销商详情", "黄老板", "13600000003", "黄记车行",
                "浙江杭州", "门店", "拱墅区3号", "330100198503030033")));
        for (String hidden : Arrays.asList("黄牌", "hh@example.com", "0571-3", "黄记", "hh-pay")) {
            assertFalse(hidden, shown.contains(hidden));
        }
        for (int id : OPTIONAL_ROWS) assertEquals(View.GONE, dealer.findViewById(id).getVisibility());

        // Leaves the dealer detail so the same MainActivity can switch to the supplier tab; both
        // detail screens are one class, so any difference must come from the merchant type.
        dealer.onBackPressed();
        DealerDetailActivity supplier = openDetail(tab(R.id.action_supplier, SupplierFragment.class));
        for (int id : OPTIONAL_ROWS) assertEquals(View.VISIBLE, supplier.findViewById(id).getVisibility());
    }

    @Test
    public void bothListsAppendTheLastPageAndRefreshReplacesRowsWithPageOne() {
        // Removes every base merchant line (the (?m) flag lets ^ match each line start), so only
        // the 34 lines appended below exist: 17 of type 1 and 17 of type 2.
        StringBuilder data = new StringBuilder(data().replaceAll("(?m)^merchant\\|.*\\n", ""));
        for (int type = 1; type <= 2; type++) {
            for (int i = 1; i <= 17; i++) {
                data.append("merchant|" + type + "|c|1|b|商家" + type + "-" + i + "|area|e|p|r|a|an|ap|id|/1|/2|/3|/4|/5|/6\n");
            }
        }
        // Replaces the server's data before the first tab call, so both lists load these rows.
        server.load(data.toString());
        for (int type = 1; type <= 2; type++) {
            XRecycleView list = type == 1 ? tab(R.id.action_supplier, SupplierFragment.class) : tab(R.id.action_dealer, DealerFragment.class);
            assertEquals("a page of 16", 16, list.getAdapter().getItemCount() - 2);
            // With 16 rows, position 17 is the footer; bringing it into view asks for page 2,
            // which holds the one remaining merchant.
            list.scrollToPosition(17);
            settle();
            assertEquals(17, list.getAdapter().getItemCount() - 2);
            assertEquals("商家" + type + "-1", texts(row(list, 1)).get(0));
            assertEquals("商家" + type + "-17", texts(row(list, 17)).get(0));
            // After the last page, position 18 (17 rows + 1) is the footer, now showing its
            // end-of-data text.
            assertEquals(Arrays.asList("没有更多数据了"), texts(row(list, 18)));

            // Pull-to-refresh reloads page 1 and replaces the 17 rows with 16 instead of
            // appending.
            list.startFlash();
            settle();
            assertEquals(16, list.getAdapter().getItemCount() - 2);
            assertEquals("商家" + type + "-1", texts(row(list, 1)).get(0));
        }
    }

    /** Opens a bottom tab (logging in and starting the main screen first) and returns its list. */
    private XRecycleView tab(int id, Class<? extends Fragment> cls) {
        if (main == null) {
            logIn();
            main = launch(MainActivity.class);
        }
        click(main.findViewById(id));
        settle();
        // Each tab fragment's list has the id recyclerView; the fragment is looked up by class
        // inside main.
        return (XRecycleView) fragment(main, cls).getView().findViewById(R.id.recyclerView);
    }

    private static View row(XRecycleView list, int position) {
        // findViewByPosition only returns views that are laid out, so the position is scrolled to
        // and the main looper drained first; otherwise the result would be null.
        list.scrollToPosition(position);
        idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    private DealerDetailActivity openDetail(XRecycleView list) {
        idleFor(600);
        // The tap goes to the row's ll_content view, not the row itself; follow returns the
        // activity that tap started.
        click(row(list, 1).findViewById(R.id.ll_content));
        return follow(DealerDetailActivity.class);
    }
}
