/*
 * A view that draws a stroked 240-degree arc centred in its bounds and turns it by changing a
 * rotation offset between redraws. While isStart is set, each draw adds 15 degrees and schedules
 * the next draw; setProgress adds steps given by the caller. So the arc can spin on its own or be
 * advanced by hand. Stroke width and color come from XML attributes, with 10 px and opaque grey as
 * defaults.
 */
package com.ch.ddczjgxc.base.ui.widget.xrecycleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ch.ddczjgxc.R;

/**
 * 自定义圆圈
 */
public class CircleRotateView extends View {
    Paint mPaint;
    //圆圈宽度
    float strokeWidth = 10;
    //圆圈颜色
    int color = 0xFF666666;
    /**
     * When true, each onDraw schedules the next one.
     */
    boolean isStart = false;
    //圆圈偏移量
    int rotation = 0;

    public CircleRotateView(Context context) {
        this(context, null);
    }

    public CircleRotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleRotateView);
        if (array != null) {
            strokeWidth = array.getDimension(R.styleable.CircleRotateView_stroke_width, strokeWidth);
            color = array.getColor(R.styleable.CircleRotateView_color, color);
            array.recycle();
        }
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(strokeWidth);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int defaultWidth = 0;
        int defaultHeight = 0;
        // EXACTLY uses the given size, AT_MOST caps it at 300 px, and UNSPECIFIED leaves 0;
        // wrap_content inside a 500 px parent measures 300, and inside a 200 px parent it measures
        // 200.
        if (widthMode == MeasureSpec.EXACTLY) {
            defaultWidth = width;
        }

        if (widthMode == MeasureSpec.AT_MOST) {
            defaultWidth = Math.min(width, 300);
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            defaultHeight = height;
        }

        if (heightMode == MeasureSpec.AT_MOST) {
            defaultHeight = Math.min(height, 300);
        }
        setMeasuredDimension(defaultWidth, defaultHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The arc's box is 60% of each side and centred, so a 100×100 view draws within (20,20) to
        // (80,80).
        float circleW = (float) (width * 0.6);
        float circleH = (float) (height * 0.6);
        int startAngle = 290;
        int measureAngle = 240;
        RectF rectF = new RectF((width - circleW) / 2, (height - circleH) / 2, (width + circleW) / 2, (height + circleH) / 2);
        //画圆
        canvas.drawArc(rectF, startAngle + rotation, measureAngle, false, mPaint);
        canvas.rotate(rotation);
        if (isStart) {
            // Adding 15 and invalidating from inside onDraw redraws one step per frame until
            // isStart(false).
            rotation += 15;
            this.postInvalidate();
        }
    }

    public void isStart(boolean start) {
        this.isStart = start;
        this.postInvalidate();
    }

    public void setProgress(int progress) {
        // Steps are added, not set, so positive values turn the arc further and negative ones turn
        // it back.
        rotation += progress;
        this.postInvalidate();
    }

}
