package com.ch.ddczjgxc.base.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ch.ddczjgxc.R;

/**
 * 通用提示框：标题、内容、取消和确定两个按钮，点击结果交给OnCloseListener（由调用方dismiss）
 */
public class CustomDialog extends Dialog implements View.OnClickListener {
    private String title;
    private String content;
    private OnCloseListener listener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public CustomDialog(Context context, int theme, String title, String content, OnCloseListener listener) {
        super(context, theme);
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(content);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // 取消 → false，确定 → true
        if (v.getId() == R.id.tv_dialog_cancel) {
            listener.onClick(this, false);
        } else if (v.getId() == R.id.tv_dialog_confirm) {
            listener.onClick(this, true);
        }
    }
}
