/*
 * Callback taking a dialog choice index together with its text content.
 */
package com.ch.ddczjgxc.model.common.presenter;

public interface IOrderDialogListener {
    void onDialogOnclickListener(int which, String content);
}
