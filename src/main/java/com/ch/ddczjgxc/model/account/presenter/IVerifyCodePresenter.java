/*
 * Declares the phone verification steps: existence check, code request, code check and
 * mobile-number change.
 */
package com.ch.ddczjgxc.model.account.presenter;

public interface IVerifyCodePresenter {
    void checkMobileExist(final String mobile);
    void requestCode(final String mobile);
    void checkCode(final String mobile, final String code);
    void modifyMobile(final String oldMobile, final String newMobile);
}
