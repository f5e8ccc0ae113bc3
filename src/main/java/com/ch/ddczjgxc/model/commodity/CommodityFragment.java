/*
 * Shows the product list in two tabs, on offer and sold out, each paged by its own
 * CommodityAdapter. Tab selection, refresh, load-more, resuming and being shown again all ask the
 * presenter for a page of one tab; the presenter answers through onGetCommoditySuccessful or
 * onGetCommodityFail with the same tab index, which picks the adapter to update. Tapping a product
 * opens its detail page in WebActivity, and a successful return from there reloads the first page
 * of the first tab.
 */
package com.ch.ddczjgxc.model.commodity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.Constants;
import com.ch.ddczjgxc.base.ui.BaseMvpFragment;
import com.ch.ddczjgxc.base.ui.WebActivity;
import com.ch.ddczjgxc.base.ui.adapter.BaseXDataPagerAdapter;
import com.ch.ddczjgxc.base.ui.adapter.BaseXRecyclerViewAdapter;
import com.ch.ddczjgxc.model.commodity.adapter.CommodityAdapter;
import com.ch.ddczjgxc.model.commodity.bean.CommodityBean;
import com.ch.ddczjgxc.model.commodity.presenter.CommodityPresenterImp;
import com.ch.ddczjgxc.model.commodity.view.ICommodityView;
import com.ch.ddczjgxc.model.common.TabsFragment;
import com.ch.ddczjgxc.network.response.BasePagerData;
import com.ch.ddczjgxc.utils.RouterUtil;
import com.ch.ddczjgxc.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CommodityFragment extends BaseMvpFragment<CommodityPresenterImp> implements ICommodityView {
    TabsFragment mTabsFragment;
    /**
     * One adapter per tab, stored at the tab's index; the array length must cover every title
     * added in initViews.
     */
    CommodityAdapter[] mAdapters = new CommodityAdapter[2];
    List<Integer> titleList = new ArrayList<>();
    /**
     * One empty-list message per tab, kept the same length as titleList.
     */
    List<Integer> emptyList = new ArrayList<>();
    /**
     * Selected tab, used by loadData and sent to the detail page under the index key.
     */
    private int mIndex = 0;

    @Override
    public CommodityPresenterImp initPresenter() {
        return new CommodityPresenterImp();
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initViews() {
        setTitle(0, getContext().getString(R.string.navigation_commodity));
        titleList.add(R.string.on_offer);
        titleList.add(R.string.sold_out);
        for (int i = 0; i < titleList.size(); i++) {
            emptyList.add(R.string.no_product);
        }
        mTabsFragment = (TabsFragment) getChildFragmentManager().findFragmentById(R.id.tabs);
        // The anonymous list's initializer builds one adapter per title and stores it in mAdapters
        // at the same index, so tab position i and mAdapters[i] refer to the same list.
        mTabsFragment.setAdapters(new ArrayList<BaseXDataPagerAdapter>() {
            {
                for (int i = 0; i < titleList.size(); i++) {
                    add(mAdapters[i] = new CommodityAdapter(R.layout.item_inventory_warning, new ArrayList<>()
                            , getContext(), new BaseXRecyclerViewAdapter.OnItemClickListener<CommodityBean>() {
                        @Override
                        public void onItemClick(CommodityBean item, int position) {
                            // Opens the detail page as a URL built from the product id and the
                            // current user's login token and uid, using request code 1, which
                            // onActivityResult checks.
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "url");
                            bundle.putString("data", String.format("https://www.mall.example/weixin/app/mall/gxc/product/product-detail.html?pid=%1$s&token=%2$s&uid=%3$d",
                                    item.getPid(), Constants.mine.USERINFO.getLogintoken(), Constants.mine.USERINFO.uid));
                            bundle.putBoolean("hasTitle", true);
                            bundle.putString("title", getString(R.string.commodity_detail));
                            bundle.putInt("pid", item.getPid());
                            bundle.putBoolean("isCommodity", true);
                            bundle.putInt("index",mIndex);
                            RouterUtil.getInstance().turnForResult(getActivity(), WebActivity.class, bundle, 1,false);
                        }
                    }));
                }
            }
        }, titleList, emptyList).setOnTabEventListener(new TabsFragment.OnTabEventListener() {
            @Override
            public void onTabSelected(int position) {
                // Remembered so later reloads and detail pages use the selected tab.
                mIndex = position;
                getPresenter().getCommodityList(1, position);
            }

            @Override
            public void onTabDataRefresh(int position) {
                getPresenter().getCommodityList(1, position);
            }

            @Override
            public void onTabDataLoadMore(int position) {
                // Skipped when the adapter reports no further pages; otherwise requests the page
                // after the current one, e.g. page 3 once page 2 is shown.
                if (mAdapters[position].isCanLoadMore()) {
                    int page = mAdapters[position].getCurrentPage() + 1;
                    getPresenter().getCommodityList(page, position);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Always reloads from page 1 of the selected tab.
        getPresenter().getCommodityList(1, mIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with onHiddenChanged, this refreshes the list each time the fragment returns to
        // the screen.
        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData();
        }
    }


    @Override
    public void onGetCommoditySuccessful(int index, BasePagerData<CommodityBean> data) {
        // Records this response's page number and page total on the tab's adapter.
        mAdapters[index].setPageCount(data.getPageno(), data.getPagetotal());
        // A first page replaces the list instead of appending to it, so a refresh does not
        // duplicate items.
        if (data.getPageno() == 1) {
            mAdapters[index].setData(null);
        }
        // New items are inserted after the current last item; an empty page adds nothing.
        if (data.getList().size() != 0) {
            mAdapters[index].notifyItemRangeInserted(mAdapters[index].getCount(), data.getList());
        }
        // Both branches stop the refresh or load indicator; on the last page, e.g. page 3 of 3, or
        // when the total is 0, loadComplete is also called.
        if (data.getPageno() < data.getPagetotal()) {
            mAdapters[index].getXRecycleView().completeFlashOrLoad();
        } else {
            mAdapters[index].getXRecycleView().completeFlashOrLoad();
            mAdapters[index].getXRecycleView().loadComplete("");
        }
    }

    @Override
    public void onGetCommodityFail(int index, String msg) {
        // Stops the indicator so a failed refresh or load does not keep spinning, then shows the
        // message.
        mAdapters[index].getXRecycleView().completeFlashOrLoad();
        ToastUtil.showImageAndText(ToastUtil.Result.ERROR, msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the detail page; on RESULT_OK page 1 of tab 0 is reloaded, whichever
        // tab is selected.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            getPresenter().getCommodityList(1, 0);
        }
    }
}
