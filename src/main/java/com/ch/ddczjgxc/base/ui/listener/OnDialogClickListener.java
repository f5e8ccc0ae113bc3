/*
 * Callback reporting a dialog button choice as one confirm flag.
 */
package com.ch.ddczjgxc.base.ui.listener;

/**
 * @description: dialog的监听
 */

public interface OnDialogClickListener {
    void onClick(boolean confirm);
}
