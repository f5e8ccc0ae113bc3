/*
 * Binds each MerchantBean to a supplier row showing its unit and its area. Taps on the row's
 * content layout become item clicks. setViewData stores the item and its position as tags on that
 * layout and registers the adapter as the layout's click listener. onClick reads those tags back
 * and forwards them to the listener.
 */
package com.ch.ddczjgxc.model.supplier;

import android.content.Context;
import android.view.View;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.ui.adapter.BaseRecycleViewHolder;
import com.ch.ddczjgxc.base.ui.adapter.BaseXDataPagerAdapter;
import com.ch.ddczjgxc.base.ui.adapter.BaseXRecyclerViewAdapter;
import com.ch.ddczjgxc.model.dealer.bean.MerchantBean;

import java.util.List;

class SupplierAdapter extends BaseXDataPagerAdapter<MerchantBean> {
    public SupplierAdapter(int layoutID, List<MerchantBean> list, Context context, BaseXRecyclerViewAdapter.OnItemClickListener<MerchantBean> listener) {
        super(layoutID, list, context, listener);
    }

    @Override
    public void setViewData(BaseRecycleViewHolder holder, MerchantBean item, int position) {
        super.setViewData(holder, item, position);
        holder.setText(R.id.tvCompany, item.getUnit());
        holder.setText(R.id.tvAddress, item.getArea());
        View linearLayout = holder.getView(R.id.ll_content);
        // The tags are rewritten on every bind, so a recycled row always reports the item it
        // currently shows.
        linearLayout.setTag(R.id.tag_item_key, item);
        linearLayout.setTag(R.id.tag_item_position, position);
        linearLayout.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_content:
                // With no listener set, the click is ignored.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick((MerchantBean) v.getTag(R.id.tag_item_key), (Integer) v.getTag(R.id.tag_item_position));
                break;

        }
    }
}
