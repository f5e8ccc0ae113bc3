/*
 * Base RecyclerView adapter that inflates one layout for every view type and binds rows through
 * bindHolder and setViewData. setViewData tags each row root with its item and position, and
 * onClick sends it to the OnItemClickListener after filtering fast double clicks. mData may start
 * null, in which case the count is 0, and setData and the insert helpers create it on demand. The
 * notify* helpers edit the list and post the matching fine-grained change notification.
 */
package com.ch.ddczjgxc.base.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.utils.UserInputUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 回收列表基础Adapter
 */

public abstract class BaseRecyclerViewAdapter<M> extends RecyclerView.Adapter<BaseRecycleViewHolder> implements
        View.OnClickListener {
    protected Context mContext;
    /**
     * One layout serves all rows. viewType is only handed to the holder.
     */
    int layoutId;
    protected OnItemClickListener<M> mOnItemClickListener;
    /**
     * When passed to a constructor, this is the caller's own list. setData and setDataNoNotify
     * replace its contents rather than the object.
     */
    private List<M> mData;

    public void setData(List<M> data) {
        // Copied first: the caller may pass the adapter's own list.
        if (data != null) data = new ArrayList<>(data);
        // The existing list object is reused, so a reference obtained from getData sees the new
        // contents.
        if (mData != null)
            mData.clear();
        else
            mData = new ArrayList<>();
        if (data != null) mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setDataNoNotify(List<M> data) {
        // Unlike setData, this requires non-null input and posts no notification. The caller must
        // notify afterwards.
        data = new ArrayList<>(data);
        if (mData != null)
            mData.clear();
        else
            mData = new ArrayList<>();
        mData.addAll(data);
    }

    public List<M> getData() {
        return mData;
    }

    public BaseRecyclerViewAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    public BaseRecyclerViewAdapter(Context context, int layoutId, List<M> data) {
        this(context, layoutId, data, null);
    }

    public BaseRecyclerViewAdapter(Context context, int layoutId, List<M> data,
                                   OnItemClickListener<M> onItemClickListener) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.mData = data;
        this.mOnItemClickListener = onItemClickListener;
    }

    public final void notifyItemInserted(int position, M data) {
        if (mData == null)
            mData = new ArrayList<>();
        // After the insertion notice, notifyItemChange replaces the element just added with the
        // same data and also posts a change for that position.
        mData.add(position, data);
        notifyItemInserted(position);
        notifyItemChange(position, data);
    }

    public final void notifyItemRangeInserted(int start, List<M> data) {
        if (data == null || data.size() == 0)
            return;
        if (mData == null)
            mData = new ArrayList<>();
        // A start equal to the size appends. With size 4, start 4 is accepted and start 5 throws.
        if (start > mData.size())
            throw new IllegalArgumentException("start必须＜数据源的size");
        notifyItemRangeInserted(start, data.size());
        mData.addAll(start, data);

    }

    public final void notifyItemChange(int position, M data) {
        // Rejects an adapter with no items. The element at position is swapped in place and a
        // change is posted for it.
        if (getItemCount() == 0 || position > getItemCount())
            throw new IllegalArgumentException("先给adapter设置数据吧");
        mData.remove(position);
        mData.add(position, data);
        notifyItemChanged(position);
    }

    public final void notifyItemRangeRemove(int fromPosition, int toPosition) {
        if (mData == null)
            throw new IllegalArgumentException("Adapter 数据为null");
        // toPosition is exclusive. Example: (2, 5) removes items 2, 3 and 4 and reports a count of
        // 3.
        mData.subList(fromPosition, toPosition).clear();
        notifyItemRangeRemoved(fromPosition, toPosition - fromPosition);
    }

    public final void notifyItemRemove(int position) {
        if (mData == null)
            throw new IllegalArgumentException("Adapter 数据为null");
        mData.remove(position);
        notifyItemRemoved(position);
    }


    @Override
    public BaseRecycleViewHolder onCreateViewHolder(ViewGroup parent,
                                                    int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                layoutId, parent, false);
        return new BaseRecycleViewHolder(itemView,viewType);
    }

    @Override
    public final void onBindViewHolder(BaseRecycleViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(BaseRecycleViewHolder holder, int position) {
        setViewData(holder, mData.get(position), position);
    }

    public void setViewData(BaseRecycleViewHolder holder, M data, int position) {
        // Overrides should call super, or the row stops reporting clicks.
        holder.getConvertView().setId(R.id.id_item_view);
        holder.getConvertView().setTag(R.id.tag_item_key, data);
        holder.getConvertView().setTag(R.id.tag_item_position, position);
        holder.getConvertView().setOnClickListener(this);
    }

    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks that UserInputUtil reports as fast double clicks are dropped before dispatch.
        if (UserInputUtil.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.id_item_view:
                if (this.mOnItemClickListener != null) {
                    // Unchecked cast of the item tag set in setViewData, and the position tag is
                    // unboxed from Integer.
                    this.mOnItemClickListener.onItemClick((M) v.getTag(R.id.tag_item_key),
                            (Integer) v.getTag(R.id.tag_item_position));
                }
        }
    }

    public interface OnItemClickListener<M> {
        public void onItemClick(M data, int position);
    }

}
