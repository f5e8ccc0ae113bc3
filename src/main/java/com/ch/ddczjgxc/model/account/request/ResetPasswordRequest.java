/*
 * Request body carrying the old and new passwords for a password change.
 */
package com.ch.ddczjgxc.model.account.request;

import com.ch.ddczjgxc.network.request.BaseRequest;

public class ResetPasswordRequest extends BaseRequest {
    public String newPwd;
    public String oldPwd;

    public ResetPasswordRequest(String oldPwd, String newPwd) {
        this.oldPwd = oldPwd;
        this.newPwd = newPwd;
    }
}
