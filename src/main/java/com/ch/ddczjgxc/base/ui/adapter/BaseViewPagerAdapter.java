/*
 * Base PagerAdapter that turns each element of a list into a page, either by inflating layoutId
 * and tagging the view for clicks, or, when layoutId is 0, by asking a subclass for the view
 * through initViewAndBind. Tagged pages report clicks through onClick, which reads the item and
 * position back from the view tags and passes them to onItemClickListener. replaceAll refills the
 * list and notifies the pager, and image loading is handed to ImageUtil.
 */
package com.ch.ddczjgxc.base.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: ViewPager的adapter
 */

public abstract class BaseViewPagerAdapter<T> extends PagerAdapter implements View.OnClickListener {
    /**
     * May be null; getCount then reports no pages.
     */
    protected List<T> data;

    /**
     * Stays 0 unless a constructor sets it, and 0 selects the initViewAndBind path.
     */
    private int layoutId;

    protected OnItemClickListener onItemClickListener;

    public void setData(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    public BaseViewPagerAdapter() {
        super();
    }

    public BaseViewPagerAdapter(List<T> data) {
        super();
        this.data = data;
    }

    public BaseViewPagerAdapter(List<T> data, int layoutId) {
        super();
        this.data = data;
        this.layoutId = layoutId;
    }

    public BaseViewPagerAdapter(List<T> data, int layoutId, OnItemClickListener onItemClickListener) {
        super();
        this.data = data;
        this.layoutId = layoutId;
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void onClick(View v) {
        // Only views tagged by instantView carry this id, so other views never reach the listener.
        if (v.getId() == R.id.id_item_view && onItemClickListener != null) {
            onItemClickListener.onItemClick(v.getTag(R.id.tag_item_key), (int) v.getTag(R.id.tag_item_position));
        }
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild the pages from the new items.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // A position past the end wraps around: with 3 items, position 7 gives 7 % 3 = 1.
        position = position % data.size();
        T t = data.get(position);
        View view;
        if (layoutId != 0) {
            // Inflated with no parent, so the view is attached only by the addView call below.
            view = LayoutInflater.from(container.getContext()).inflate(layoutId, null);
            instantView(view, t, position);
        } else {
            view = initViewAndBind(t, position);
        }
        container.addView(view);
        return view;
    }

    /**
     * Sets the id and tags that onClick reads back; an override that binds data must still call
     * this to keep click dispatch.
     */
    public void instantView(View v, T t, int position) {
        v.setId(R.id.id_item_view);
        v.setTag(R.id.tag_item_key, t);
        v.setTag(R.id.tag_item_position, position);

        v.setOnClickListener(this);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the View that instantiateItem returned.
        container.removeView((View) object);
    }

    /**
     * 设置要显示的数据,依具体的布局适配
     */
    public View initViewAndBind(T t, int position) {
        return null;
    }

    /**
     * The field holds this type raw, so onClick hands over the tag without a cast to T.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(T t, int position);
    }

    /**
     * 显示图片
     *
     * @param context
     * @param imageView
     * @param imgUrl
     */
    protected void displayImage(Context context, ImageView imageView, String imgUrl) {
        ImageUtil.disPlayImage(context, imgUrl, imageView);
    }

    /**
     * 显示图片
     *
     * @param context
     * @param imageView
     * @param imgUrl
     * @param holderId  占位图
     */
    protected void displayImage(Context context, ImageView imageView, String imgUrl, int holderId) {
        ImageUtil.disPlayImage(context, imgUrl, imageView, holderId, false);
    }


    /**
     * 替换全部数据
     */
    public void replaceAll(List<T> list) {
        // An existing list is cleared and refilled rather than replaced, so a list passed in
        // earlier changes too. The new items are copied first, as they may be that same list.
        if (list != null) list = new ArrayList<>(list);
        // A null list is created here, so data is never null after this call.
        if(data == null){
            data = new ArrayList<>();
        }else {
            data.clear();
        }
        if (list != null && list.size() > 0) {
            data.addAll(list);
        }
        notifyDataSetChanged();

    }
}
