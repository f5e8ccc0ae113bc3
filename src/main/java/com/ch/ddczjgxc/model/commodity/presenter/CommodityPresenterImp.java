/*
 * Requests one page of the product list with a fixed page size, filtered by online state. After
 * hiding its progress indicator, it hands either the page or the error message to v.
 */
package com.ch.ddczjgxc.model.commodity.presenter;

import com.ch.ddczjgxc.base.Constants;
import com.ch.ddczjgxc.base.mvp.CompleteListener;
import com.ch.ddczjgxc.base.mvp.presenter.IBasePresenter;
import com.ch.ddczjgxc.model.commodity.CommodityFragment;
import com.ch.ddczjgxc.model.commodity.bean.CommodityBean;
import com.ch.ddczjgxc.network.response.BasePagerData;

/**
 * 功能：CommodityPresenterImp
 */
public class CommodityPresenterImp extends IBasePresenter<CommodityFragment> implements ICommodityPresenter {
    @Override
    public void getCommodityList(int page ,final int onlinestate) {
        // The filter sent is onlinestate plus 2, so an onlinestate of 0 goes out as 2 and 1 as 3,
        // while both callbacks receive the unshifted value.
        getHttpData(getService().getProductList(page,Constants.mine.ITEM_COUNT_PER_PAGE,onlinestate+2), new CompleteListener<BasePagerData<CommodityBean>>() {
            @Override
            public void success(BasePagerData<CommodityBean> data, int code) {
                v.disMissProgress();
                v.onGetCommoditySuccessful(onlinestate,data);
            }

            @Override
            public void fail(String errorMessage, int errorNo){
                v.disMissProgress();
                v.onGetCommodityFail(onlinestate,errorMessage);
            }
        });
    }
}
