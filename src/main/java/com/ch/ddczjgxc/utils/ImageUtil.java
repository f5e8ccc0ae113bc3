/*
 * Loads images into ImageViews through Glide 3. Every method starts a request bound to the given
 * Context. The plain overload uses Glide's defaults. The other two display overloads share one
 * path where placeholder 0 means none and whole picks fitCenter or centerCrop. The rounded
 * overloads first centre-crop to the view's size, then pass the result through a private
 * transformation that redraws it with round corners of a fixed pixel radius.
 */
package com.ch.ddczjgxc.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * 图片加载 (Glide 3.7.0)
 */
public class ImageUtil {

    public static void disPlayImage(Context context, String url, ImageView imageView) {
        // No placeholder and no explicit scaling, so Glide's default fitting for the target view
        // applies.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * @param whole true 完整显示 (fitCenter，如证件照)，false 裁剪填满 (centerCrop，如列表缩略图)
     */
    public static void disPlayImage(Context context, String url, ImageView imageView, boolean whole) {
        // Passes placeholder 0, which the full overload treats as no placeholder.
        disPlayImage(context, url, imageView, 0, whole);
    }

    /**
     * @param placeholder 占位图，0 为无
     * @param whole       true 完整显示 (fitCenter)，false 裁剪填满 (centerCrop)
     */
    public static void disPlayImage(Context context, String url, ImageView imageView, int placeholder, boolean whole) {
        DrawableRequestBuilder<String> builder = Glide.with(context).load(url);
        // 0 is never a valid resource id, so it serves as the no-placeholder marker.
        if (placeholder != 0) {
            builder = builder.placeholder(placeholder);
        }
        // fitCenter keeps the whole picture inside the view, leaving gaps if the aspect ratios
        // differ; centerCrop fills the view and cuts off the overflow.
        builder = whole ? builder.fitCenter() : builder.centerCrop();
        builder.into(imageView);
    }

    /**
     * 圆角图片
     *
     * @param radius 圆角半径 (px)
     */
    public static void disPlayRoundedImage(Context context, String url, ImageView imageView, int radius) {
        disPlayRoundedImage(context, url, imageView, radius, 0);
    }

    /**
     * 圆角图片
     *
     * @param radius      圆角半径 (px)
     * @param placeholder 占位图，0 为无
     */
    public static void disPlayRoundedImage(Context context, String url, ImageView imageView, int radius, int placeholder) {
        DrawableRequestBuilder<String> builder = Glide.with(context).load(url);
        if (placeholder != 0) {
            builder = builder.placeholder(placeholder);
        }
        // The order matters: CenterCrop first brings the bitmap to the view's size, so the
        // rounding then falls on the visible corners rather than on parts that a later crop would
        // cut away.
        builder.transform(new CenterCrop(context), new RoundedTransformation(context, radius)).into(imageView);
    }

    /**
     * 圆角变换
     */
    private static class RoundedTransformation extends BitmapTransformation {
        private final int radius;

        RoundedTransformation(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // Reuses a pooled bitmap of the same size when one exists; Glide 3's pool returns null
            // when it has none, and then a new bitmap is made.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader paints the source pixels at their own coordinates; ARGB_8888 keeps an
            // alpha channel, so the areas outside the rounded corners stay transparent.
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache key, so results for different radii are cached
            // apart; radius 8 gives "RoundedTransformation(radius=8)".
            return "RoundedTransformation(radius=" + radius + ")";
        }
    }
}
