/*
 * Presenter for the home screen. Each method sends one service request through getHttpData and
 * passes the outcome to the bound view v. logout shows a progress dialog and clears the local
 * profile only after the server accepts the request. getUserInfo merges a few server fields into
 * the shared Constants.mine.USERINFO and saves it. getOrderList asks for the first page of orders.
 */
package com.ch.ddczjgxc.model.home.presenter;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.Constants;
import com.ch.ddczjgxc.base.mvp.CompleteListener;
import com.ch.ddczjgxc.base.mvp.presenter.IBasePresenter;
import com.ch.ddczjgxc.model.home.HomeFragment;
import com.ch.ddczjgxc.model.home.bean.UserInfo;
import com.ch.ddczjgxc.model.order.bean.OrderBean;
import com.ch.ddczjgxc.network.response.BasePagerData;
import com.ch.ddczjgxc.utils.ToastUtil;

public class HomePresenterImp extends IBasePresenter<HomeFragment> implements IHomePresenter {

    @Override
    public void logout() {
        // Both the success and the fail callbacks dismiss this dialog.
        v.showProgressDialog(R.string.waiting);
        getHttpData(getService().logout(), new CompleteListener<String>() {
            @Override
            public void success(String response, int code) {
                v.disMissProgress();
                // The local profile is cleared and saved only after the server confirms, so a
                // failed request leaves the user logged in on the device.
                Constants.mine.USERINFO.logout();
                v.disMissProgress();
                v.onLogoutSuccessful();
            }

            @Override
            public void fail(String err, int code) {
                v.disMissProgress();
                v.onLoutFailed(err);
            }
        });
    }


    @Override
    public void getUserInfo() {
        getHttpData(getService().getUserInfo(), new CompleteListener<UserInfo>() {
            @Override
            public void success(UserInfo userInfo, int code) {
                // 将获取的数据保存到本地用户信息
                Constants.mine.USERINFO.setMobile(userInfo.getMobile());
                // Only mobile, nickname, headpic, createtime and modifytime are copied. Local
                // fields such as logintoken and isLogin keep their values, and save then writes
                // the merged object as the single stored row.
                Constants.mine.USERINFO.setNickname(userInfo.getNickname());
                Constants.mine.USERINFO.setHeadpic(userInfo.getHeadpic());
                Constants.mine.USERINFO.setCreatetime(userInfo.getCreatetime());
                Constants.mine.USERINFO.setModifytime(userInfo.getModifytime());
                Constants.mine.USERINFO.save();
                v.onGetUserInfoSuccessful(userInfo);
            }

            @Override
            public void fail(String err, int code) {
                // A failure only shows an error toast; the view's onGetUserInfoFail is not called.
                ToastUtil.showImageAndText(ToastUtil.Result.ERROR, err);
            }
        });
    }

    @Override
    public void getOrderList() {
        // The page argument is fixed at 1, so each call reloads the first page.
        getHttpData(getService().getOrderList(1), new CompleteListener<BasePagerData<OrderBean>>() {
            @Override
            public void success(BasePagerData<OrderBean> response, int code) {

                v.onGetOrderSuccessful(response);
            }

            // A failed order request produces no callback to the view.
            @Override
            public void fail(String err, int code) {

            }
        });
    }
}
