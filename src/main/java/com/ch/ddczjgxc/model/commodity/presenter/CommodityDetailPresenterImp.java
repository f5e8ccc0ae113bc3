/*
 * Sends one operation on a product to the server and forwards the outcome to v, through
 * operateSuccessful on success and operateFail on failure.
 */
package com.ch.ddczjgxc.model.commodity.presenter;

import com.ch.ddczjgxc.base.mvp.CompleteListener;
import com.ch.ddczjgxc.base.mvp.presenter.IBasePresenter;
import com.ch.ddczjgxc.base.ui.WebActivity;
import com.ch.ddczjgxc.network.response.BasePagerData;

/**
 * 功能：CommodityDetailPresenterImp
 */
public class CommodityDetailPresenterImp extends IBasePresenter<WebActivity> implements ICommodityDetailPresenter{
    @Override
    public void operatePro(int proid, final int operate) {
        getHttpData(getService().operatePro(proid,operate), new CompleteListener<BasePagerData<String>>() {
            @Override
            public void success(BasePagerData<String> data, int code) {
                // The response body is ignored; only the operate code captured from the call is
                // passed on, so the receiver learns which operation succeeded.
                v.operateSuccessful(operate);
            }

            @Override
            public void fail(String errorMessage, int errorNo){
                v.operateFail(errorMessage);
            }
        });
    }
}
