/*
 * Shows the paged list of merchants of the dealer type. The presenter fetches pages through
 * getSettled and reports back through getDealerSuccessful or getDealeFail, which fill the adapter
 * and end the list's refresh or load state. Page 1 is requested on load, pull-to-refresh, resume
 * and whenever the fragment is shown again, while load-more asks for the adapter's current page
 * plus one. Tapping a row opens the dealer detail screen for that merchant.
 */
package com.ch.ddczjgxc.model.dealer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ch.ddczjgxc.base.Constants;
import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.ui.BaseMvpFragment;
import com.ch.ddczjgxc.base.ui.adapter.BaseXRecyclerViewAdapter;
import com.ch.ddczjgxc.base.ui.widget.xrecycleview.RecycleViewEmptyView;
import com.ch.ddczjgxc.base.ui.widget.xrecycleview.XRecycleView;
import com.ch.ddczjgxc.model.dealer.bean.MerchantBean;
import com.ch.ddczjgxc.model.dealer.presenter.DearlerPresenterImp;
import com.ch.ddczjgxc.model.dealer.view.IMerchantView;
import com.ch.ddczjgxc.network.response.BasePagerData;
import com.ch.ddczjgxc.utils.RouterUtil;
import com.ch.ddczjgxc.utils.ToastUtil;

import java.util.ArrayList;

/*经销商列表界面*/
public class DealerFragment extends BaseMvpFragment<DearlerPresenterImp> implements IMerchantView {


    @BindView(R.id.recyclerView)
    XRecycleView recyclerView;


    /**
     * Created in initViews. The load-more listener and the presenter callbacks read its page
     * state, so they rely on initViews having run.
     */
    DearlerAdapter mAdapter;

    @Override
    public DearlerPresenterImp initPresenter() {
        return new DearlerPresenterImp(this);
    }

    @Override
    protected void initViews() {
        setTitle(0, R.string.navigation_dealer);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setEmptyView(new RecycleViewEmptyView(getContext(), R.string.no_dealer, R.mipmap.ic_empty));
        recyclerView.setAdapter(mAdapter = new DearlerAdapter(R.layout.item_supplier, new ArrayList<>(), getContext(), new BaseXRecyclerViewAdapter.OnItemClickListener<MerchantBean>() {
            @Override
            public void onItemClick(MerchantBean item, int position) {
                Bundle bundle = new Bundle();
                // The merchant travels as a Serializable together with the dealer type. A reader
                // of this bundle must use these exact key strings, including their spelling.
                bundle.putSerializable("merchantBean", item);
                bundle.putInt("mechantType", Constants.dealer);
                RouterUtil.getInstance().turnTo(getContext(), DealerDetailActivity.class, bundle, false);
            }
        }));
        recyclerView.setOnXRecycleListener(new XRecycleView.OnXRecycleListener() {
            @Override
            public void onFlash() {
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Sends nothing when the adapter reports no further page, so scrolling past the
                // last page makes no request.
                if (mAdapter.isCanLoadMore()) {
                    getPresenter().getSettled(mAdapter.getCurrentPage() + 1, Constants.dealer, true);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        /*获取经销商数据*/
        getPresenter().getSettled(1, Constants.dealer, true);
    }

    @Override
    public void onResume() {
        super.onResume();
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
    protected int getContentViewLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void getDealerSuccessful(int page, BasePagerData<MerchantBean> data) {
        mAdapter.setPageCount(data.getPageno(), data.getPagetotal());
        // A first page replaces the list: old items are cleared, then the new ones are appended at
        // the current count. The page number is taken from the response, not from the page
        // argument.
        if (data.getPageno() == 1) {
            mAdapter.setData(null);
        }
        mAdapter.notifyItemRangeInserted(mAdapter.getCount(), data.getList());
        // Example: pageno 2 of pagetotal 3 only ends the refresh or load state, while pageno 3 of
        // 3 also shows the no-more-data text.
        if (data.getPageno() < data.getPagetotal()) {
            recyclerView.completeFlashOrLoad();
        } else {
            recyclerView.completeFlashOrLoad();
            recyclerView.loadComplete(getString(R.string.data_no_more));
        }
    }

    @Override
    public void getDealeFail(String message) {
        // Ends the refresh or load state so the list is not left waiting, then shows the message
        // as an error toast.
        recyclerView.completeFlashOrLoad();
        ToastUtil.showImageAndText(ToastUtil.Result.ERROR, message);
    }
}
