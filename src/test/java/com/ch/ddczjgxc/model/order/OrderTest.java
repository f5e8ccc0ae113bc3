/*
 * Drives the Order tab of MainActivity: its sub-tabs, paging, the dispatch, ship and exchange
 * actions sent from OrderDetailActivity, and that screen's layout for each order state from 3 to
 * 8. openOrders logs in, starts MainActivity through a controller and waits for sub-tab 0; tab
 * switches sub-tabs and waits for their first page. openAndAct opens an order's detail and its
 * action dialog, send fills and submits that dialog, and back waits for the detail to finish, then
 * resumes MainActivity so the current sub-tab reloads. Each action is checked both on the server's
 * stored order and on the lists that follow.
 */
package com.ch.ddczjgxc.model.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ch.ddczjgxc.AppTest;
import com.ch.ddczjgxc.MainActivity;
import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.ui.widget.xrecycleview.XRecycleView;
import com.ch.ddczjgxc.model.order.bean.OrderBean;
import com.ch.ddczjgxc.utils.DialogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Orders, order actions, and OrderDetailActivity's screen per order state. */
public class OrderTest extends AppTest {
    /**
     * Kept as a controller so openAndAct can pause MainActivity and back can resume it, as leaving
     * for the detail screen and returning would.
     */
    private ActivityController<MainActivity> main;
    private OrderFragment orders;

    /** The base data without state 8 (an empty sub-tab), and 17 orders in state 5 (two pages of 16). */
    @Override
    protected String data() {
        // Drops order 1008, the base state 8 order, leaving sub-tab 5 empty; the 16 added orders
        // 1101 to 1116 join the base state 5 order, 17 in all, so page 1 holds 16 and page 2 one.
        StringBuilder sb = new StringBuilder(super.data().replaceAll("order\\|1008\\|[^\n]*\n", ""));
        for (int i = 1; i <= 16; i++) {
            sb.append("order|").append(1100 + i).append("|5|1|1|1|9.00|9.00|郑一|139|南京|/o.jpg|配件").append(i).append("|黑|\n");
        }
        return sb.toString();
    }

    @Test
    public void orderTabListsEachStateInItsSubTab() {
        openOrders();
        String[] labels = {"待出库", "出库中", "已出库", "已完成", "换货中"};
        long[] first = {1001, 1003, 1004, 1005, 1006};
        int[] sizes = {2, 1, 16, 1, 2};
        for (int tab = 0; tab < 5; tab++) {
            // rowsOf(...).get(0) is the first order row, with header and footer skipped.
            List<String> row = texts(rowsOf(tab(tab)).get(0));
            assertEquals(sizes[tab], orders.mAdapters[tab].getData().size());
            assertTrue(row.toString(), row.containsAll(Arrays.asList("订单编号：" + first[tab], labels[tab])));
            // The first row also shows the first order's product name, read back from the adapter.
            assertTrue(row.contains(((OrderBean) orders.mAdapters[tab].getData().get(0)).getProname()));
        }
        XRecycleView empty = tab(5);
        assertEquals(0, orders.mAdapters[5].getData().size());
        // With no orders, the list's second child holds the empty text.
        assertTrue(texts(rows(empty).get(1)).contains("暂无订单"));
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilTheLastAndRefreshStartsOver() {
        openOrders();
        XRecycleView list = tab(2);
        assertTrue(orders.mAdapters[2].isCanLoadMore());
        // Bringing the last adapter position, the footer, into view asks for page 2.
        scrollToEnd(list);
        waitFor("page 2", () -> orders.mAdapters[2].getData().size() == 17);
        // The 17th order, index 16, is the one left for page 2.
        assertEquals(1116, ((OrderBean) orders.mAdapters[2].getData().get(16)).getOid());
        assertEquals(2, orders.mAdapters[2].getCurrentPage());
        assertFalse("page 2 of 2 is the last", orders.mAdapters[2].isCanLoadMore());
        // the last page came: scrolling to the end again asks for nothing (no loading footer)
        scrollToEnd(list);
        // A footer left GONE shows that no further load started.
        assertEquals(View.GONE, list.findViewById(R.id.crv_xrecycleview_footer).getVisibility());

        // Refresh resets paging: the data shrinks back to one page and the page counter to 1.
        list.startFlash();
        waitFor("page 1 again", () -> orders.mAdapters[2].getData().size() == 16);
        assertEquals(1, orders.mAdapters[2].getCurrentPage());
    }

    @Test
    public void dispatchSendsTheChoiceAndRemark() {
        openOrders();
        OrderDetailActivity detail = openAndAct(0, 1001);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("订单编号: 1001"));
        // An empty remark is refused with a toast and the dialog stays open for the next try.
        send("");
        assertEquals("请填写派单信息", toast());
        // radio1 picks the dispatch choice before the remark is sent.
        click(DialogUtil.dialog.findViewById(R.id.radio1));
        send("仓库A");
        back(detail, "派送成功");
        // The server stored state 4, instock 1 and the remark; Map.equals ignores the
        // LinkedHashMap's order.
        assertEquals(order(4, 1, "仓库A"), server.order(1001));
        // After the reload 1001 has left sub-tab 0; the lines below find it in sub-tab 1 ahead of
        // 1003.
        assertEquals(Arrays.asList(1002L), oids(0));
        tab(1);
        assertEquals(Arrays.asList(1001L, 1003L), oids(1));
    }

