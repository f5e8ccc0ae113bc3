package com.ch.ddczjgxc.model.commodity.presenter;

/**
 * 功能：ICommodityPresenter
 */
public interface ICommodityPresenter {
    /**
     * onlineType is shifted before sending.
     */
    void getCommodityList(int page , int onlineType);

}
