/*
 * Declares the login action, taking a mobile number and password.
 */
package com.ch.ddczjgxc.model.account.presenter;

public interface ILoginPresenter {
    void login(final String mobile, final String pwd);
}
