/*
 * Base ListView adapter over a list that the caller supplies and the adapter edits in place.
 * getView inflates a getLayoutId row on first use, creates a holder by reflection from
 * getViewHolderClass and stores it as the row's tag, then reuses that holder for recycled rows.
 * setItemView tags each row root with its item and position and routes clicks through onClick to
 * the OnItemClickListener. The mutators change mList and then call notifyDataSetChanged, and the
 * page counters are only stored for isCanLoadMore.
 */
package com.ch.ddczjgxc.base.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ch.ddczjgxc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 的Adapter基类
 * T  数据的Bean类型
 */
public abstract class BaseListViewAdapter<T> extends BaseAdapter implements View.OnClickListener {
    /**
     * Resolved once in the constructor by calling the abstract getViewHolderClass. An override
     * runs before the subclass's own fields are initialised, so it must not rely on them.
     */
    private Class<?> mViewHolderClass;
    /**
     * The caller's list object itself, not a copy. Outside changes show up after the next notify.
     */
    protected List<T> mList;
    /**
     * -1 means nothing is selected. Subclasses read this value when binding rows.
     */
    protected int mSelectedIndex = -1;
    protected int mCurrentPage = 0;
    protected int mTotalPage = 0;
    protected OnItemClickListener mOnItemClickListener;
    protected Context mContext;

    public BaseListViewAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
        mViewHolderClass = getViewHolderClass();
    }

    public BaseListViewAdapter(Context context, List<T> list,
                               OnItemClickListener onItemClickListener) {
        mContext = context;
        mList = list;
        mViewHolderClass = getViewHolderClass();
        this.mOnItemClickListener = onItemClickListener;
    }

    public static class BaseViewHolder {
        public View rootView;

        public void setViews(View layout) {
            this.rootView = layout;
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    protected abstract Class<?> getViewHolderClass();

    protected abstract int getLayoutId();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (mViewHolderClass == null) {
            return null;
        }
        View view = null;
        try {
            BaseViewHolder holder;
            if (convertView == null) {
                // Inflated without a parent, so layout params on the row's XML root are not
                // applied.
                convertView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
                if (convertView == null) {
                    return null;
                } else {
                    // The holder class needs an accessible no-argument constructor. If it has
                    // none, the exception is caught below and getView returns null.
                    holder = (BaseViewHolder) mViewHolderClass.newInstance();
                    holder.setViews(convertView);
                    convertView.setTag(holder);
                }
            } else {
                holder = (BaseViewHolder) convertView.getTag();
            }
            // Overrides should call super, or the row loses its click tagging.
            setItemView(position, holder);
            view = convertView;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        // Null when any of the caught failures happened.
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_item_view:
                if (this.mOnItemClickListener != null) {
                    // The position tag is stored as a boxed Integer by setItemView and unboxed
                    // here.
                    this.mOnItemClickListener.onItemClick(v.getTag(R.id.tag_item_key),
                            (Integer) v.getTag(R.id.tag_item_position));
                }
                break;
        }
    }

    public void setSelectedIndex(int position) {
        mSelectedIndex = position;
        notifyDataSetChanged();
    }

    protected void setItemView(int position, BaseViewHolder viewHolder) {
        // Every row gets the same id so onClick can recognise it. The item and position travel in
        // the tags.
        viewHolder.rootView.setId(R.id.id_item_view);
        viewHolder.rootView.setTag(R.id.tag_item_key, mList.get(position));
        viewHolder.rootView.setTag(R.id.tag_item_position, position);
        viewHolder.rootView.setOnClickListener(this);
    }


    public boolean isCanLoadMore() {
        // Example: with page 2 of 5 it returns true, and with page 5 of 5 it returns false.
        return mCurrentPage < mTotalPage;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public void setPageCount(int currentPage, int totalPage) {
        this.mCurrentPage = currentPage;
        this.mTotalPage = totalPage;
    }

    public void add(T item) {
        if (item == null) return;
        mList.add(item);
        notifyDataSetChanged();
    }

    public void add(int index, T item) {
        if (item == null) return;
        // The index is clamped: a negative value becomes 0, and a value at or past the end
        // appends. With size 3 and index 10, the item lands at 3.
        if (index < 0) {
            index = 0;
        }
        if (index >= mList.size()) {
            mList.add(item);
        } else {
            mList.add(index, item);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<T> item) {
        if (item == null) return;
        mList.addAll(item);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        // Null items and items not in the list are ignored. remove(Object) drops only the first
        // equal element.
        if (item == null || !mList.contains(item))
            return;
        mList.remove(item);
        notifyDataSetChanged();

    }

    public void replace(@Nullable List<T> item) {
        // Copied first: the caller may pass the adapter's own list.
        if (item != null) item = new ArrayList<>(item);
        mList.clear();
        if (item != null)
            mList.addAll(item);
        notifyDataSetChanged();
    }

    public void removeAt(int index) {
        // An empty list is a no-op. The index is clamped into [0, size-1]: with size 3, index -2
        // removes the first item and index 7 removes the last.
        if (mList.size() == 0)
            return;
        if (index < 0) {
            index = 0;
        }
        if (index > mList.size() - 1) {
            index = mList.size() - 1;
        }
        mList.remove(index);
        notifyDataSetChanged();
    }


    public void clear() {
        // The notify is skipped when the list is already empty.
        if (mList.size() == 0)
            return;

        mList.clear();
        notifyDataSetChanged();
    }


    /**
     * This T is separate from the adapter's T. The field uses the raw type, so the item arrives as
     * Object.
     */
    public interface OnItemClickListener<T> {
        public void onItemClick(T item, int position);
    }
}
