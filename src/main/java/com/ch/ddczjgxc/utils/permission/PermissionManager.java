/*
 * Checks runtime permissions through a lazily created singleton; the static check needs no
 * instance. It walks the given permissions in order and returns false at the first one not
 * granted, so true means all were granted.
 */
package com.ch.ddczjgxc.utils.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 权限管理
 */
public class PermissionManager {
    private static PermissionManager instance;

    private PermissionManager() {
    }

    public static PermissionManager get() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    /**
     * 全部已授权时返回 true
     */
    public static boolean checkPermissions(Context context, String... permissions) {
        // With no permissions passed, the loop does not run and the result is true.
        for (String permission : permissions) {
            // ContextCompat performs the check the same way on every API level, so callers need no
            // version branch.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 权限申请结果。应用内没有发起申请的地方，所以没有待回调的请求，这里不做处理
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, IPermissionOperate operate) {
    }
}
