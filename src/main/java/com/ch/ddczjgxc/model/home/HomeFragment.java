/*
 * Drives the home screen: it shows the signed-in user's picture and names, loads a web page
 * carrying the login token and uid into an embedded view, and turns order counts into badges on
 * three shortcut labels. loadData asks the presenter for user info and orders, and the presenter
 * answers through the IHomeView callbacks here. It runs on every resume and whenever the fragment
 * is shown again. A tap either posts an OrderEvent, opens WarningActivity with an index, or starts
 * a confirmed logout that returns to LoginActivity.
 */
package com.ch.ddczjgxc.model.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.Constants;
import com.ch.ddczjgxc.base.ui.BaseMvpFragment;
import com.ch.ddczjgxc.base.ui.widget.CustomDialog;
import com.ch.ddczjgxc.base.ui.widget.MyWebView;
import com.ch.ddczjgxc.model.account.LoginActivity;
import com.ch.ddczjgxc.model.home.bean.OrderEvent;
import com.ch.ddczjgxc.model.home.bean.UserInfo;
import com.ch.ddczjgxc.model.home.presenter.HomePresenterImp;
import com.ch.ddczjgxc.model.home.view.IHomeView;
import com.ch.ddczjgxc.model.order.bean.OrderBean;
import com.ch.ddczjgxc.network.response.BasePagerData;
import com.ch.ddczjgxc.utils.ImageUtil;
import com.ch.ddczjgxc.utils.RouterUtil;
import com.ch.ddczjgxc.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.QBadgeView;

public class HomeFragment extends BaseMvpFragment<HomePresenterImp> implements IHomeView {


    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are valid only
     * between the two.
     */
    Unbinder unbinder;

