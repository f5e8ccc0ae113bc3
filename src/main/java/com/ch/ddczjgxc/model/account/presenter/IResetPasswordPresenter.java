/*
 * Declares changing a password from the old one to a new one.
 */
package com.ch.ddczjgxc.model.account.presenter;

public interface IResetPasswordPresenter {
    void resetPassword(String oldPwd, String newPwd);
}
