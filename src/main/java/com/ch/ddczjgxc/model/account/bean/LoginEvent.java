/*
 * Carries one login outcome through EventBus; LoginActivity posts it with true after the user is
 * stored.
 */
package com.ch.ddczjgxc.model.account.bean;

/**
 * 登录结果事件 (EventBus)
 */
public class LoginEvent {
    private boolean success;

    public LoginEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