    @Test
    public void shipSendsTheLogistics() {
        openOrders();
        tab(1);
        OrderDetailActivity detail = openAndAct(1, 1003);
        send("");
        assertEquals("请填写发货信息", toast());
        // The refused send changed nothing on the server: 1003 is still in state 4.
        assertEquals(4, server.order(1003).get("state"));
        send("顺丰 SF9");
        back(detail, "发货成功");
        assertEquals(order(5, 1, "顺丰 SF9"), server.order(1003));
        // The only order of sub-tab 1 left it, so the list is empty.
        assertEquals(Arrays.asList(), oids(1));
    }

    @Test
    public void exchangeSendsTheText() {
        openOrders();
        tab(4);
        OrderDetailActivity detail = openAndAct(4, 1007);
        send("");
        assertEquals("请填写换货信息", toast());
        send("已换红色");
        back(detail, "换货成功");
        assertEquals(order(8, 1, "已换红色"), server.order(1007));
        assertEquals(Arrays.asList(1006L), oids(4));
        tab(5);
        // The exchanged order moves to sub-tab 5, which data emptied, so it is the only one there.
        assertEquals(Arrays.asList(1007L), oids(5));
    }

    @Test
    public void detailScreenFollowsTheOrderState() {
        // Indexed by state - 3: the action button's text for states 3, 4 and 7; hidden for the
        // others.
        String[] action = {"派单", "发货", null, null, "换货", null};
        // Indexed by state - 3: the shipping text for sendtype 2 and 3; null where sendtype is 1
        // and the price line shows instead.
        String[] shipping = {null, "用户自提", "物流到付", null, "用户自提", "物流到付"};
        for (int state = 3; state <= 8; state++) {
            OrderBean o = new OrderBean();
            o.setOid(900 + state);
            o.setState(state);
            // state % 3 + 1 cycles sendtype through 1, 2, 3: states 3 and 6 get 1, 4 and 7 get 2,
            // 5 and 8 get 3.
            o.setSendtype(state % 3 + 1);
            o.setPrice(12.5);
            o.setTotalprice(25);
            o.setRemark("原因" + state);
            // Each launch gets its own order through the orderBean extra, with no server call.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderBean", o);
            OrderDetailActivity d = launch(OrderDetailActivity.class, intent);
            List<String> seen = texts(d.getWindow().getDecorView());
            String s = "state " + state + ": " + seen;
            assertTrue(s, seen.contains(OrderBean.STATE.get(state)));
            assertEquals(s, action[state - 3] != null, d.tvChangePro.getVisibility() == View.VISIBLE);
            if (action[state - 3] != null) assertEquals(s, action[state - 3], d.tvChangePro.getText().toString());
            // The remark shows only from state 7 on, and the exchange info label only in state 8.
            assertEquals(s, state >= 7, seen.contains("原因" + state));
            assertEquals(s, state == 8, seen.contains("换货信息:"));
            if (shipping[state - 3] != null) {
                assertTrue(s, seen.contains(shipping[state - 3]));
            } else {
                // Sendtype 1 shows the express fee; 12.5 appears split across two texts, "快递 ¥12"
                // and ".50".
                assertTrue(s, seen.contains("快递 ¥12") && seen.contains(".50"));
            }
        }
    }

