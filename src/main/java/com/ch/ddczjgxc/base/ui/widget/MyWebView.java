package com.ch.ddczjgxc.base.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 开启JavaScript的WebView，loadData(String) 直接显示html文本
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    /**
     * 显示html文本
     */
    public void loadData(String html) {
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
