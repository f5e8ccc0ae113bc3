/*
 * A text view that paints its own rounded rectangle behind the text, either filled or outlined,
 * and swaps that paint's color between a normal and a pressed color during a touch. The
 * two-argument constructor reads the colors, corner radius, outline mode and outline width from
 * XML attributes, and setters can change them later. Each setter rebuilds the shared paint through
 * initBGPaint and then invalidates, so onDraw uses the new state on the next frame.
 */
package com.ch.ddczjgxc.base.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.utils.MathUtil;

/**
 * 圆角自定义按钮
 */
public class RoundTextView extends AppCompatTextView {
    //背景的画笔对象
    Paint mPaint = new Paint();

    //圆角的大小
    float radios;
    //默认背景颜色
    int roundBg;
    //按压的背景颜色
    int pressBg;
    //是否是空心按钮
    boolean isStroke = false;

    //边框宽度
    int strokeWidth = MathUtil.dip2px(getContext(), 1.0F);
    /**
     * Background bounds, rebuilt on every draw from the current size.
     */
    RectF rectF;

    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes missing from XML fall back to these defaults: radius 0, white background,
        // press color 0 (transparent, which setPressBg ignores), filled style, and the 1 dp width
        // from the field initializer.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        radios = a.getDimension(R.styleable.RoundTextView_radios, 0);
        roundBg = a.getColor(R.styleable.RoundTextView_round_bg, Color.WHITE);
        pressBg = a.getColor(R.styleable.RoundTextView_press_bg, Color.TRANSPARENT);
        isStroke = a.getBoolean(R.styleable.RoundTextView_isStroke, false);
        strokeWidth = a.getDimensionPixelSize(R.styleable.RoundTextView_stroke_width, strokeWidth);
        a.recycle();
        initBGPaint(roundBg);
    }

    /**
     * Builds a new paint instead of changing the old one, and reads isStroke and strokeWidth at
     * call time, so those fields must be set first; the width is applied only in outline mode.
     */
    public void initBGPaint(int color) {
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(isStroke ? Paint.Style.STROKE : Paint.Style.FILL);
        if (isStroke) {
            mPaint.setStrokeWidth(strokeWidth);
        }
    }

    /**
     * 设置正常情况下背景色
     *
     * @param roundBg
     */
    public void setRoundBg(int roundBg) {
        this.roundBg = roundBg;
        //背景画笔初始化
        initBGPaint(roundBg);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 3 pixel inset keeps the shape, and any outline centred on its edge, inside the view; a
        // 100×40 view draws from (3,3) to (97,37).
        int inset = 3;
        canvas.save();
        rectF = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        //画背景
        canvas.drawRoundRect(rectF, radios, radios, mPaint);
        canvas.restore();
        // The superclass draws the text after the background, so the text lands on top of it.
        super.onDraw(canvas);
    }

    /**
     * 设置点击效果的背景
     *
     * @param pressBg
     */
    public void setPressBg(int pressBg) {
        // A press color of 0 is ignored, so with the default transparent value a press leaves the
        // normal color in place.
        if (pressBg == 0) {
            return;
        }
        this.pressBg = pressBg;
        //背景画笔初始化
        initBGPaint(pressBg);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down switches to the pressed color, and up or cancel restores the normal one, so the
        // pressed look lasts only as long as the gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setPressBg(pressBg);
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            setRoundBg(roundBg);
        }
        // Returning the superclass result keeps normal click handling.
        return super.onTouchEvent(event);
    }

    @Override
    public void setEnabled(boolean enabled) {
        invalidate();
        super.setEnabled(enabled);
    }

    public void setStroke(boolean enabled) {
        this.isStroke = enabled;
        // Rebuilds with the normal color, so a change made during a press drops the pressed look.
        initBGPaint(roundBg);
        invalidate();
    }

    public void setStrokeWidth(float dp) {
        // The argument is in dp and is converted to pixels before the paint is rebuilt.
        strokeWidth = MathUtil.dip2px(getContext(), dp);
        initBGPaint(roundBg);
        invalidate();
    }
}
