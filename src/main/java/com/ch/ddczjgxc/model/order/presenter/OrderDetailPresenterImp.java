/*
 * Sends the detail screen's three order actions (shipping out, forwarding and exchange) through
 * the shared getHttpData call. Each result is reported to the attached OrderDetailActivity view v.
 * A failure maps to the matching Fail callback and a success to the matching Successful callback.
 * The returned BasePagerData, the error message and the code are not passed on to the view.
 */
package com.ch.ddczjgxc.model.order.presenter;

import com.ch.ddczjgxc.base.mvp.CompleteListener;
import com.ch.ddczjgxc.base.mvp.presenter.IBasePresenter;
import com.ch.ddczjgxc.model.order.OrderDetailActivity;
import com.ch.ddczjgxc.model.order.bean.OrderBean;
import com.ch.ddczjgxc.network.response.BasePagerData;

public class OrderDetailPresenterImp extends IBasePresenter<OrderDetailActivity> implements IorderDetailPresenter {
    @Override
    public void orderOut(long oid, int instock, String remark) {
        // instock and remark are passed to the service unchanged along with the order id.
        getHttpData(getService().orderOut(oid, instock, remark), new CompleteListener<BasePagerData<OrderBean>>() {
            @Override
            public void fail(String errorMsg, int code) {
                v.orderOutFail();
            }

            @Override
            public void success(BasePagerData<OrderBean> data, int code) {
                v.orderOutSuccessful();
            }
        });
    }

    @Override
    public void sendOrder(long oid, String remark) {
        // Only the order id and the remark go to the service. The view learns the outcome through
        // sendOrderFail or sendOrderSuccessful.
        getHttpData(getService().sendOrder(oid, remark), new CompleteListener<BasePagerData<OrderBean>>() {
            @Override
            public void fail(String errorMsg, int code) {
                v.sendOrderFail();
            }

            @Override
            public void success(BasePagerData<OrderBean> data, int code) {
                v.sendOrderSuccessful();
            }
        });

    }

    @Override
    public void changeOrder(long oid, String remark) {
        // The exchange goes through the service's getChangeOrder method. Its outcome reaches the
        // view as changeOrderFail or changeOrderSuccessful.
        getHttpData(getService().getChangeOrder(oid, remark), new CompleteListener<BasePagerData<OrderBean>>() {
            @Override
            public void fail(String errorMsg, int code) {
                v.changeOrderFail();
            }

            @Override
            public void success(BasePagerData<OrderBean> data, int code) {
                v.changeOrderSuccessful();
            }
        });

    }
}
