/*
 * Permission callback that opens DialogUtil's permission dialog with one stored text when
 * permissions end up denied or otherwise not granted; any other callback is left to subclasses.
 */
package com.ch.ddczjgxc.base.ui.listener;

import com.ch.ddczjgxc.ThisApp;
import com.ch.ddczjgxc.utils.DialogUtil;
import com.ch.ddczjgxc.utils.permission.IPermissionCallBack;

import java.util.List;

/**
 * @description: 权限返回, 简单处理.  带了open setting dialog
 */

public abstract class SimpleIPermissionCallBack implements IPermissionCallBack {
    String permission;


    public SimpleIPermissionCallBack(String permission) {
        this.permission = permission;
    }

    /**
     * The string resource is resolved once, through the application context.
     */
    public SimpleIPermissionCallBack(int resId) {
        this.permission = ThisApp.getContext().getString(resId);
    }

    @Override
    public void onDenied(List<String> denied) {
        DialogUtil.openPermissionDialog(permission);
    }

    @Override
    public void onElse(List<String> notGranted, List<String> denied) {
        DialogUtil.openPermissionDialog(permission);
    }


}
