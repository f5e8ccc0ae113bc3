/*
 * Request body for account calls; each constructor fills only the fields one call needs and leaves
 * the rest null, for example mobile alone, or mobile with smscode.
 */
package com.ch.ddczjgxc.model.account.request;

import com.ch.ddczjgxc.network.request.BaseRequest;

public class AccountRequest extends BaseRequest {
    public String mobile;
    public String password;
    public String smscode;
    public String devicetoken;
    /**
     * Stays 0 unless the four-argument constructor sets it.
     */
    public int devicetype = 0;

    public AccountRequest(String mobile) {
        this.mobile = mobile;
    }

    public AccountRequest(String mobile, String smscode) {
        this.mobile = mobile;
        this.smscode = smscode;
    }

    public AccountRequest(String mobile, String password, int devicetype, String devicetoken) {
        this.mobile = mobile;
        this.password = password;
        this.devicetype = devicetype;
        this.devicetoken = devicetoken;
    }

    public AccountRequest(String mobile, String password, String smscode) {
        this.mobile = mobile;
        this.password = password;
        this.smscode = smscode;
    }
}
