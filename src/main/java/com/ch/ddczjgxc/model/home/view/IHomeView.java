/*
 * Callbacks through which the home presenter reports results to the screen, with a success and a
 * failure method for logout, the profile and orders.
 */
package com.ch.ddczjgxc.model.home.view;

import com.ch.ddczjgxc.base.mvp.view.IBaseView;
import com.ch.ddczjgxc.model.home.bean.UserInfo;
import com.ch.ddczjgxc.model.order.bean.OrderBean;
import com.ch.ddczjgxc.network.response.BasePagerData;

public interface IHomeView extends IBaseView {
    void onLogoutSuccessful();
    void onLoutFailed(String err);

    void onGetUserInfoSuccessful(UserInfo userInfo);
    void onGetUserInfoFail(String error);

    void onGetOrderSuccessful(BasePagerData<OrderBean> orderList);
    void onGetOrderFail(String error);
}
