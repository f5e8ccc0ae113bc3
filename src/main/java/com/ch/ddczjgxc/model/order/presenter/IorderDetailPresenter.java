/*
 * Declares the three order actions a detail screen can request, each keyed by order id with a
 * remark.
 */
package com.ch.ddczjgxc.model.order.presenter;

public interface IorderDetailPresenter {
    void orderOut(long oid, int instock, String remark);//出库

    void sendOrder(long oid, String remark);//发货至订货

    void changeOrder(long oid, String remark);//换货
}
