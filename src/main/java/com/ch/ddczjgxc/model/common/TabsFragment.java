/*
 * Hosts a tab bar over a swipeable pager whose pages are either list adapters, each shown in a
 * refreshable recycler view, or ready-made views. After initViews links the tabs to the pager, a
 * caller chains setAdapters or setViews and setOnTabEventListener on the returned fragment. Tab
 * selection, pull-to-refresh and load-more reach the one listener with the page position. Each
 * page setter also resizes the tab indicator from the page count.
 */
package com.ch.ddczjgxc.model.common;

import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.ui.BaseFragment;
import com.ch.ddczjgxc.base.ui.adapter.BaseViewPagerAdapter;
import com.ch.ddczjgxc.base.ui.adapter.BaseXDataPagerAdapter;
import com.ch.ddczjgxc.base.ui.widget.MyViewPager;
import com.ch.ddczjgxc.base.ui.widget.xrecycleview.RecycleViewEmptyView;
import com.ch.ddczjgxc.base.ui.widget.xrecycleview.XRecycleView;
import com.ch.ddczjgxc.utils.MathUtil;
import com.ch.ddczjgxc.utils.UIUtil;

import java.util.List;

/**
 * 功能：带tabs的
 */

public class TabsFragment extends BaseFragment {
    @BindView(R.id.tl_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.vp_data)
    MyViewPager mVpData;
    /**
     * Optional; every forwarding callback checks it for null, so events are dropped until one is
     * set.
     */
    OnTabEventListener mOnTabEventListener;
    /**
     * Indicator inset in dp, written by calculateIndicatorWidth and read later by its posted
     * runnable.
     */
    int mIndicatorWidth;

    public interface  OnTabEventListener{
        void onTabSelected(int position);
        void onTabDataRefresh(int position);
        void onTabDataLoadMore(int position);
    }

    public MyViewPager getmVpData() {
        return mVpData;
    }

    public void setmVpData(MyViewPager mVpData) {
        this.mVpData = mVpData;
    }

    public TabLayout getmTabLayout() {
        return mTabLayout;
    }

    public void setmTabLayout(TabLayout mTabLayout) {
        this.mTabLayout = mTabLayout;
    }

    @Override
    protected void initViews() {
        // The override does not call super, so it only reports the position; page switching comes
        // from the listener that setupWithViewPager adds.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mVpData) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(mOnTabEventListener!=null){
                    mOnTabEventListener.onTabSelected(tab.getPosition());
                }
            }
        });

        mTabLayout.setupWithViewPager(mVpData);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_tabs;
    }

    @Override
    protected boolean isRegisterUI() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Derives a per-side indicator inset: screen width divided by count, minus 75dp in pixels,
     * halved, floored at 0 and turned back into dp. With a 1080px screen at density 3 and 2 tabs:
     * (540 - 225) / 2 = 157px, about 52dp.
     */
    private void calculateIndicatorWidth(int count) {
        mIndicatorWidth = (MathUtil.getScreenWidth(getContext()) / count - MathUtil.dip2px(getContext(), 75)) /2;
        if(mIndicatorWidth<0){
            mIndicatorWidth=0;
        }
        mIndicatorWidth = MathUtil.px2dip(getContext(), mIndicatorWidth);
        // Deferred with post so it runs after the pending layout pass on the UI thread.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                UIUtil.setTabLayoutIndicatorWidth(mTabLayout, mIndicatorWidth, mIndicatorWidth);
            }
        });
    }

    /**
     * titleResList and emptyMessageList are indexed by page position and must be at least as long
     * as adapters. A null or empty adapters list leaves the pager and indicator unchanged, and the
     * fragment is still returned.
     */
    public TabsFragment setAdapters(List<BaseXDataPagerAdapter> adapters, final List<Integer> titleResList, final List<Integer> emptyMessageList){
        if(adapters!=null&&adapters.size()>0){
            mVpData.setAdapter(new BaseViewPagerAdapter<BaseXDataPagerAdapter>(adapters,R.layout.adapter_tabs_list_item){
                @Override
                public void instantView(View view, BaseXDataPagerAdapter adapter, final int position) {
                    super.instantView(view, adapter, position);
                    XRecycleView recycleView=(XRecycleView)view;
                    recycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
                    recycleView.setEmptyView(new RecycleViewEmptyView(getContext(),emptyMessageList.get(position),R.mipmap.ic_mine_info_address_empty));
                    recycleView.setOnXRecycleListener(new XRecycleView.OnXRecycleListener() {
                        @Override
                        public void onFlash() {
                            if(mOnTabEventListener!=null){
                                mOnTabEventListener.onTabDataRefresh(position);
                            }
                        }

                        @Override
                        public void onLoadMore() {
                            if(mOnTabEventListener!=null){
                                mOnTabEventListener.onTabDataLoadMore(position);
                            }
                        }
                    });
                    recycleView.setAdapter(adapter);
                }


                @Override
                public CharSequence getPageTitle(int position) {
                    // Titles are string resource ids resolved through the fragment, so it must be
                    // attached when the tabs are built.
                    return getString(titleResList.get(position));
                }
            });
            calculateIndicatorWidth(adapters.size());
        }
        return this;
    }

    /**
     * Shows each given view as one page; views must not be empty, since its size divides the
     * screen width.
     */
    public TabsFragment  setViews(final List<View> views, final List<Integer> titleResList){
        mVpData.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position,Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titleResList.get(position));
            }

            @Override
            public int getItemPosition(Object object) {
                // Returning POSITION_NONE makes the pager drop and rebuild every page whenever the
                // adapter reports a change.
                return POSITION_NONE;
            }

        });
        calculateIndicatorWidth(views.size());
        return this;
    }

    public TabsFragment setOnTabEventListener(OnTabEventListener onTabEventListener) {
        this.mOnTabEventListener = onTabEventListener;
        return this;
    }

    public void setCanSlideTabs(boolean canSlide){
        mVpData.setCanSlide(canSlide);
    }

    public void hideTabs() {
        mTabLayout.setVisibility(View.GONE);
    }
}
