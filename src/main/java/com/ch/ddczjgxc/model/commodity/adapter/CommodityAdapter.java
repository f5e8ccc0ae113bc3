/*
 * Binds product items for the commodity tabs, showing image, name and formatted minimum price, and
 * forwards taps on a row to the item click listener.
 */
package com.ch.ddczjgxc.model.commodity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.ui.adapter.BaseRecycleViewHolder;
import com.ch.ddczjgxc.base.ui.adapter.BaseXDataPagerAdapter;
import com.ch.ddczjgxc.base.ui.adapter.BaseXRecyclerViewAdapter;
import com.ch.ddczjgxc.model.commodity.bean.CommodityBean;
import com.ch.ddczjgxc.utils.ImageUtil;

import java.util.List;

public class CommodityAdapter extends BaseXDataPagerAdapter<CommodityBean> {
    public CommodityAdapter(int layout, List<CommodityBean> data, Context context, BaseXRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        super(layout, data, context, onItemClickListener);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void setViewData(BaseRecycleViewHolder holder, CommodityBean item, int position) {
        super.setViewData(holder, item, position);
        // Loads the first entry of piclist after a fixed host prefix, so piclist must have at
        // least one entry or get(0) throws.
        ImageUtil.disPlayImage(mContext, "https://www.mall.example"
                        + item.getPiclist().get(0), holder.getView(R.id.img_inventory_warning)
                , false);
        holder.setText(R.id.tv_inventory_name, item.getName());
        // The price is formatted through the rmb string resource and drawn in C_c40000, and the
        // img_inventory view is hidden for products.
        holder.setText(R.id.tv_inventory_count, String.format(mContext.getString(R.string.rmb), item.getMinprice()));
        ((TextView) holder.getView(R.id.tv_inventory_count)).setTextColor(mContext.getResources().getColor(R.color.C_c40000));
        holder.getView(R.id.img_inventory).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Row taps read the item and its position from view tags, which must already be set on
            // the view; without a listener nothing happens.
            case R.id.rlContent:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick((CommodityBean) view.getTag(R.id.tag_item_key), (int) view.getTag(R.id.tag_item_position));
                }
                break;
        }
    }
}
