/*
 * Logs a user in: hashes the password, sends an account request through the HTTP service, and
 * reports the returned user info or the error message back through the login callbacks.
 */
package com.ch.ddczjgxc.model.account.presenter;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.Constants;
import com.ch.ddczjgxc.base.mvp.CompleteListener;
import com.ch.ddczjgxc.base.mvp.presenter.IBasePresenter;
import com.ch.ddczjgxc.model.account.request.AccountRequest;
import com.ch.ddczjgxc.model.account.view.ILoginView;
import com.ch.ddczjgxc.model.home.bean.UserInfo;
import com.ch.ddczjgxc.utils.StringUtil;

public class LoginPresenterImp extends IBasePresenter<ILoginView> implements ILoginPresenter {
    public LoginPresenterImp(ILoginView view) {
        super(view);
    }

    @Override
    public void login(final String mobile, final String pwd) {
        v.showProgressDialog(R.string.waiting);
        // The password is sent as its MD5 hash, with device type 0 and the stored device token;
        // getHttpData runs the service call and hands the outcome to the listener below.
        getHttpData(getService().login(new AccountRequest(mobile, StringUtil.toMD5(pwd),
                0, Constants.mine.DEVICE_TOKEN)),
                new CompleteListener<UserInfo>() {
                    @Override
                    public void success(UserInfo data, int code) {
                        // Both callbacks dismiss the progress dialog before reporting, so it
                        // closes whichever way the call ends.
                        v.disMissProgress();
                        v.onLoginSuccessful(data);
                    }

                    @Override
                    public void fail(String msg, int code) {
                        v.disMissProgress();
                        v.onLoginFailed(msg);
                    }
                });
    }
}
