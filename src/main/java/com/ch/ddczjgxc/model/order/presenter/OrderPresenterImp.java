/*
 * Loads one page of orders for the OrderFragment view and reports it back under the state it was
 * asked for. The page size is fixed by Constants.mine.ITEM_COUNT_PER_PAGE.
 */
package com.ch.ddczjgxc.model.order.presenter;

import com.ch.ddczjgxc.base.Constants;
import com.ch.ddczjgxc.base.mvp.CompleteListener;
import com.ch.ddczjgxc.base.mvp.presenter.IBasePresenter;
import com.ch.ddczjgxc.model.order.OrderFragment;
import com.ch.ddczjgxc.model.order.bean.OrderBean;
import com.ch.ddczjgxc.network.response.BasePagerData;

public class OrderPresenterImp extends IBasePresenter<OrderFragment> implements IorderPresenter {
    @Override
    public void getOderList(int page, final int state, boolean isloadMore) {
        // The server state is the given state plus 3, so state 0 asks for state 3, which
        // OrderAdapter labels awaiting shipment. The callbacks get the original state so the view
        // can tell which list a result belongs to.
        getHttpData(getService().getOrderList(page, Constants.mine.ITEM_COUNT_PER_PAGE, state + 3), new CompleteListener<BasePagerData<OrderBean>>() {
            @Override
            public void fail(String errorMsg, int code) {
                // The progress indicator is dismissed on both paths before the result or error is
                // delivered.
                v.disMissProgress();
                v.getOrderFail(state, errorMsg);
            }

            @Override
            public void success(BasePagerData<OrderBean> data, int code) {
                v.disMissProgress();
                v.getOrderSuccessful(state, data);
            }
        });
    }
}
