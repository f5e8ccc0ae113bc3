/*
 * Shows orders split across six status tabs, each backed by its own paged list adapter. Tab
 * selection, pull-to-refresh, load-more, resume, being shown again and a successful return from
 * the order detail screen all ask the presenter for a page of the current tab. The presenter
 * answers through getOrderSuccessful or getOrderFail with the tab index, which fill that tab's
 * adapter or stop its loading state. mIndex is the shared current-tab state, and initViews must
 * run before setSelectOrder because it is what finds the tabs fragment.
 */
package com.ch.ddczjgxc.model.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.ui.BaseMvpFragment;
import com.ch.ddczjgxc.base.ui.adapter.BaseXDataPagerAdapter;
import com.ch.ddczjgxc.base.ui.adapter.BaseXRecyclerViewAdapter;
import com.ch.ddczjgxc.model.common.TabsFragment;
import com.ch.ddczjgxc.model.order.adapter.OrderAdapter;
import com.ch.ddczjgxc.model.order.bean.OrderBean;
import com.ch.ddczjgxc.model.order.presenter.OrderPresenterImp;
import com.ch.ddczjgxc.model.order.view.IOrderView;
import com.ch.ddczjgxc.network.response.BasePagerData;
import com.ch.ddczjgxc.utils.RouterUtil;
import com.ch.ddczjgxc.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description 订单界面 </p>
 *
 */
public class OrderFragment extends BaseMvpFragment<OrderPresenterImp> implements IOrderView {

    private static final String TAG = "OrderFragment";
    TabsFragment mTabsFragment;
    //执行定位到那个tab
    int mIndex = 0;
    /**
     * One adapter per tab, indexed like titleList; the array holds six, matching the six titles,
     * so adding a title without growing it would overflow the loop below.
     */
    OrderAdapter[] mAdapters = new OrderAdapter[6];
    /**
     * Holds string resource ids, not text; emptyList runs parallel to it with one entry per tab.
     */
    List<Integer> titleList = new ArrayList<>();
    List<Integer> emptyList = new ArrayList<>();

    public TabsFragment getmTabsFragment() {
        return mTabsFragment;
    }

    public void setmTabsFragment(TabsFragment mTabsFragment) {
        this.mTabsFragment = mTabsFragment;
    }

    @Override
    public OrderPresenterImp initPresenter() {
        return new OrderPresenterImp();
    }


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * <p>Description 初始化视图 </p>
     *
     */
    @Override
    protected void initViews() {
        // An "index" argument chooses the starting tab; with no arguments the first tab stays
        // selected.
        if (getArguments() != null) mIndex = getArguments().getInt("index");
        setTitle(0, getContext().getString(R.string.navigation_order));
        titleList.add(R.string.awaiting_shipment);
        titleList.add(R.string.shipping);
        titleList.add(R.string.shipped);
        titleList.add(R.string.order_complete);
        titleList.add(R.string.change_product);
        titleList.add(R.string.replace_complete);

        // Gives every tab the same no-order message, keeping emptyList the same length as
        // titleList.
        for (int i = 0; i < titleList.size(); i++) {
            emptyList.add(R.string.no_order);
        }

        // The tabs fragment is declared in this fragment's layout, so it can only be found after
        // the view has been inflated.
        mTabsFragment = (TabsFragment) getChildFragmentManager().findFragmentById(R.id.tabs);
        // The anonymous ArrayList subclass fills itself in its initializer, so adapters are added
        // in tab order.
        mTabsFragment.setAdapters(new ArrayList<BaseXDataPagerAdapter>() {{

            for (int i = 0; i < titleList.size(); i++) {
                // Tapping an order sends the bean to the detail screen under request code 0x001,
                // the same code onActivityResult checks.
                mAdapters[i] = new OrderAdapter(R.layout.item_order, new ArrayList<OrderBean>(), getContext(), new BaseXRecyclerViewAdapter.OnItemClickListener<OrderBean>() {
                    @Override
                    public void onItemClick(OrderBean bean, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("orderBean", bean);
                        RouterUtil.getInstance()
                                .turnForResult(getContext(), OrderDetailActivity.class
                                        , bundle, 0x001, false);
                    }

                });
                add(mAdapters[i]);
            }

        }}, titleList, emptyList).setOnTabEventListener(new TabsFragment.OnTabEventListener() {

            @Override
            public void onTabSelected(int index) {
                // Switching tabs always reloads that tab from page 1.
                mIndex = index;
                getPresenter().getOderList(1, mIndex, true);

            }

            @Override
            public void onTabDataRefresh(int index) {
                mIndex = index;
                getPresenter().getOderList(1, mIndex, true);

            }

            @Override
            public void onTabDataLoadMore(int index) {
                mIndex = index;
                // Asks for the page after the adapter's current one, e.g. current page 2 requests
                // page 3, and asks nothing when the adapter reports no further pages.
                if (mAdapters[index].isCanLoadMore()) {
                    int pageno = mAdapters[index].getCurrentPage() + 1;
                    getPresenter().getOderList(pageno, mIndex, true);
                }
            }
        });
        setSelectOrder(mIndex);

    }

    /**
     * <p>Description 定位到那个tab </p>
     *
     */
    public void setSelectOrder(int index) {
        mIndex = index;
        // Moving the pager also changes the visible tab, which can fire onTabSelected and its
        // page-1 load.
        mTabsFragment.getmVpData().setCurrentItem(mIndex);
    }


    @Override
    protected void loadData() {
        // Always the first page of whichever tab mIndex points at.
        getPresenter().getOderList(1, mIndex, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from any other screen.
        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown again after hide gets no onResume, so reloading here covers that case.
        if (!hidden) {
            loadData();
        }
    }

    /**
     * <p>Description  请求获取订单数据成功 </p>
     *
     */
    @Override
    public void getOrderSuccessful(int index, BasePagerData<OrderBean> bean) {
        // Page numbers are stored first so the adapter's current page and can-load-more checks
        // match this response.
        mAdapters[index].setPageCount(bean.getPageno(), bean.getPagetotal());
        // A first page replaces the list instead of appending to the old rows.
        if (bean.getPageno() == 1) {
            mAdapters[index].setData(null);
        }
        if (bean.getList().size() != 0) {
            // New rows are appended after the existing ones, e.g. with 10 rows and 5 new they fill
            // positions 10 to 14.
            mAdapters[index].notifyItemRangeInserted(mAdapters[index].getCount(), bean.getList());
        }
        // While pages remain only the spinner stops; on the last page the list is also marked
        // complete with empty footer text.
        if (bean.getPageno() < bean.getPagetotal()) {
            mAdapters[index].getXRecycleView().completeFlashOrLoad();
        } else {
            mAdapters[index].getXRecycleView().completeFlashOrLoad();
            mAdapters[index].getXRecycleView().loadComplete("");
        }
    }

    /**
     * <p>Description  请求获取订单数据失败 </p>
     *
     */
    @Override
    public void getOrderFail(int index, String message) {
        // The refresh state stops before the error toast.
        mAdapters[index].getXRecycleView().completeFlashOrLoad();
        // Page counts are left untouched, so a later load-more asks for the same page again.
        ToastUtil.showImageAndText(ToastUtil.Result.ERROR, message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the detail screen marked RESULT_OK reloads page 1 of the current tab.
        if (requestCode == 0x001 && resultCode == Activity.RESULT_OK) {
            Log.d("liu=======", "onActivityResult: OrderFragment");
            getPresenter().getOderList(1, mIndex, true);
        }
    }

}
