/*
 * Declares the one paged merchant-list request that a dealer presenter must offer.
 */
package com.ch.ddczjgxc.model.dealer.presenter;

public interface IDealerPresenter {

    void getSettled(int pageno,int type,boolean showDialog);

}
