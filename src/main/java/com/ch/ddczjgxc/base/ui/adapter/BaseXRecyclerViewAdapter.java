/*
 * Base XRecycleView adapter that tags each bound item view with its data and position and routes
 * taps on it to an OnItemClickListener. setViewData sets the tags, onClick drops rapid repeat taps
 * and reads the tags back, and the constructors only store the context, listener and initial data.
 */
package com.ch.ddczjgxc.base.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.ui.widget.xrecycleview.XRecycleView;
import com.ch.ddczjgxc.utils.UserInputUtil;

import java.util.List;

public abstract class BaseXRecyclerViewAdapter<T> extends XRecycleView.XRecycleViewAdapter<T> implements View.OnClickListener {

    protected Context mContext;

    public BaseXRecyclerViewAdapter(@LayoutRes int layoutId) {
        super(layoutId);
    }


    public BaseXRecyclerViewAdapter(@LayoutRes int layoutId, Context mContext) {
        super(layoutId);
        this.mContext = mContext;
    }

    public BaseXRecyclerViewAdapter(@LayoutRes int layoutId, Context mContext, OnItemClickListener mOnItemClickListener) {
        super(layoutId);
        this.mContext = mContext;
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public BaseXRecyclerViewAdapter(@LayoutRes int layoutId, List<T> datas, Context mContext, OnItemClickListener mOnItemClickListener) {
        super(layoutId, datas);
        this.mContext = mContext;
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public BaseXRecyclerViewAdapter(@LayoutRes int layoutId, Context mContext, List<T> datas) {
        super(layoutId, datas);
        this.mContext = mContext;
    }

    /**
     * May stay null; taps are then ignored.
     */
    protected OnItemClickListener<T> mOnItemClickListener;

    @Override
    public void setViewData(BaseRecycleViewHolder holder, T data, int position) {
        holder.itemView.setId(R.id.id_item_view);
        holder.itemView.setTag(R.id.tag_item_key, data);
        holder.itemView.setTag(R.id.tag_item_position, position);
        holder.itemView.setOnClickListener(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        // Taps that UserInputUtil.isFastDoubleClick flags are dropped before any listener runs.
        if (UserInputUtil.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.id_item_view && mOnItemClickListener != null) {
            // The position is the one stored at bind time.
            mOnItemClickListener.onItemClick((T) v.getTag(R.id.tag_item_key), (int) v.getTag(R.id.tag_item_position));
        }
    }


    public interface OnItemClickListener<T> {
        void onItemClick(T t, int position);
    }

}
