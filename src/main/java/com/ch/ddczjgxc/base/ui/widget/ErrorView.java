/*
 * Empty-state view that inflates a layout with an image, a message and a reload button. Each time
 * it is made visible it picks the image from the network state, and a listener can be attached to
 * the reload button.
 */
package com.ch.ddczjgxc.base.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.utils.NetworkUtil;

/**
 * @description: 错误视图
 */

public class ErrorView extends LinearLayout {

    private Context mContext;
    private OnActionClickListener mOnActionClickListener;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("NewApi")
    public ErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        // Inflated straight into this layout, so the image, text and button become its children.
        LayoutInflater.from(mContext).inflate(R.layout.layout_xrecycleview_empty, this, true);
    }

    public void setErrorType(ErrorType errorType) {
        if (errorType == null) {
            return;
        }
        ImageView iv = findViewById(R.id.img_emptyImg);
        // Any type other than NO_DATA shows the exception image.
        iv.setImageResource(errorType == ErrorType.NO_DATA ? R.mipmap.ic_empty : R.mipmap.ic_exception);
    }

    public void setMessage(String errorMsg) {
        TextView tv = findViewById(R.id.tv_emptyText);
        tv.setText(errorMsg);
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.mOnActionClickListener = listener;
        // The click handler reads the field at tap time, so a later call replaces the listener.
        findViewById(R.id.rtv_reload).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnActionClickListener != null) {
                    mOnActionClickListener.onActionClick();
                }
            }
        });
    }

    public interface OnActionClickListener {
        void onActionClick();
    }

    @Override
    public void setVisibility(int visibility) {
        // Only VISIBLE triggers the check, and it overwrites any type set before; for example,
        // with no connection the NO_NET image is shown whatever was set earlier.
        if (visibility == View.VISIBLE) {
            if (NetworkUtil.isNetworkConnected(getContext())) {
                setErrorType(ErrorType.NO_DATA);
            } else {
                setErrorType(ErrorType.NO_NET);
            }
        }
        super.setVisibility(visibility);
    }


    public enum ErrorType {
        NO_DATA,
        NO_NET
    }
}
