/*
 * Long-click callback with view, position and item, returning a boolean.
 */
package com.ch.ddczjgxc.base.ui.listener;

import android.view.View;

/**
 * @Description: 长点击监听
 */

public interface OnItemLongClickListener<T> {
    boolean onItemLongClick(View v, int position, T t);
}
