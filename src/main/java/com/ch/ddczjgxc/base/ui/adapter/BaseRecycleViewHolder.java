/*
 * Row holder for RecyclerView that caches child lookups by id in a SparseArray, so getView calls
 * findViewById only until the id is found. The setText and setImageRes helpers go through getView
 * and return the holder for chaining. disPlayImage hands image loading to ImageUtil and returns
 * the ImageView.
 */
package com.ch.ddczjgxc.base.ui.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ch.ddczjgxc.utils.ImageUtil;

public class BaseRecycleViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews;
    private View mConvertView;

    public BaseRecycleViewHolder(View itemView,int viewType) {
        super(itemView);
        this.mConvertView = itemView;
        this.mViews = new SparseArray<>();
        this.viewType = viewType;
    }

    private int viewType;

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = this.mViews.get(id);
        // A cached null counts as a miss, so an id that is absent from the row is searched again
        // on each call.
        if (view == null) {
            view = this.mConvertView.findViewById(id);
            this.mViews.put(id, view);
        }
        // The cast is unchecked. Asking for the wrong type fails with ClassCastException at the
        // caller's assignment.
        return (T) view;
    }

    public BaseRecycleViewHolder setText(int id, String text) {
        ((TextView) this.getView(id)).setText(text);
        return this;
    }

    public BaseRecycleViewHolder setText(int id, int resId) {
        ((TextView) this.getView(id)).setText(resId);
        return this;
    }

    public BaseRecycleViewHolder setText(int id, int resId,Context context) {
        // Resolves the string through the given context and then uses the String overload.
        return setText(id,context.getString(resId));
    }

    public BaseRecycleViewHolder setImageRes(int id, int resId) {
        ((ImageView) this.getView(id)).setImageResource(resId);
        return this;
    }

    public BaseRecycleViewHolder setImageRes(int id, String resId) {
        ImageView image = this.getView(id);
        return this;
    }

    /**
     * Returns the ImageView rather than the holder, so this call ends a chain.
     */
    public ImageView disPlayImage(@IdRes int id, String imgUrl,Context context) {
        ImageView image = this.getView(id);
        ImageUtil.disPlayImage(context,imgUrl,image);
        return image;
    }
    public ImageView disPlayImage(ImageView imageView, String imgUrl,Context context) {

        ImageUtil.disPlayImage(context,imgUrl,imageView);
        return imageView;
    }


    public View getConvertView() {
        return this.mConvertView;
    }
}
