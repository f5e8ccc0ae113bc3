/*
 * Centred loading dialog with an optional message and a DialogLoadingView animation. The public
 * constructor builds the content and sets up the window, show updates the message and starts the
 * animation before showing, and dismissal stops it. The dialog keeps itself registered as the
 * platform dismiss listener and calls any listener set by the caller from onDismiss.
 */
package com.ch.ddczjgxc.base.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ch.ddczjgxc.R;

/**
 * @description: 自定义的dialog
 */

public class CustomProgressDialog extends AppCompatDialog implements DialogInterface.OnDismissListener {
    private TextView tv_msg;
    private DialogLoadingView img_loading;


    private OnDismissListener onDismissListener;


    public CustomProgressDialog(Context context, String message) {
        // Chains to the private constructor to apply the custom_Progress theme before the layout
        // is set.
        this(context, R.style.custom_Progress);
        setContentView(R.layout.dialog_custom_progress);

        tv_msg = findViewById(R.id.tv_message);
        img_loading = findViewById(R.id.img_loading);

        if (message == null) {
            // hide tv_msg
            tv_msg.setVisibility(View.GONE);
        } else {
            tv_msg.setVisibility(View.VISIBLE);
            tv_msg.setText(message);
        }

        // set layout params
        getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        // A light 0.2 dim behind the dialog, on a 0 to 1 scale.
        wlp.dimAmount = 0.2f;
        getWindow().setAttributes(wlp);

        // Routes through the override below, which also stores this dialog as the outside
        // listener.
        setOnDismissListener(this);
    }

    private CustomProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public CustomProgressDialog show(String message) {
        // A null message hides the text; any other text is shown and set.
        if (message == null) {
            // hide tv_msg
            if (tv_msg.getVisibility() == View.VISIBLE) {
                tv_msg.setVisibility(View.GONE);
            }
        } else {
            if (tv_msg.getVisibility() == View.GONE) {
                tv_msg.setVisibility(View.VISIBLE);
            }
            tv_msg.setText(message);
        }

        // Checked so a repeat show does not restart a running animation.
        if (!img_loading.isRunning()) {
            // start loading anim
            img_loading.startAnimation();
        }
        super.show();
        return this;
    }

    @Override
    public void setOnDismissListener(@Nullable OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        super.setOnDismissListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The self check stops onDismiss from calling itself when no outside listener was set.
        if (onDismissListener != null && onDismissListener != this) {
            onDismissListener.onDismiss(dialog);
        }
        // stop anim
        stopAnim();
    }

    private void stopAnim() {
        img_loading.stopAnimation();
    }
}
