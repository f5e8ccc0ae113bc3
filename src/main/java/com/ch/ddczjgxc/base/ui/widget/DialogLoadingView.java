package com.ch.ddczjgxc.base.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ch.ddczjgxc.base.ui.widget.xrecycleview.CircleRotateView;

/**
 * 加载框里转动的圆圈（dialog_custom_progress 的 img_loading）
 */
public class DialogLoadingView extends CircleRotateView {
    private boolean running;

    public DialogLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isRunning() {
        return running;
    }

    public void startAnimation() {
        running = true;
        isStart(true);
    }

    public void stopAnimation() {
        running = false;
        isStart(false);
    }
}
