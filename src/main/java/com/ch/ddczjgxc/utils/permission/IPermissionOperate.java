/*
 * Abstracts the permission rationale check and the permission request so any host can perform
 * them.
 */
package com.ch.ddczjgxc.utils.permission;

import android.support.annotation.NonNull;

public interface IPermissionOperate {
    boolean exeShouldShowRequestPermissionRationale(@NonNull String permission);

    void exeRequestPermissions(@NonNull String[] permissions, int requestCode);
}
