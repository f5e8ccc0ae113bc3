package com.ch.ddczjgxc.utils.permission;

import java.util.List;

/**
 * 功能：权限获取回调
 */
public interface IPermissionCallBack {
    /**
     * 权限无结果回调
     *
     * @param permissionGranted 权限获取状态
     */
    void onGranted(boolean permissionGranted);

    /**
     * 已拒绝且勾选了"不提醒"
     *
     * @param dontNotAskPermission 不提醒权限
     */
    void onDenied(List<String> dontNotAskPermission);

    /**
     * 用户拒绝权限进行回调
     *
     * @param permissionDenied     已拒绝权限
     * @param dontNotAskPermission 不提醒权限
     */
    void onElse(List<String> permissionDenied, List<String> dontNotAskPermission);
}
