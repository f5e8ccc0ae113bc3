/*
 * Callbacks that hand the order list view one page of orders, or an error message, tagged with the
 * requested state.
 */
package com.ch.ddczjgxc.model.order.view;

import com.ch.ddczjgxc.model.order.bean.OrderBean;
import com.ch.ddczjgxc.network.response.BasePagerData;

public interface IOrderView {
    void getOrderSuccessful(int state, BasePagerData<OrderBean> data);

    void getOrderFail(int state, String errorMsg);
}
