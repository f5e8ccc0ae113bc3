/*
 * Switches the fragment shown in a container by hiding the current one and then showing or adding
 * the target, so fragments keep their state instead of being replaced. Both overloads run the same
 * steps and return the target, which the caller keeps as the current fragment for the next switch.
 */
package com.ch.ddczjgxc.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * 隐藏fragment的方法 自定义的工具类
 */

public class FragmentUtil {
    public static Fragment changeFragment(FragmentManager manager, int container_id, Fragment mInstance, Fragment currentF) {
        // Switching to the fragment that is already current does nothing.
        if (mInstance == currentF) {
            return mInstance;
        }
        //如果当前展示的fragment不为空
        if (currentF != null && currentF.isAdded() && !currentF.isHidden()) {
            //则先隐藏
            manager.beginTransaction()
                    .hide(currentF)
                    .commit();
        }
        //查看该fragment是否已经实例化并添加到fragment管理器中，
        if (mInstance.isAdded() && mInstance.isHidden()) {
            //如果是隐藏的，则显示出来
            manager.beginTransaction()
                    .show(mInstance)
                    .commit();
        }

        // Only a fragment not yet added is added to container_id, because adding an already added
        // fragment again would throw. Each step commits its own transaction.
        if (!mInstance.isAdded()) {
            //如果该fragment没有实例化，则添加到fragment管理器中，
            manager.beginTransaction()
                    .add(container_id, mInstance)
                    .commit();
        }
        return mInstance;
    }

    public static Fragment changeFragment(FragmentManager manager, int container_id, Fragment mInstance, Fragment currentF, int delayms) {
        if (mInstance == currentF) {
            return mInstance;
        }
        //如果当前展示的fragment不为空
        if (currentF != null && currentF.isAdded() && !currentF.isHidden()) {
            //则先隐藏
            manager.beginTransaction()
                    .hide(currentF)
                    .commit();
        }
        //查看该fragment是否已经实例化并添加到fragment管理器中，
        if (mInstance.isAdded() && mInstance.isHidden()) {
            //如果是隐藏的，则显示出来
            manager.beginTransaction()
                    .show(mInstance)
                    .commit();
        }

        if (!mInstance.isAdded()) {
            //如果该fragment没有实例化，则添加到fragment管理器中，
            manager.beginTransaction()
                    .add(container_id, mInstance)
                    .commit();
        }
        return mInstance;
    }


}
