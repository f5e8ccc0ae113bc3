/*
 * Adjusts system UI: one method turns on dark status-bar icons where the platform supports it, the
 * other narrows each tab of a TabLayout by setting pixel margins converted from dp.
 */
package com.ch.ddczjgxc.utils;

import android.app.Activity;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

/**
 * 界面工具
 */
public class UIUtil {

    /**
     * 状态栏浅色模式（深色图标），API 23 起
     */
    public static void statusBarLightMode(Activity activity) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older versions are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // ORing keeps the flags already set on the decor view instead of replacing them.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 给每个 tab 设左右外边距 (dp)，以缩短指示条。support 28 中 TabLayout 的第 0 个子 View 是 tab 条，其子 View 即各 tab
     */
    public static void setTabLayoutIndicatorWidth(TabLayout tabLayout, int leftDip, int rightDip) {
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        if (tabStrip == null) {
            return;
        }
        // Converted once before the loop; at density 2.0 a value of 10 dp becomes 20 px.
        int left = MathUtil.dip2px(tabLayout.getContext(), leftDip);
        int right = MathUtil.dip2px(tabLayout.getContext(), rightDip);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            // Assumes each tab's layout params are MarginLayoutParams; any other type would throw
            // ClassCastException.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
            params.leftMargin = left;
            params.rightMargin = right;
            // Setting the params back requests a new layout, so the margins take effect.
            tabView.setLayoutParams(params);
            tabView.invalidate();
        }
    }
}
