/*
 * Shows one order passed in the intent and lets the user move it forward based on its state code.
 * initViewEvent fills the labels, splits prices into an integer part and a decimal part, and shows
 * or hides views by state. Tapping the action label opens a DialogUtil input dialog; its callback
 * checks the text and calls orderOut, sendOrder or changeOrder on the presenter. The presenter
 * replies through the success and fail callbacks. A success dismisses the shared
 * DialogUtil.dialog, sets RESULT_OK and closes the screen.
 */
package com.ch.ddczjgxc.model.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.ui.BaseMvpActivity;
import com.ch.ddczjgxc.base.ui.widget.TitleView;
import com.ch.ddczjgxc.model.common.presenter.IOrderDialogListener;
import com.ch.ddczjgxc.model.order.bean.OrderBean;
import com.ch.ddczjgxc.model.order.presenter.OrderDetailPresenterImp;
import com.ch.ddczjgxc.model.order.view.IOrderDetailView;
import com.ch.ddczjgxc.utils.DialogUtil;
import com.ch.ddczjgxc.utils.ImageUtil;
import com.ch.ddczjgxc.utils.MathUtil;
import com.ch.ddczjgxc.utils.StringUtil;
import com.ch.ddczjgxc.utils.ToastUtil;

public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenterImp> implements IOrderDetailView {

    @BindView(R.id.title_layout)
    FrameLayout titleLayout;
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_decimal)
    TextView tvPriceDecimal;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.tv_order_total_decimal)
    TextView tvOrderTotalDecimal;
    @BindView(R.id.tv_price_name)
    TextView tvPriceName;
    @BindView(R.id.tv_price_total)
    TextView tvPriceTotal;
    @BindView(R.id.tv_price_total_decimal)
    TextView tvPriceTotalDecimal;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_post_decimal)
    TextView tvPostDecimal;
    @BindView(R.id.tv_shipping)
    TextView tvShipping;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_change_pro)
    TextView tvChangePro;
    @BindView(R.id.tvChangeReason)
    TextView tvChangeReason;
    @BindView(R.id.rlChangePro)
    RelativeLayout rlChangePro;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.ll_reward)
    LinearLayout llReward;
    @BindView(R.id.tv_reward_code)
    TextView tvRewardCode;
    @BindView(R.id.v_border_line)
    View vBorderLine;
    @BindView(R.id.tv_state)
    TextView tvState;

    @BindView(R.id.tv_change_detail_reason)
    TextView tvChangeDetailReason;
    /**
     * Set from the intent in initViewEvent; the click handler later reads its state and oid from
     * here.
     */
    OrderBean order;

    @Override
    public void initViewEvent() {
        setTitle(R.string.order_detail);
        // The "orderBean" extra must be present, because it is dereferenced on the next line.
        order = (OrderBean) getIntent().getSerializableExtra("orderBean");
        tvMobile.setText("电话号码:" + order.getReceivermobile());
        tvReceiver.setText("收货人:" + order.getReceiver());
        tvAddress.setText("收货地址: " + order.getAddr());
        tvNo.setText("订单编号: " + order.getOid());
        // The numeric state is turned into its display label through the OrderBean.STATE lookup.
        tvState.setText(OrderBean.STATE.get(order.getState()));
        // The picture path is appended to a fixed host. The corner radius of 8dp is converted to
        // pixels for this device.
        ImageUtil.disPlayRoundedImage(this, "https://www.app-host.example" + order.getPic(), ivThumb, MathUtil.dip2px(this, 8), R.mipmap.ic_brand_default);
        tvName.setText(order.getProname());
        tvColor.setText("颜色: " + order.getSku());
        tvNum.setText("数量: " + order.getNum());
        // The price's string form is split at the dot. For example, a value printed as 12.5 gives
        // "12" for the main label and ".5" for the decimal label; the decimal label needs a dot to
        // be present.
        String[] price = String.valueOf(order.getPrice()).split("\\.");
        tvPrice.setText(price[0]);
        tvPriceDecimal.setText("." + price[1]);
        // The total is formatted with the rmb string resource and split the same way. Index 0 is
        // the text before the first dot, and index 1 is the text up to the next dot.
        String[] totalPrice = String.format(getString(R.string.rmb), order.getTotalprice()).split("\\.");
        tvPriceTotal.setText(totalPrice[0]);
        tvPriceTotalDecimal.setText("." + totalPrice[1]);
        // The action label gets its text in states 3, 4 and 7. In state 5 its visibility is left
        // as the layout set it. The change-related views and the reward row are shown only in
        // state 7.
        switch (order.getState()) {
            case 3: // 待出库
                tvChangePro.setText(getString(R.string.send_to_order));
                tvChangePro.setVisibility(View.VISIBLE);
                tvChangeReason.setVisibility(View.GONE);
                rlChangePro.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                llReward.setVisibility(View.GONE);
                break;
            case 4: // 待发货
                tvChangePro.setText(getString(R.string.send_delivery));
                tvChangePro.setVisibility(View.VISIBLE);
                tvChangeReason.setVisibility(View.GONE);
                rlChangePro.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                llReward.setVisibility(View.GONE);
                break;
            case 5: // 待收货
                tvChangeReason.setVisibility(View.GONE);
                rlChangePro.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                llReward.setVisibility(View.GONE);
                break;
            case 6: // 待评价
                tvChangePro.setVisibility(View.GONE);
                tvChangeReason.setVisibility(View.GONE);
                rlChangePro.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                llReward.setVisibility(View.GONE);
                break;
            case 7: // 换货中
                tvChangePro.setText(getString(R.string.replacement));
                tvChangePro.setVisibility(View.VISIBLE);
                tvChangeReason.setVisibility(View.VISIBLE);
                rlChangePro.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                llReward.setVisibility(View.VISIBLE);
                break;
            // State 8 only relabels the reason caption and leaves every visibility as the layout
            // set it.
            case 8:
                tvChangeReason.setText("换货信息:");
                break;
            default:
                break;
        }
        // Send type 1 shows a courier fee line built from the order price with two decimals. For
        // example, a price of 8.5 becomes "快递 ¥8.50", split into "快递 ¥8" and ".50".
        if (order.getSendtype() == 1) {
            String[] posts = String.format("快递 ¥%.2f", order.getPrice()).split("\\.");
            tvPost.setText(posts[0]);
            tvPostDecimal.setText("." + posts[1]);
        } else {
            // Type 2 shows the self-pickup text. Any other value shows the freight-collect text.
            tvShipping.setText(order.getSendtype() == 2 ? "用户自提" : "物流到付");
            tvShipping.setVisibility(View.VISIBLE);
        }
        // The remark is shown for every state.
        tvChangeDetailReason.setText(order.getRemark());
    }


    @OnClick({R.id.tv_change_pro})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change_pro:
                // The action depends on the state at the moment of the tap; states with no case in
                // orderOperate do nothing.
                orderOperate(order.getState());
                break;
            default:
                break;
        }
    }

    /**
     * 跟据订单状态进行操作
     *
     * @param state 订单状态
     */
    private void orderOperate(int state) {
        switch (state) {
            case 3: // 待出库
                DialogUtil.showDialog(this, R.string.send_order_message, R.string.send_order, true, new IOrderDialogListener() {
                    @Override
                    public void onDialogOnclickListener(int which, String value) {
                        // In state 3, empty text blocks only the positive button. Other buttons
                        // still reach orderOut, which receives the button code in which and
                        // possibly empty text.
                        if (StringUtil.isNullOrEmpty(value) && which == DialogInterface.BUTTON_POSITIVE) {
                            ToastUtil.showText("请填写派单信息");
                            return;
                        }
                        getPresenter().orderOut(order.getOid(), which, value);
                    }
                });
                break;
            case 4: // 待发货 --- 填写物流信息
                DialogUtil.showDialog(this, R.string.send_delivery_message, R.string.shipments, false, new IOrderDialogListener() {
                    @Override
                    public void onDialogOnclickListener(int which, String value) {
                        // In states 4 and 7, empty text blocks the request whichever button was
                        // pressed.
                        if (StringUtil.isNullOrEmpty(value)) {
                            ToastUtil.showText("请填写发货信息");
                            return;
                        }

                        getPresenter().sendOrder(order.getOid(), value);
                    }
                });
                break;
            case 7: // 换货中 --- 填写换货信息
                DialogUtil.showDialog(this, R.string.change_pro_message, R.string.change_pro, false, new IOrderDialogListener() {
                    @Override
                    public void onDialogOnclickListener(int which, String value) {
                        if (StringUtil.isNullOrEmpty(value)) {
                            ToastUtil.showText("请填写换货信息");
                            return;
                        }
                        getPresenter().changeOrder(order.getOid(), value);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public OrderDetailPresenterImp initPresenter() {
        return new OrderDetailPresenterImp();
    }

    @Override
    public void orderOutSuccessful() {
        // DialogUtil.dialog is a static shared reference, so it is null-checked before being
        // dismissed.
        if (DialogUtil.dialog != null) {
            DialogUtil.dialog.dismiss();
        }
        ToastUtil.showText("派送成功");
        // RESULT_OK is set before finish so the activity that started this one receives it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void orderOutFail() {
        // Failure callbacks only show a toast, so the input dialog and this screen stay open.
        ToastUtil.showText("派送失败");
    }

    @Override
    public void sendOrderSuccessful() {
        if (DialogUtil.dialog != null) {
            DialogUtil.dialog.dismiss();
        }
        ToastUtil.showText("发货成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void sendOrderFail() {
        ToastUtil.showText("发货失败");
    }

    @Override
    public void changeOrderSuccessful() {
        if (DialogUtil.dialog != null) {
            DialogUtil.dialog.dismiss();
        }
        ToastUtil.showText("换货成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void changeOrderFail() {
        ToastUtil.showText("换货失败");
    }

    @Override
    public void onLeftClick(View view) {
        super.onLeftClick(view);
        // Leaving through the title bar's left button also returns RESULT_OK, so the caller gets
        // the same result whether or not an operation ran.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up the @BindView fields in the content view, so those fields are only
        // filled after this call.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_order_details;
    }
}
