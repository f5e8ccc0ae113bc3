/*
 * Tests the product tab of MainActivity and the product page opened in WebActivity, using the shop
 * stub's products. open logs in, switches to the commodity tab and keeps the controller and
 * fragment in fields that every later helper reads, so each test calls it first. Rows are read by
 * scrolling the fragment's XRecycleView and collecting the texts of the laid-out row view. Page
 * actions go through a confirm dialog and are checked both on screen and in server.productState.
 * By the assertions, the stub has 18 products on offer, served in pages of 16, and one product
 * sold out.
 */
package com.ch.ddczjgxc.model.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ch.ddczjgxc.AppTest;
import com.ch.ddczjgxc.MainActivity;
import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.ui.WebActivity;
import com.ch.ddczjgxc.base.ui.widget.xrecycleview.XRecycleView;
import com.ch.ddczjgxc.model.home.bean.UserInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Products (Commodity tab), the product page and its actions. */
public class CommodityTest extends AppTest {
    /**
     * Set by open and used again by openProduct and backToMain.
     */
    private ActivityController<MainActivity> main;
    private CommodityFragment fragment;

    @Test
    public void subTabsListProductsOnOfferAndSoldOutWithNameAndPrice() {
        open();
        assertEquals("出售中", fragment.mTabsFragment.getmTabLayout().getTabAt(0).getText().toString());
        assertEquals("已下架", fragment.mTabsFragment.getmTabLayout().getTabAt(1).getText().toString());
        // One page holds 16 rows.
        assertEquals("a page of 16", 16, fragment.mAdapters[0].getCount());
        // Row 0 is the refresh header, so the first product sits at position 1, with its price
        // shown after ¥ with two decimals, as in 11.50.
        assertEquals(Arrays.asList("商品1", "¥11.50"), row(0, 1));
        assertEquals(Arrays.asList("商品2", "¥12.50"), row(0, 2));

        subTab(1);
        assertEquals(1, fragment.mAdapters[1].getCount());
        assertEquals(Arrays.asList("停售商品", "¥99.00"), row(1, 1));
    }

    @Test
    public void loadMoreAppendsTheLastPageThenPullToRefreshReplacesRowsWithPageOne() {
        open();
        assertTrue(fragment.mAdapters[0].isCanLoadMore());
        // The header at 0 and products at 1 to 16 put the footer at 17, and scrolling to it loads
        // the next page.
        list(0).scrollToPosition(17);
        settle();
        // Page 2 appends products 17 and 18 after the first 16, keeping their order.
        assertEquals(18, fragment.mAdapters[0].getCount());
        assertEquals("商品1", fragment.mAdapters[0].getData().get(0).getName());
        assertEquals("商品18", fragment.mAdapters[0].getData().get(17).getName());
        assertFalse("page 2 of 2 is the last", fragment.mAdapters[0].isCanLoadMore());
        // With 18 rows loaded, the footer has moved to position 19.
        list(0).scrollToPosition(19);
        idle();
        assertEquals("the footer says no more", View.VISIBLE,
                list(0).getLayoutManager().findViewByPosition(19).findViewById(R.id.tv_xrecycleview_footer).getVisibility());

        // Pull to refresh loads page 1 again, replacing the 18 rows with 16 and turning load more
        // back on.
        list(0).startFlash();
        settle();
        assertEquals(16, fragment.mAdapters[0].getCount());
        assertTrue(fragment.mAdapters[0].isCanLoadMore());
        assertEquals(Arrays.asList("商品1", "¥11.50"), row(0, 1));
    }

    @Test
    public void emptyViewShowsWhenTheServerHasNoProducts() {
        // Deletes every line that starts with "product|" from the stub data; multiline mode makes
        // ^ match at each line start.
        server.load(data().replaceAll("(?m)^product\\|.*\\n", ""));
        open();
        assertEquals(0, fragment.mAdapters[0].getCount());
        // With no rows, position 1 holds the empty view, whose only text is the message.
        assertEquals(Arrays.asList("暂无商品"), row(0, 1));
    }

