/*
 * Callbacks that tell the order detail screen whether each of its three order actions succeeded or
 * failed.
 */
package com.ch.ddczjgxc.model.order.view;

public interface IOrderDetailView {
    void orderOutSuccessful();//出库

    void orderOutFail();

    void sendOrderSuccessful();//发货至订货

    void sendOrderFail();

    void changeOrderSuccessful();//换货

    void changeOrderFail();
}
