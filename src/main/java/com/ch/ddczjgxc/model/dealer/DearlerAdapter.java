/*
 * Fills each merchant row with the company (unit) and area text. Taps on the row's ll_content
 * container become item-click callbacks that carry the merchant and its position.
 */
package com.ch.ddczjgxc.model.dealer;

import android.content.Context;
import android.view.View;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.ui.adapter.BaseRecycleViewHolder;
import com.ch.ddczjgxc.base.ui.adapter.BaseXDataPagerAdapter;
import com.ch.ddczjgxc.base.ui.adapter.BaseXRecyclerViewAdapter;
import com.ch.ddczjgxc.model.dealer.bean.MerchantBean;

import java.util.List;

/*经销商列表适配器*/
public class DearlerAdapter extends BaseXDataPagerAdapter<MerchantBean> {
    public DearlerAdapter(int layoutId, List<MerchantBean> data, Context context, BaseXRecyclerViewAdapter.OnItemClickListener<MerchantBean> onItemClickListener) {
        super(layoutId, data, context, onItemClickListener);
    }

    @Override
    public void setViewData(BaseRecycleViewHolder holder, MerchantBean item, int position) {
        super.setViewData(holder, item, position);
        holder.setText(R.id.tvCompany, item.getUnit());
        holder.setText(R.id.tvAddress, item.getArea());
        // The item and position are stored as tags on the view because the adapter itself is the
        // click listener for every row. The position recorded is the one at bind time.
        View view = holder.getView(R.id.ll_content);
        view.setTag(R.id.tag_item_key, item);
        view.setTag(R.id.tag_item_position, position);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_content) {
            // With no listener set, a tap on the row gets only the base class handling.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick((MerchantBean) v.getTag(R.id.tag_item_key), (Integer) v.getTag(R.id.tag_item_position));
            }
        }
    }

}
