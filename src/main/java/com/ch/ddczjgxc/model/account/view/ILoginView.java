/*
 * Login screen callbacks: user info on success, an error message on failure.
 */
package com.ch.ddczjgxc.model.account.view;

import com.ch.ddczjgxc.base.mvp.view.IBaseView;
import com.ch.ddczjgxc.model.home.bean.UserInfo;

public interface ILoginView extends IBaseView {
    void onLoginSuccessful(UserInfo data);
    void onLoginFailed(String msg);

}
