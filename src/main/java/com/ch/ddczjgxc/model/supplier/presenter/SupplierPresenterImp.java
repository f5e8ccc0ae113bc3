/*
 * Fetches one page of merchant entries through the shared service, with page size taken from
 * Constants.mine.ITEM_COUNT_PER_PAGE, and hands either the page or the error message back to the
 * fragment. A waiting dialog is shown only for page 1 when the caller asks for it.
 */
package com.ch.ddczjgxc.model.supplier.presenter;

import com.ch.ddczjgxc.base.Constants;
import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.mvp.CompleteListener;
import com.ch.ddczjgxc.base.mvp.presenter.IBasePresenter;
import com.ch.ddczjgxc.model.dealer.bean.MerchantBean;
import com.ch.ddczjgxc.model.supplier.SupplierFragment;
import com.ch.ddczjgxc.network.response.BasePagerData;

public class SupplierPresenterImp extends IBasePresenter<SupplierFragment> implements ISupplierPresenter {
    public SupplierPresenterImp(SupplierFragment fragment) {
        super(fragment);
    }

    @Override
    public void getSettled(int pageNo, int type, boolean isFirstShowProgress) {//获取供应商列表
        // Later pages load without a dialog; both callbacks still call disMissProgress, whether or
        // not a dialog was shown.
        if (pageNo == 1 && isFirstShowProgress) v.showProgressDialog(R.string.waiting);
        getHttpData(getService().getSettled(pageNo, Constants.mine.ITEM_COUNT_PER_PAGE, Constants.supplier), new CompleteListener<BasePagerData<MerchantBean>>() {
            @Override
            public void fail(String msg, int code) {
                v.disMissProgress();
                v.getDealeFail(msg);
            }

            @Override
            public void success(BasePagerData<MerchantBean> bean, int code) {
                v.disMissProgress();
                // pageNo is handed back with the data so the fragment can tell which page arrived.
                v.getDealerSuccessful(pageNo, bean);
            }
        });
    }
}
