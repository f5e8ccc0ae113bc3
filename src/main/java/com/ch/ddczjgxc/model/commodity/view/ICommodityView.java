/*
 * Receives a product list page or an error, each tagged with the online type that was requested.
 */
package com.ch.ddczjgxc.model.commodity.view;

import com.ch.ddczjgxc.model.commodity.bean.CommodityBean;
import com.ch.ddczjgxc.network.response.BasePagerData;

/**
 * 功能：ICommodityView
 */
public interface ICommodityView {

    void onGetCommoditySuccessful(int onlineType, BasePagerData<CommodityBean> data);

    void onGetCommodityFail(int onlineType, String errorMessage);
}
