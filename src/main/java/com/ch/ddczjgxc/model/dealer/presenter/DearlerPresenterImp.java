/*
 * Requests one page of settled merchants from the service and hands the outcome to the bound
 * DealerFragment. A progress dialog is shown only for a first page when the caller asks for one.
 * It is dismissed on both success and failure before the fragment's callback runs.
 */
package com.ch.ddczjgxc.model.dealer.presenter;

import com.ch.ddczjgxc.base.Constants;
import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.mvp.CompleteListener;
import com.ch.ddczjgxc.base.mvp.presenter.IBasePresenter;
import com.ch.ddczjgxc.model.dealer.DealerFragment;
import com.ch.ddczjgxc.model.dealer.bean.MerchantBean;
import com.ch.ddczjgxc.network.response.BasePagerData;

public class DearlerPresenterImp extends IBasePresenter<DealerFragment> implements IDealerPresenter {

    public DearlerPresenterImp(DealerFragment view) {
        super(view);
    }

    @Override
    public void getSettled(final int pageno, int type, boolean showDialog) {
        // Later pages load without a dialog, so scrolling for more results does not block the
        // screen.
        if (pageno == 1 && showDialog){
            v.showProgressDialog(R.string.waiting);
        }
        getHttpData(getService().getSettled(pageno,Constants.mine.ITEM_COUNT_PER_PAGE,Constants.dealer), new CompleteListener<BasePagerData<MerchantBean>>() {
            @Override
            public void fail(String msg, int code) {
                v.disMissProgress();
                v.getDealeFail(msg);
            }

            @Override
            public void success(BasePagerData<MerchantBean> data, int code) {
                v.disMissProgress();
                // pageno is passed back with the data so the view knows which page this result
                // answers.
                v.getDealerSuccessful(pageno,data);
            }
        });
    }
}
