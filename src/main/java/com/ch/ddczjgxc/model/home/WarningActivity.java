/*
 * Shows a placeholder screen whose title and empty-state text depend on the "index" extra. 3
 * selects the financial-review texts, and any other value selects the inventory-warning texts.
 */
package com.ch.ddczjgxc.model.home;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.ui.BaseActivity;

public class WarningActivity extends BaseActivity {


    @BindView(R.id.tv_emptyText)
    TextView tvEmptyText;

    @Override
    public void initViewEvent() {
        // The extra must be present: a missing value casts to null, and unboxing it throws
        // NullPointerException.
        int index = (Integer) getIntent().getSerializableExtra("index");
        if (index == 3) {
            setTitle("待财务审核");
            tvEmptyText.setText("暂无财务审核记录");
        }else{
            setTitle("库存预警");
            tvEmptyText.setText("暂无库存预警记录");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_warnig;
    }

}
