/*
 * Exercises the base adapters, MyViewPager, the empty view and BaseFragment under Robolectric
 * without any server. Views are attached to a plain Activity so they have a window, and they are
 * laid out by hand at a fixed 480x300 so their children exist without waiting for a frame. The
 * main looper is advanced by hand to run the pager's delayed loop steps.
 */
package com.ch.ddczjgxc.base.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.ui.adapter.BaseListViewAdapter;
import com.ch.ddczjgxc.base.ui.adapter.BaseRecyclerViewAdapter;
import com.ch.ddczjgxc.base.ui.adapter.BaseViewPagerAdapter;
import com.ch.ddczjgxc.base.ui.widget.MyViewPager;
import com.ch.ddczjgxc.base.ui.widget.xrecycleview.RecycleViewEmptyView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The base UI parts that the lists, tabs and screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class BaseUiTest {
    /**
     * The application context is shared by every view and adapter created here.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void adaptersKeepTheirItemsWhenHandedTheirOwnListAndTellTheirViewsOfEachChange() {
        BaseRecyclerViewAdapter<String> recycler = new BaseRecyclerViewAdapter<String>(context, R.layout.item_supplier,
                new ArrayList<>(Arrays.asList("a", "b"))) {};
        // Handing the adapter its own list must not empty it, as would happen if setData cleared
        // its list before copying the argument.
        recycler.setData(recycler.getData());
        assertEquals(Arrays.asList("a", "b"), recycler.getData());

        List<String> rows = new ArrayList<>(Arrays.asList("a", "b"));
        BaseListViewAdapter<String> list = new BaseListViewAdapter<String>(context, rows) {
            // This test never asks for a row view, so the holder class and layout are not reached,
            // and null and 0 are enough.
            protected Class<?> getViewHolderClass() {
                return null;
            }

            protected int getLayoutId() {
                return 0;
            }
        };
        int[] changes = {0};
        list.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // Inserting at index 1 gives a, c, b and must notify the observer exactly once.
        list.add(1, "c");
        assertEquals(1, changes[0]);
        // replace gets the same list the adapter was built on, and afterwards that list must still
        // hold the three items in the order add left them.
        list.replace(rows);
        assertEquals(Arrays.asList("a", "c", "b"), rows);
    }

    @Test
    public void pagerShowsReplacedPagesAndPassesEachEventOnOnce() {
        List<String> pages = new ArrayList<>(Arrays.asList("一", "二"));
        BaseViewPagerAdapter<String> adapter = new BaseViewPagerAdapter<String>(pages) {
            @Override
            public View initViewAndBind(String s, int position) {
                TextView page = new TextView(context);
                page.setText(s);
                return page;
            }
        };
        MyViewPager pager = new MyViewPager(context);
        pager.setAdapter(adapter);
        // Attaching gives the pager a window, and the forced layout then creates its pages at
        // once.
        attach(pager);
        layout(pager);
        assertEquals("一", ((TextView) pager.getChildAt(0)).getText().toString());
        // replaceAll with the list the adapter already holds must keep both pages, the same rule
        // as for the adapters above.
        adapter.replaceAll(pages);
        assertEquals(2, adapter.getCount());
        // After a real replacement, the next layout must show the single new page as child 0.
        adapter.replaceAll(Arrays.asList("三"));
        layout(pager);
        assertEquals("三", ((TextView) pager.getChildAt(0)).getText().toString());

        int[] selected = {0};
        ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected[0]++;
            }
        };
        pager.addOnPageChangeListener(listener);
        // The same listener is added twice, yet it must be called once per selection, so moving to
        // page 1 counts 1 and not 2.
        pager.addOnPageChangeListener(listener);
        adapter.replaceAll(Arrays.asList("一", "二"));
        layout(pager);
        pager.setCurrentItem(1);
        assertEquals(1, selected[0]);
    }

    @Test
    public void pagerLoopStopsWhenDetachedAfterLoopingWasTurnedOff() {
        MyViewPager pager = new MyViewPager(context);
        pager.setAdapter(new BaseViewPagerAdapter<String>(Arrays.asList("一", "二", "三")) {
            @Override
            public View initViewAndBind(String s, int position) {
                return new TextView(context);
            }
        });
        // With looping on, 3100 ms moves the pager exactly one page forward, from 0 to 1.
        pager.setCanLoop(true);
        FrameLayout window = attach(pager);
        idleFor(3100);
        assertEquals(1, pager.getCurrentItem());
        // Turning looping off and then detaching must stop any pending step, so four more seconds
        // leave the pager on page 1.
        pager.setCanLoop(false);
        window.removeView(pager);
        idleFor(4_000);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void emptyViewShowsTheTextAndImageSetOnIt() {
        // The constructor gets one text and image 0, and the setters below override both.
        RecycleViewEmptyView empty = new RecycleViewEmptyView(context, "暂无数据", 0);
        empty.setEmptyText("暂无订单");
        empty.setEmptyImg(R.mipmap.ic_empty);
        View image = empty.findViewById(R.id.img_emptyImg);
        assertEquals(View.VISIBLE, image.getVisibility());
        // Showing the view again must not reset what the setters put on it.
        empty.setVisibility(View.VISIBLE);
        assertEquals("暂无订单", ((TextView) empty.findViewById(R.id.tv_emptyText)).getText().toString());
        assertEquals(View.VISIBLE, image.getVisibility());
    }

    @Test
    public void fragmentWithoutLayoutIsAddedWithoutView() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        NoLayoutFragment fragment = new NoLayoutFragment();
        // commitNow adds the fragment at once, and with layout id 0 no view is created for it.
        host.get().getSupportFragmentManager().beginTransaction().add(fragment, "none").commitNow();
        assertNull(fragment.getView());
        // Driving the host through to destroy checks that the fragment's teardown also runs
        // without a view.
        host.pause().stop().destroy();
    }

    public static class NoLayoutFragment extends BaseFragment {
        @Override
        protected int getContentViewLayoutId() {
            return 0;
        }

        @Override
        protected void initViews() {
        }
    }

    /**
     * Hosts the view in a FrameLayout at full width and 300 px high, returning the frame so a test
     * can detach the view later.
     */
    private static FrameLayout attach(View view) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout window = new FrameLayout(activity);
        activity.setContentView(window);
        window.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        return window;
    }

    /**
     * Exact measure specs force a 480x300 size whatever the view would ask for.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 300);
    }

    /**
     * Advancing the looper clock runs every delayed post that falls due within the given time.
     */
    private static void idleFor(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
