/*
 * Shows the paged supplier list. It creates a SupplierPresenterImp and sets up the XRecycleView
 * with a SupplierAdapter. Page 1 is requested on pull-to-refresh, on resume, and whenever the
 * fragment becomes visible again. Later pages are requested only while the adapter reports it can
 * load more. Results return through the IMerchantView callbacks, which update the page counters,
 * reset the list on page 1, append the rows and end the refresh or load state. Tapping a supplier
 * opens DealerDetailActivity with the bean and the supplier type.
 */
package com.ch.ddczjgxc.model.supplier;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ch.ddczjgxc.base.Constants;
import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.ui.BaseMvpFragment;
import com.ch.ddczjgxc.base.ui.adapter.BaseXRecyclerViewAdapter;
import com.ch.ddczjgxc.base.ui.widget.xrecycleview.RecycleViewEmptyView;
import com.ch.ddczjgxc.base.ui.widget.xrecycleview.XRecycleView;
import com.ch.ddczjgxc.model.dealer.DealerDetailActivity;
import com.ch.ddczjgxc.model.dealer.bean.MerchantBean;
import com.ch.ddczjgxc.model.dealer.view.IMerchantView;
import com.ch.ddczjgxc.model.supplier.presenter.ISupplierPresenter;
import com.ch.ddczjgxc.model.supplier.presenter.SupplierPresenterImp;
import com.ch.ddczjgxc.network.response.BasePagerData;
import com.ch.ddczjgxc.utils.RouterUtil;
import com.ch.ddczjgxc.utils.ToastUtil;

import java.util.ArrayList;

/**
 * <pre>
 *     @Describe : 供应商
 * </pre>
 */

public class SupplierFragment extends BaseMvpFragment<SupplierPresenterImp> implements ISupplierPresenter, IMerchantView {

    /**
     * The list view is bound by id from the fragment_list layout and drives refresh and load-more
     * through its listener.
     */
    @BindView(R.id.recyclerView)
    XRecycleView recyclerView;

    SupplierAdapter mAdapter;

    @Override
    public SupplierPresenterImp initPresenter() {
        return new SupplierPresenterImp(this);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initViews() {
        setTitle(0, R.string.navigation_supplier);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setEmptyView(new RecycleViewEmptyView(getContext(), R.string.no_dealer, R.mipmap.ic_empty));
        // The adapter starts empty and is kept in mAdapter, so the load-more check and the result
        // callbacks can reach it. A click puts the bean under "merchantBean" and
        // Constants.supplier under "mechantType" in the bundle.
        recyclerView.setAdapter(mAdapter = new SupplierAdapter(R.layout.item_supplier, new ArrayList<MerchantBean>(), getContext(), new BaseXRecyclerViewAdapter.OnItemClickListener<MerchantBean>() {
            @Override
            public void onItemClick(MerchantBean item, int pos) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("merchantBean", item);
                bundle.putInt("mechantType", Constants.supplier);
                RouterUtil.getInstance().turnTo(getContext(), DealerDetailActivity.class, bundle,false);
            }
        }));

        recyclerView.setOnXRecycleListener(new XRecycleView.OnXRecycleListener() {
            @Override
            public void onFlash() {
                loadData();
            }

            @Override
            public void onLoadMore() {
                if (mAdapter.isCanLoadMore()) {
                    // The next page is the adapter's current page plus one, so after page 2 it
                    // asks for page 3.
                    getPresenter().getSettled(mAdapter.getCurrentPage() + 1, Constants.supplier, true);
                }
            }
        });
    }

    @Override
    protected void loadData() {

        getPresenter().getSettled(1, Constants.supplier, true);
    }

    /**
     * Together with onHiddenChanged, this requests page 1 again each time the fragment comes back
     * into view, so the list is refetched rather than kept.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden)
            loadData();
    }


    @Override
    public void getSettled(int page, int type, boolean isLoadmore) {

    }

    @Override
    public void getDealerSuccessful(int page, BasePagerData<MerchantBean> data) {
        mAdapter.setPageCount(data.getPageno(), data.getPagetotal());
        // A page-1 result, whether from a refresh or a reload, resets the adapter data before the
        // new rows are added at the current item count.
        if (data.getPageno() == 1) {
            mAdapter.setData(null);
        }
        mAdapter.notifyItemRangeInserted(mAdapter.getCount(), data.getList());
        // Both branches end the refresh or load-more state. When the page number reaches the
        // total, as with page 3 of 3, the no-more-data footer text is also shown.
        if (data.getPageno() < data.getPagetotal()) {
            recyclerView.completeFlashOrLoad();
        } else {
            recyclerView.completeFlashOrLoad();
            recyclerView.loadComplete(getString(R.string.data_no_more));
        }

    }

    /**
     * A failure ends the refresh or load-more state and shows the message as an error toast,
     * leaving the adapter data as it was.
     */
    @Override
    public void getDealeFail(String errorMsg) {
        recyclerView.completeFlashOrLoad();
        ToastUtil.showImageAndText(ToastUtil.Result.ERROR, errorMsg);
    }


}