    private void openOrders() {
        logIn();
        main = controller(MainActivity.class);
        click(main.get().findViewById(R.id.action_order));
        orders = fragment(main.get(), OrderFragment.class);
        // Page 1 of sub-tab 0 marks the tab as loaded.
        waitFor("sub-tab 0", () -> orders.mAdapters[0].getCurrentPage() == 1);
    }

    /** Taps the sub-tab and waits for its page 1 (its page counter is cleared so the wait sees the answer). */
    private XRecycleView tab(int index) {
        // A tab already selected would not reload on tap, so it is returned at once without
        // waiting.
        if (orders.mTabsFragment.getmTabLayout().getSelectedTabPosition() == index) {
            return orders.mAdapters[index].getXRecycleView();
        }
        // Reset to 0 so a page counter left at 1 from an earlier load cannot satisfy the wait
        // before the new answer arrives.
        orders.mAdapters[index].setPageCount(0, 0);
        click(orders.mTabsFragment.getmTabLayout().getTabAt(index).view);
        waitFor("sub-tab " + index, () -> orders.mAdapters[index].getCurrentPage() == 1);
        return orders.mAdapters[index].getXRecycleView();
    }

    private List<View> rowsOf(XRecycleView list) {
        List<View> out = new ArrayList<>();
        // Only views with the item id are order rows; header, footer and empty views are dropped.
        for (View v : rows(list)) if (v.getId() == R.id.id_item_view) out.add(v);
        return out;
    }

    private List<Long> oids(int tab) {
        List<Long> out = new ArrayList<>();
        for (Object o : orders.mAdapters[tab].getData()) out.add(((OrderBean) o).getOid());
        return out;
    }

    private static void scrollToEnd(XRecycleView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
    }

    /** Taps the order's row, follows to OrderDetailActivity and taps its action button. */
    private OrderDetailActivity openAndAct(int tab, long oid) {
        for (View row : rowsOf(orders.mAdapters[tab].getXRecycleView())) {
            // Each row carries its OrderBean as a tag; only the row whose oid matches is tapped.
            if (((OrderBean) row.getTag(R.id.tag_item_key)).getOid() == oid) click(row);
        }
        // Paused as the detail screen would cover it; back later resumes it.
        main.pause();
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        click(detail.tvChangePro);
        // The action button opens the shared DialogUtil dialog that send fills.
        assertTrue(DialogUtil.dialog.isShowing());
        return detail;
    }

    private static void send(String text) {
        ((EditText) DialogUtil.dialog.findViewById(R.id.etRemark)).setText(text);
        click(DialogUtil.dialog.findViewById(R.id.tvSend));
    }

    private void back(OrderDetailActivity detail, String toast) {
        // The detail finishes once the server has answered the action.
        waitFor("the answer", detail::isFinishing);
        assertEquals(toast, toast());
        assertFalse(DialogUtil.dialog.isShowing());
        // back on MainActivity: the current sub-tab reloads
        orders.mAdapters[orders.mIndex].setPageCount(0, 0);
        main.resume();
        waitFor("the reload", () -> orders.mAdapters[orders.mIndex].getCurrentPage() == 1);
    }

    /**
     * The three fields the tests compare against server.order.
     */
    private static Map<String, Object> order(int state, int instock, String remark) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("state", state);
        m.put("instock", instock);
        m.put("remark", remark);
        return m;
    }
}
