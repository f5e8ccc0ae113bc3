/*
 * Declares the request for one page of orders filtered by a state value.
 */
package com.ch.ddczjgxc.model.order.presenter;

public interface IorderPresenter {
    //获取订单列表
    void getOderList(int page, int state, boolean refresh);

}
