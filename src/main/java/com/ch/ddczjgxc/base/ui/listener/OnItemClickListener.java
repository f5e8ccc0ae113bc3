/*
 * Click callback receiving the view, its position and its item.
 */
package com.ch.ddczjgxc.base.ui.listener;

import android.view.View;

/**
 * @description: 点击事件
 */

public interface OnItemClickListener <T>{
    void onItemClick(View v, int position, T t);
}
