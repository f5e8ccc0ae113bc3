/*
 * Adds page counters to BaseXRecyclerViewAdapter so a list can decide whether to request more
 * data; the constructors only forward their arguments.
 */
package com.ch.ddczjgxc.base.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;

import java.util.List;

public class BaseXDataPagerAdapter<T> extends BaseXRecyclerViewAdapter<T> {


    /**
     * Both counters are set together through setPageCount and start at 0.
     */
    protected int mCurrentPage = 0;

    protected int mTotalPage = 0;

    public BaseXDataPagerAdapter(@LayoutRes int layoutId) {
        super(layoutId);
    }

    public BaseXDataPagerAdapter(@LayoutRes int layoutId, Context mContext) {
        super(layoutId,  mContext);
    }

    public BaseXDataPagerAdapter(@LayoutRes int layoutId, Context mContext, OnItemClickListener mOnItemClickListener) {
        super(layoutId, mContext, mOnItemClickListener);
    }

    public BaseXDataPagerAdapter(@LayoutRes int layoutId,  Context mContext, List<T> datas) {
        super(layoutId,  mContext, datas);
    }

    public BaseXDataPagerAdapter(@LayoutRes int layoutId, List<T> datas, Context mContext, OnItemClickListener mOnItemClickListener) {
        super(layoutId, datas, mContext, mOnItemClickListener);
    }


    /**
     * True while pages remain: current 2 of total 5 gives true, and the default 0 of 0 gives
     * false.
     */
    public boolean isCanLoadMore() {
        return mCurrentPage < mTotalPage;
    }

    public int getCurrentPage() {

        return mCurrentPage;
    }

    public void setPageCount(int mCurrentPage, int mTotalPage) {
        this.mCurrentPage = mCurrentPage;
        this.mTotalPage = mTotalPage;
    }
}