    @BindView(R.id.imgUserIcon)
    ImageView imgUserIcon;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.home_webview)
    MyWebView mWebView;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_awaiting_shipment_comfirm)
    TextView tvAwaitingShipmentComfirm;
    @BindView(R.id.tv_confirmed_harvest)
    TextView tvConfirmedHarvest;
    @BindView(R.id.tv_awaiting_change_ship)
    TextView tvAwaitingChangeShip;
    @BindView(R.id.tv_pending_ifinancial_review)
    TextView tvPendingIfinancialReview;
    @BindView(R.id.tv_inventory_warning)
    TextView tvInventoryWarning;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    @Override
    public HomePresenterImp initPresenter() {
        return new HomePresenterImp();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void initViews() {
        loadWebView();
    }

    @Override
    protected void loadData() {
        super.loadData();
        getPresenter().getUserInfo();
        getPresenter().getOrderList();
    }

    @Override
    public void onResume() {
        // Refreshes on each resume so counts and names stay current after the user returns from
        // another screen.
        super.onResume();
        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so this branch reloads when the
        // fragment becomes visible again; hiding it triggers nothing.
        if (!hidden){
            Log.e("==============","onHiddenChanged: " );
            loadData();
        }
    }

    @SuppressLint("JavascriptInterface")
    private void loadWebView() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every link inside this view: the URL is loaded here, and returning true
                // tells the WebView not to hand it to another app.
                view.loadUrl(url);
                return true;
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (!request.isForMainFrame()) {
                    return;
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (!request.isForMainFrame()) {
                    return;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (!failingUrl.equals(view.getUrl())) {
                    return;
                }
            }
        });
        // Exposes this fragment to the page's JavaScript under the name android.
        mWebView.addJavascriptInterface(this, "android");
        // %1$s takes the login token and %2$d the uid, so getUid must return an integral type or
        // format throws IllegalFormatConversionException. USERINFO must already be set when the
        // view is built.
        String url = String.format("https://www.mall.example/weixin/app/mall/gxc/home/home.html?token=%1$s&uid=%2$d", Constants.mine.USERINFO.getLogintoken(),Constants.mine.USERINFO.getUid());
        Log.d("===========", "loadWebView");
        mWebView.loadUrl(url);
    }

    @OnClick({R.id.tv_logout, R.id.tv_awaiting_shipment_comfirm, R.id.tv_confirmed_harvest, R.id.tv_awaiting_change_ship, R.id.tv_pending_ifinancial_review, R.id.tv_inventory_warning})
    public void onClick(View view) {
        // Dispatches by view id: logout asks first, the three order labels post an OrderEvent on
        // the default EventBus for a subscriber to act on, and the last two open WarningActivity.
        switch (view.getId()) {
            case R.id.tv_logout:
                new CustomDialog(getContext(), R.style.dialog, "温馨提示", "确定要退出当前账号？", new CustomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // The dialog closes on either button. Logout is requested only when
                        // confirm is true, and the outcome arrives in onLogoutSuccessful or
                        // onLoutFailed.
                        dialog.dismiss();
                        if (confirm) {
                            getPresenter().logout();
                        }
                    }
                }).show();
                break;
            case R.id.tv_awaiting_shipment_comfirm://0
                EventBus.getDefault().post(new OrderEvent(0));
                break;
            case R.id.tv_confirmed_harvest://3
                EventBus.getDefault().post(new OrderEvent(3));
                break;
            case R.id.tv_awaiting_change_ship://4
                EventBus.getDefault().post(new OrderEvent(4));
                break;
            case R.id.tv_pending_ifinancial_review:
                Bundle bundle = new Bundle();
                // WarningActivity reads this index: 3 shows the financial-review title and text,
                // and anything else (4 here) shows the inventory-warning ones.
                bundle.putInt("index",3);
                RouterUtil.getInstance().turnTo(getContext(), WarningActivity.class,bundle,true);
                break;
            case R.id.tv_inventory_warning:

                Bundle bundle2 = new Bundle();
                bundle2.putInt("index",4);
                RouterUtil.getInstance().turnTo(getContext(), WarningActivity.class,bundle2,true);
                break;
        }
    }

    @Override
    public void onLogoutSuccessful() {
        RouterUtil.getInstance().turnTo(getContext(), LoginActivity.class, null, true);
        // Finishing the host activity removes the home screen, so backing out of login cannot
        // return to it.
        getActivity().finish();
    }

    @Override
    public void onLoutFailed(String msg) {
        ToastUtil.showImageAndText(ToastUtil.Result.ERROR, msg);
    }

    @Override
    public void onGetUserInfoSuccessful(UserInfo infos) {
        // The picture path from the response is joined straight onto the site root. The user name
        // comes from the cached USERINFO, not from this response.
        ImageUtil.disPlayRoundedImage(getContext(), "https://www.mall.example"+infos.getHeadpic(), imgUserIcon, 0);
        tvUserName.setText(Constants.mine.USERINFO.cname);
        tvNickName.setText(infos.getNickname());
    }

    @Override
    public void onGetUserInfoFail(String msg) {
        ToastUtil.showImageAndText(ToastUtil.Result.ERROR, msg);
    }

    @Override
    public void onGetOrderSuccessful(BasePagerData<OrderBean> data) {
        Log.d("liu=========", "onGetOrderSuccessful: ");
        // Tallies the orders in the returned list by state: 3 feeds the awaiting-shipment badge, 5
        // the confirmed-harvest badge and 7 the awaiting-change badge; other states are ignored.
        // For states [3, 3, 5, 9] the badges read 2, 1 and 0.
        List<OrderBean> list = data.getList();
        int awaitingShipmentCount = 0,confirmedHarvestCount = 0,awaitingChangeShipCount = 0;
        for (int i = 0; i < list.size() ; i++) {
            OrderBean bean = list.get(i);
            switch (bean.getState()){
                case 3:
                  awaitingShipmentCount+=1;
                    break;
                case 5:
                    confirmedHarvestCount+=1;
                    break;
                case 7:
                    awaitingChangeShipCount+=1;
                    break;
            }
        }
        Log.d("==========", "onGetOrderSuccessful: send= "+awaitingShipmentCount+"\n received = "+confirmedHarvestCount+"  receive="+awaitingChangeShipCount);
        setBadgeView(tvAwaitingShipmentComfirm,awaitingShipmentCount);
        // invalidate requests a redraw of each label after its badge number changes.
        tvAwaitingShipmentComfirm.invalidate();
        setBadgeView(tvConfirmedHarvest,confirmedHarvestCount);
        tvConfirmedHarvest.invalidate();
        setBadgeView(tvAwaitingChangeShip,awaitingChangeShipCount);
        tvAwaitingChangeShip.invalidate();
    }

    private void setBadgeView(View view, int number){
        // One badge per counter, kept in its tag, so a reload updates it instead of adding another.
        QBadgeView badgeView = view.getTag() instanceof QBadgeView ? (QBadgeView) view.getTag() : new QBadgeView(getContext());
        view.setTag(badgeView);
        // 18 is the offset from the badge's gravity edge, and true marks it as a dp value.
        badgeView.bindTarget(view).setBadgeNumber(number).setGravityOffset(18,true);
    }

    @Override
    public void onGetOrderFail(String msg) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getContentViewLayoutId; binding here fills the @BindView fields
        // and sets the click handlers before the view is returned.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null until the next onCreateView, and unbinding a second
        // time would throw.
        unbinder.unbind();
    }

    @Override
    protected int getContentViewLayoutId() {
        // Layout that the base class inflates in onCreateView.
        return R.layout.fragment_home;
    }

}
