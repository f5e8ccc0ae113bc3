/*
 * Binds each OrderBean to one row of the order list. setViewData maps the numeric order state to a
 * status label and an optional action label. It then fills in the order number, thumbnail, product
 * name, quantity, SKU, totals, and a price split into whole and decimal parts. Clicks on the row
 * container go to the item listener, with the item and position read back from the view's tags. In
 * both overrides, the base adapter's method runs first.
 */
package com.ch.ddczjgxc.model.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.ui.adapter.BaseRecycleViewHolder;
import com.ch.ddczjgxc.base.ui.adapter.BaseXDataPagerAdapter;
import com.ch.ddczjgxc.base.ui.adapter.BaseXRecyclerViewAdapter;
import com.ch.ddczjgxc.model.order.bean.OrderBean;
import com.ch.ddczjgxc.utils.ImageUtil;

import java.util.List;

public class OrderAdapter extends BaseXDataPagerAdapter<OrderBean> {
    public OrderAdapter(int layoutID, List<OrderBean> list, Context context, BaseXRecyclerViewAdapter.OnItemClickListener listener) {
        super(layoutID, list, context, listener);
    }

    /**
     * The lint check on format-string arguments is turned off for the String.format calls in this
     * method.
     */
    @SuppressLint("StringFormatMatches")
    @Override
    public void setViewData(BaseRecycleViewHolder holder, OrderBean orderBean, int position) {
        super.setViewData(holder, orderBean, position);


        ((TextView) holder.getView(R.id.tv_state)).setTextColor(mContext.getResources().getColor(R.color.C_c40000));
        // States 3, 4 and 7 show the tvOrderStatus action label with matching text, and states 5,
        // 6 and 8 hide it. A state outside 3 to 8 matches no case, so neither tv_state nor
        // tvOrderStatus is set by this switch.
        switch (orderBean.getState()) {
            case 3://待出库
                holder.setText(R.id.tv_state, mContext.getString(R.string.awaiting_shipment));
                holder.setText(R.id.tvOrderStatus, mContext.getString(R.string.send_to_order));
                holder.getView(R.id.tvOrderStatus).setVisibility(View.VISIBLE);
                break;
            case 4://出库中
                holder.setText(R.id.tv_state, mContext.getString(R.string.shipping));
                holder.setText(R.id.tvOrderStatus, mContext.getString(R.string.send_delivery));
                holder.getView(R.id.tvOrderStatus).setVisibility(View.VISIBLE);
                break;
            case 5://出库完毕
                holder.setText(R.id.tv_state, mContext.getString(R.string.shipped));
                holder.getView(R.id.tvOrderStatus).setVisibility(View.GONE);
                break;
            case 6://已完成
                holder.setText(R.id.tv_state, mContext.getString(R.string.order_complete));
                holder.getView(R.id.tvOrderStatus).setVisibility(View.GONE);
                break;
            case 7://换货中
                holder.setText(R.id.tv_state, mContext.getString(R.string.change_product));
                holder.setText(R.id.tvOrderStatus, mContext.getString(R.string.replacement));
                holder.getView(R.id.tvOrderStatus).setVisibility(View.VISIBLE);
                break;
            case 8://换货完成
                holder.setText(R.id.tv_state, mContext.getString(R.string.replace_complete));
                holder.getView(R.id.tvOrderStatus).setVisibility(View.GONE);
                break;
        }
        // The order_number resource is a format string, filled here with the order id.
        holder.setText(R.id.tv_no, String.format(mContext.getString(R.string.order_number), orderBean.getOid()));

        // The bean's picture path is appended to a fixed host prefix to form the image address
        // loaded into iv_thumb.
        ImageUtil.disPlayImage(mContext, "https://www.shop.example" + orderBean.getPic(), holder.getView(R.id.iv_thumb), false);
        holder.setText(R.id.tv_name, orderBean.getProname());
        // The same quantity fills both the per-item count in tv_num and the product count line in
        // tvProCount.
        holder.setText(R.id.tv_num, String.format(mContext.getString(R.string.mine_group_buying_num), orderBean.getNum()));
        holder.setText(R.id.tv_color, String.format(mContext.getString(R.string.mine_group_buying_color), orderBean.getSku()));

        holder.setText(R.id.tvProCount, String.format(mContext.getString(R.string.product_count), orderBean.getNum()));
        holder.setText(R.id.tvTotalPrice, String.format(mContext.getString(R.string.total), orderBean.getTotalprice()));

        // The formatted price is split at the dot into an integer part and a decimal part, e.g.
        // "12.50" shows "12" and ".50". The text must contain a '.', because priceParts[1] is read.
        String[] priceParts = String.format(mContext.getString(R.string.rmb), orderBean.getPrice()).split("\\.");
        holder.setText(R.id.tv_price, priceParts[0]);
        holder.setText(R.id.tv_price_decimal, "." + priceParts[1]);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Only rlContent is handled, and its tags must hold the OrderBean and an Integer
            // position. A missing position tag would throw when it is unboxed to int for
            // onItemClick.
            case R.id.rlContent:
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick((OrderBean) v.getTag(R.id.tag_item_key), (Integer) v.getTag(R.id.tag_item_position));
                break;
        }
    }
}