    @Test
    public void takeOffSaleFromProductPageAfterConfirmAndListShowsIt() {
        UserInfo user = open();
        WebActivity page = openProduct(0, 1);
        String url = shadowOf((WebView) page.findViewById(R.id.wb_web)).getLastLoadedUrl();
        // The page URL carries the product id, the login token and the uid; 101 is the product in
        // the first row and uid 7 is the logged-in user.
        assertTrue(url, url.contains("pid=101&token=" + user.getLogintoken() + "&uid=7"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.llBottom).getVisibility());
        assertEquals("下架", ((TextView) page.findViewById(R.id.tvSoldOut)).getText().toString());

        click(page.findViewById(R.id.tvSoldOut));
        confirm(true, page);
        assertEquals("下架成功", toast());
        // The stub's record for product 101 changes once the confirmed request arrives.
        assertEquals(Integer.valueOf(3), server.productState(101));

        backToMain();
        // Back on the list, product 2 is now first, because product 1 has left the on-offer tab.
        assertEquals(Arrays.asList("商品2", "¥12.50"), row(0, 1));
    }

    @Test
    public void putOnSaleFromSoldOutTabAndDeleteOnlyAfterConfirm() {
        open();
        subTab(1);
        WebActivity page = openProduct(1, 1);
        assertEquals("上架", ((TextView) page.findViewById(R.id.tvSoldOut)).getText().toString());
        click(page.findViewById(R.id.tvSoldOut));
        confirm(true, page);
        assertEquals("上架成功", toast());
        assertEquals(Integer.valueOf(2), server.productState(200));
        backToMain();
        // Product 200 left the sold-out tab, which now shows its empty view.
        assertEquals(Arrays.asList("暂无商品"), row(1, 1));

        subTab(0);
        page = openProduct(0, 1);
        click(page.findViewById(R.id.tvDelete));
        // Cancel sends nothing: the page stays open and the stub still holds the earlier value for
        // 101.
        confirm(false, page);
        assertFalse(page.isFinishing());
        assertEquals(Integer.valueOf(2), server.productState(101));
        click(page.findViewById(R.id.tvDelete));
        confirm(true, page);
        assertEquals("刪除成功", toast());
        // A null state means the stub no longer has product 101 at all.
        assertNull(server.productState(101));
    }

    /**
     * Must run before any other helper, because it fills main and fragment.
     */
    private UserInfo open() {
        UserInfo user = logIn();
        main = controller(MainActivity.class);
        click(main.get().findViewById(R.id.action_commodity));
        settle();
        fragment = fragment(main.get(), CommodityFragment.class);
        return user;
    }

    private void subTab(int index) {
        fragment.mTabsFragment.getmTabLayout().getTabAt(index).select();
        settle();
    }

    private XRecycleView list(int index) {
        return fragment.mAdapters[index].getXRecycleView();
    }

    /** The texts of a row as laid out on screen (row 0 is the refresh header). */
    private List<String> row(int index, int position) {
        // Scrolling and then idling lays the row out, since findViewByPosition finds only laid-out
        // views.
        list(index).scrollToPosition(position);
        idle();
        return texts(list(index).getLayoutManager().findViewByPosition(position));
    }

    /** Taps a row; the main screen pauses as the product page comes up. */
    private WebActivity openProduct(int index, int position) {
        // Runs the looper 600 ms before the row is read and tapped.
        idleFor(600);
        row(index, position);
        click(list(index).getLayoutManager().findViewByPosition(position));
        // The controller's activity moves only when told to, so the pause and stop that the
        // product page would cause are applied here, and backToMain undoes them.
        main.pause().stop();
        return follow(WebActivity.class);
    }

    private void confirm(boolean yes, WebActivity page) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Either button must close the dialog, and only confirm finishes the page.
        click(dialog.findViewById(yes ? R.id.tv_dialog_confirm : R.id.tv_dialog_cancel));
        assertFalse(dialog.isShowing());
        settle();
        assertEquals(yes, page.isFinishing());
    }

    private void backToMain() {
        // Restarting and resuming MainActivity means the rows read next are the ones shown after
        // its resume.
        main.restart().resume();
        settle();
    }
}
