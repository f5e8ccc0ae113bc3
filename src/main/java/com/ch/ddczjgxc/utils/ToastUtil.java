/*
 * Shows short toasts on the application context. showText and the Result overload both go through
 * showImageAndText with image 0, which shows text only. A non-zero image resource is set above the
 * toast's message text when the toast exposes its standard message view.
 */
package com.ch.ddczjgxc.utils;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ch.ddczjgxc.ThisApp;

/**
 * Toast 工具
 */
public class ToastUtil {

    /**
     * 操作结果
     */
    public enum Result {
        SUCCESS, ERROR
    }

    public static void showText(String text) {
        // Image 0 skips the icon step, so this is a plain text toast.
        showImageAndText(0, text);
    }

    /**
     * imageRes 为 0 时只显示文字；图片放在文字上方
     */
    public static void showImageAndText(int imageRes, String text) {
        Toast toast = Toast.makeText(ThisApp.getContext(), text, Toast.LENGTH_SHORT);
        if (imageRes != 0) {
            View view = toast.getView();
            // getView can be null, and a view may lack the standard message id, so both cases just
            // leave the toast without an icon.
            TextView message = view == null ? null : (TextView) view.findViewById(android.R.id.message);
            if (message != null) {
                // Only the top slot is set, which places the image above the text.
                message.setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0);
            }
        }
        toast.show();
    }

    /**
     * 成功 / 失败提示（没有配套图标，只显示文字）
     */
    public static void showImageAndText(Result result, String text) {
        showImageAndText(0, text);
    }
}
