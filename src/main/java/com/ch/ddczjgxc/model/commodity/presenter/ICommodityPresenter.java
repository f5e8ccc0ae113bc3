package com.ch.ddczjgxc.model.commodity.presenter;

/**
 * 功能：ICommodityPresenter
 */
public interface ICommodityPresenter {
    /**
     * The first argument is used as the page index; onlineType is shifted before sending.
     */
    void getCommodityList(int type , int onlineType);

}
