/*
 * Receives a product operation's outcome: its operation code, or an error message.
 */
package com.ch.ddczjgxc.model.commodity.presenter;

public interface IOperateProView {
    void operateSuccessful(int operate);
    void operateFail(String msg);
}
