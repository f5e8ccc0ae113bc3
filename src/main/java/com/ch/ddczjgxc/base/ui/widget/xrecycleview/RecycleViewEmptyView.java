/*
 * A placeholder for an empty list that shows an image, a message and a reload button. Whenever the
 * device is offline it shows a no-connection message, an exception image and the reload button
 * instead. The configured text and image are stored apart from what is on screen, so the choice
 * between them is made again each time the view is made visible. A reload click goes to the
 * listener when one is set, otherwise to the attached XRecycleView's startFlash.
 */
package com.ch.ddczjgxc.base.ui.widget.xrecycleview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.ThisApp;
import com.ch.ddczjgxc.base.ui.widget.RoundTextView;
import com.ch.ddczjgxc.utils.NetworkUtil;

/**
 * 带刷新的emptyView
 */
public class RecycleViewEmptyView extends LinearLayout implements View.OnClickListener {
    ImageView img_emptyImg;
    TextView textView;
    LinearLayout ll_empty;
    RoundTextView rtv_reload;
    /**
     * Resource id of the normal image; 0 means none.
     */
    @DrawableRes
    int emptyImg;
    /**
     * The normal message, kept even while the no-connection text is on screen.
     */
    String emptyString;
    /**
     * Read from the application context when the view is built.
     */
    public String NO_NET = ThisApp.getContext().getString(R.string.network_no_connection);
    XRecycleView xRecycleView;
    OnReloadClickListener onReloadClickListener;

    public interface OnReloadClickListener {
        void onReload();
    }

    /**
     * XML inflation supplies no text or image, so the image starts invisible until a setter gives
     * one.
     */
    public RecycleViewEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RecycleViewEmptyView(Context context, String emptyText, @DrawableRes int emptyImage, OnReloadClickListener onReloadClickListener) {
        super(context);
        // Assigned before initView, which applies them.
        emptyString = emptyText;
        emptyImg = emptyImage;
        this.onReloadClickListener = onReloadClickListener;
        initView();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    public RecycleViewEmptyView(Context context, String emptyText, @DrawableRes int emptyImage) {
        this(context, emptyText, emptyImage, null);
    }

    public RecycleViewEmptyView(Context context, int emptyTextRes, @DrawableRes int emptyImage) {
        this(context, context.getResources().getString(emptyTextRes), emptyImage);
    }

    @SuppressLint("ResourceType")
    public void initView() {
        // Inflating with this view as root places the layout's children inside it.
        View emptyview = LayoutInflater.from(getContext()).inflate(R.layout.layout_xrecycleview_empty, this);
        textView = emptyview.findViewById(R.id.tv_emptyText);
        ll_empty = findViewById(R.id.ll_empty);
        rtv_reload = emptyview.findViewById(R.id.rtv_reload);
        img_emptyImg = emptyview.findViewById(R.id.img_emptyImg);
        // These setters can already show the offline message and the reload button, but the button
        // is hidden again below.
        if (emptyString != null)
            setEmptyText(emptyString);
        if (emptyImg > 0) {
            setEmptyImg(emptyImg);
        } else {
            img_emptyImg.setVisibility(INVISIBLE);
        }
        rtv_reload.setOnClickListener(this);
        rtv_reload.setVisibility(INVISIBLE);
        // The override acts only on VISIBLE, so this call just hides the view.
        setVisibility(View.INVISIBLE);
        setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }

    @Override
    public void setVisibility(int visibility) {
        // Only showing the view re-checks the network; INVISIBLE and GONE pass straight through
        // without touching the children.
        if (visibility == View.VISIBLE) {
            if (!NetworkUtil.isNetworkConnected(getContext())) {
                textView.setText(NO_NET);
                img_emptyImg.setVisibility(VISIBLE);
                img_emptyImg.setImageResource(R.mipmap.ic_exception);
                rtv_reload.setVisibility(View.VISIBLE);
            } else {
                if (emptyImg == 0) {
                    // INVISIBLE rather than GONE keeps the image's space, so the text does not
                    // move.
                    img_emptyImg.setVisibility(INVISIBLE);
                } else {
                    img_emptyImg.setVisibility(VISIBLE);
                    img_emptyImg.setImageResource(emptyImg);
                }
                textView.setText(emptyString);
                rtv_reload.setVisibility(View.INVISIBLE);
            }
        }
        super.setVisibility(visibility);
    }

    public void setEmptyText(String text) {
        emptyString = text;
        // The given text is stored before the offline swap, so a later setVisibility(VISIBLE) with
        // a connection shows it again.
        if (!NetworkUtil.isNetworkConnected(getContext())) {
            text = NO_NET;
            rtv_reload.setVisibility(VISIBLE);
        }
        textView.setText(text);
    }

    public void setEmptyText(int emptyText) {
        // The resource is resolved to a string for storage, while the id itself goes to the text
        // view.
        emptyString = getContext().getString(emptyText);
        if (!NetworkUtil.isNetworkConnected(getContext())) {
            emptyText = R.string.network_no_connection;
            rtv_reload.setVisibility(VISIBLE);
        }
        textView.setText(emptyText);
    }

    public void setEmptyString(int emptyText) {
        // Only stores the text; it is shown the next time the view is made visible.
        this.emptyString = getContext().getString(emptyText);
    }

    public void setEmptyImg(int resId) {
        emptyImg = resId;
        // Offline, the stored id is kept but the exception image is displayed.
        if (!NetworkUtil.isNetworkConnected(getContext())) {
            resId = R.mipmap.ic_exception;
            rtv_reload.setVisibility(VISIBLE);
        }
        img_emptyImg.setVisibility(VISIBLE);
        img_emptyImg.setImageResource(resId);
    }

    public void setXRecycleView(XRecycleView xRecycleView) {
        this.xRecycleView = xRecycleView;
    }

    public void setOnReloadClickListener(OnReloadClickListener onReloadClickListener) {
        this.onReloadClickListener = onReloadClickListener;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the button is hidden, and nothing happens without an attached
        // XRecycleView, even when a listener is set.
        if (v.getId() == R.id.rtv_reload && rtv_reload.getVisibility() == VISIBLE) {
            if (xRecycleView != null) {
                if (onReloadClickListener != null) {
                    onReloadClickListener.onReload();
                } else
                    xRecycleView.startFlash();
            }
        }

    }
}
