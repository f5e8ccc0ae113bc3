/*
 * A title bar that inflates its own layout into this frame, binds child views and clicks through
 * ButterKnife, and offers chainable setters. Each setter shows its slot when given a positive
 * resource id or non-empty text, and hides it otherwise. Clicks from the left button, the two
 * right buttons and the right text area all reach onclick, which forwards them by view id to one
 * listener. The right text area and the first right button share the same callback. A red dot next
 * to the first right button is toggled on its own, and it is also hidden when that button is
 * removed.
 */
package com.ch.ddczjgxc.base.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.utils.StringUtil;

/**
 * 标题
 */
public class TitleView extends FrameLayout {
    /**
     * Callbacks for the bar's clickable slots; onRightOneClick fires for both the first right
     * image and the right text.
     */
    public interface OnTitleClickListener {
        void onLeftClick(View view);

        void onRightOneClick(View view);

        void onRightTwoClick(View view);
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_Left)
    ImageButton img_Left;
    @BindView(R.id.img_Right_one)
    ImageButton img_Right_one;
    @BindView(R.id.img_Right_)
    ImageButton img_Right_two;

    @BindView(R.id.fl_right_Text)
    FrameLayout fl_right_Text;
    @BindView(R.id.tv_Right_)
    TextView tv_Right_;

    /**
     * May stay null, and clicks are then dropped.
     */
    OnTitleClickListener onTitleClickListener;
    @BindView(R.id.tv_red_dot)
    View mRedDot;

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void initView(Context context) {
        // Inflating with this frame as root attaches the layout's children directly under it, and
        // binding must come after so the annotated fields point at those children.
        LayoutInflater.from(context).inflate(R.layout.view_title, this);
        ButterKnife.bind(this);
    }

    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        this.onTitleClickListener = onTitleClickListener;
    }

    /**
     * All four ids are wired to this one method, and the switch picks the callback.
     */
    @OnClick({R.id.img_Left, R.id.img_Right_one, R.id.img_Right_, R.id.fl_right_Text})
    public void onclick(View view) {
        // Clicks that arrive before a listener is set are ignored, not queued.
        if (onTitleClickListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_right_Text:
                onTitleClickListener.onRightOneClick(view);
                break;
            case R.id.img_Left:
                onTitleClickListener.onLeftClick(view);
                break;
            case R.id.img_Right_:
                onTitleClickListener.onRightTwoClick(view);
                break;
            case R.id.img_Right_one:
                onTitleClickListener.onRightOneClick(view);
                break;
        }
    }

    @SuppressLint("ResourceType")
    public TitleView setLeftImage(@DrawableRes int leftImage) {
        // A zero or negative id means no image, and GONE removes the button from the layout so it
        // takes no space.
        if (leftImage <= 0) {
            img_Left.setVisibility(GONE);
        } else {
            img_Left.setVisibility(VISIBLE);
            img_Left.setImageResource(leftImage);
        }
        return this;
    }

    @SuppressLint("ResourceType")
    public TitleView setRightTwoImage(@DrawableRes int rightImage) {
        if (rightImage > 0) {
            img_Right_two.setVisibility(VISIBLE);
            img_Right_two.setImageResource(rightImage);
        } else {
            img_Right_two.setVisibility(GONE);
        }
        return this;
    }

    @SuppressLint("ResourceType")
    public TitleView setRightText(@StringRes int rightText) {
        if (rightText > 0) {
            fl_right_Text.setVisibility(VISIBLE);
            tv_Right_.setText(rightText);
        } else {
            fl_right_Text.setVisibility(GONE);
        }
        return this;
    }

    public TitleView setRightTextColor(@ColorRes int color) {
        // From API 23 the two-argument getColor is used with no theme; older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tv_Right_.setTextColor(getResources().getColor(color, null));
        } else {
            tv_Right_.setTextColor(getResources().getColor(color));
        }
        return this;
    }

    @SuppressLint("ResourceType")
    public TitleView setRightOneImage(@DrawableRes int rightImage) {
        if (rightImage > 0) {
            img_Right_one.setVisibility(VISIBLE);
            img_Right_one.setImageResource(rightImage);
        } else {
            img_Right_one.setVisibility(GONE);
            // The red dot belongs to this button, so removing the button also hides the dot.
            mRedDot.setVisibility(GONE);
        }
        return this;
    }

    public TitleView setTitle(String title) {
        // A title that StringUtil.isNotNull rejects hides the title view instead of showing empty
        // text.
        if (StringUtil.isNotNull(title)) {
            tv_title.setVisibility(VISIBLE);
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(GONE);
        }
        return this;
    }

    public TitleView setTitle(int title) {
        if (title > 0) {
            tv_title.setVisibility(VISIBLE);
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(GONE);
        }
        return this;
    }

    public TitleView setTitleColor(int color) {
        tv_title.setTextColor(color);
        return this;
    }

    public String getTitle() {
        // Returns the displayed text trimmed; a hidden title still returns whatever text it last
        // held.
        return tv_title.getText().toString().trim();
    }

    @Override
    public void setBackgroundColor(int color) {
        // When the bar sits in a ViewGroup, the parent takes the color and the bar's own
        // background stays unchanged; only a bar with no such parent colors itself.
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).setBackgroundColor(color);
        } else
            super.setBackgroundColor(color);
    }

    public void setRedDotVisible(boolean visibility) {
        mRedDot.setVisibility(visibility ? VISIBLE : GONE);
    }
}
