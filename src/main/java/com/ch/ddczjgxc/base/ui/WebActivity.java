/*
 * Shows either an HTML string or a URL passed in the intent extras inside a web view, with an
 * optional bottom bar of commodity actions. The WebViewClient records the last finished page in
 * mUrl and keeps link navigation inside the view. On a main-frame error it swaps the web view for
 * an error view, whose action button reloads mUrl, or mData if no page has finished yet.
 * Bottom-bar taps confirm in a dialog and then send pid with an operation code to the presenter: 1
 * deletes, 2 puts the item on sale and 3 takes it off sale. The presenter's success callback sets
 * RESULT_OK and finishes the activity, and mIsDestroy silences error callbacks after onDestroy.
 */
package com.ch.ddczjgxc.base.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.mvp.view.IBaseView;
import com.ch.ddczjgxc.base.ui.widget.CustomDialog;
import com.ch.ddczjgxc.base.ui.widget.ErrorView;
import com.ch.ddczjgxc.base.ui.widget.MyWebView;
import com.ch.ddczjgxc.model.commodity.presenter.CommodityDetailPresenterImp;
import com.ch.ddczjgxc.model.commodity.presenter.IOperateProView;
import com.ch.ddczjgxc.utils.NetworkUtil;
import com.ch.ddczjgxc.utils.ToastUtil;

public class WebActivity extends BaseMvpActivity<CommodityDetailPresenterImp> implements View.OnClickListener, IBaseView, IOperateProView {
    /**
     * Request code checked in onActivityResult: when a result for it comes back OK, the current
     * page is reloaded.
     */
    private static final int INTENT_BUY = 0X01;
    @BindView(R.id.wb_web)
    MyWebView mWebView;
    @BindView(R.id.v_error)
    ErrorView mErrorView;
    @BindView(R.id.llBottom)
    View llBottom;
    @BindView(R.id.tvSoldOut)
    TextView tvSoldOut;

    /**
     * Last URL whose load finished. It stays null until the first onPageFinished, so every reload
     * path falls back to mData before then.
     */
    protected String mUrl;
    /**
     * Payload of the "data" extra: HTML markup when type is "html", a URL when type is "url".
     */
    private String mData;
    /**
     * Set in onDestroy so WebViewClient callbacks that arrive after destruction leave the views
     * alone.
     */
    private boolean mIsDestroy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the tvDelete and tvSoldOut clicks through
        // WebActivity_ViewBinding, which looks the views up in the window's decor view.
        ButterKnife.bind(this);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initViewEvent() {

        // The client must be installed before load() runs, so that a failure of the very first
        // request already reaches error().
        mWebView.setWebViewClient(new WebViewClient() {

            // 页面加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mUrl = url;
            }

            // 在当前 WebView 中打开点击的链接
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing the link to another app.
                view.loadUrl(url);
                return true;
            }

            // 主页面请求返回 HTTP 错误时显示错误页
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (mIsDestroy)
                    return;
                if (!request.isForMainFrame()) // 当页面中有iframe请求的时候，即便是错误，也应该会访问到。
                    return;
                String errorUrl = request.getUrl().toString();
                // Shows the error when no page has finished yet (mUrl null, e.g. the first load
                // fails) or when the failing URL is the last finished page. Example: after page X
                // has finished, an error for X shows the error view, while an error for another
                // URL is ignored.
                if (mUrl == null || errorUrl.equals(mUrl))
                    error(errorResponse.getStatusCode());
            }

            // 主页面请求失败时显示错误页
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (mIsDestroy)
                    return;
                if (!request.isForMainFrame()) // 当页面中有iframe请求的时候，即便是错误，也应该会访问到。
                    return;
                String errorUrl = request.getUrl().toString();
                if (mUrl == null || errorUrl.equals(mUrl))
                    error(error.getErrorCode());
            }

            // Pre-API-23 callback. It has no main-frame flag, so it compares the failing URL with
            // the view's current URL instead.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (mIsDestroy)
                    return;
                // 如果不是当前 url 加载失败，便不处理
                if (!failingUrl.equals(view.getUrl()))
                    return;
                if (mUrl == null || failingUrl.equals(mUrl))
                    error(errorCode);
            }
        });
        // 以 "android" 为名向 JS 暴露本页面对象
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Exposes the whole activity to page scripts under the name "android". On API 17 and
            // up, only methods annotated @JavascriptInterface can be called from script.
            mWebView.addJavascriptInterface(this, "android");
        }
        load();
    }

    private void load() {
        // Without extras nothing loads, and the bottom bar and title keep their layout defaults.
        Bundle arg = getIntent().getExtras();
        if (arg == null)
            return;
        String title = arg.getString("title");
        String type = arg.getString("type");
        mData = arg.getString("data");
        boolean isCommodity = arg.getBoolean("isCommodity");
        // Both values default to 0 when the extra is absent, and onClick later uses them.
        pid = arg.getInt("pid");
        mIndex = arg.getInt("index");
        // When mIndex is 0 the button reads soldout and later sends code 3. Any other value makes
        // it read putaway and send code 2.
        tvSoldOut.setText(mIndex==0 ? R.string.soldout : R.string.putaway);
        llBottom.setVisibility(isCommodity?View.VISIBLE:View.GONE);
        // "hasTitle" defaults to true, so the title bar is hidden only when the extra is
        // explicitly false.
        if (arg.getBoolean("hasTitle", true)){
            setTitle(title);
        }else {
            findViewById(R.id.title_layout).setVisibility(View.GONE);
        }

        if ("html".equals(type)) {
            mWebView.loadData(mData);
        } else if ("url".equals(type)) {
            // On the first call mUrl is null, so the "data" extra is the URL. On later calls, such
            // as the one from operateSuccessful, the last finished page is reloaded instead.
            mWebView.loadUrl(mUrl != null ? mUrl : mData);
        }
    }

    private void error(int errorCode) {
        // 判断网络
        if (!NetworkUtil.isNetworkConnected(this)) {
            mErrorView.setMessage(this.getString(R.string.network_no_connection));
        } else {
            mErrorView.setMessage("出错啦，" + errorCode);
        }

        // The retry listener is set again on every error. It restores the web view and reloads
        // mUrl, or mData when no page has finished.
        mErrorView.setOnActionClickListener(new ErrorView.OnActionClickListener() {
            @Override
            public void onActionClick() {
                mErrorView.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                mWebView.loadUrl(mUrl != null ? mUrl : mData);
            }
        });

        mWebView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
    }

    // 按返回键，执行 WebView 返回操作
    @Override
    public void onBackPressed() {
        // Back first walks the web history. The activity is left only when the view has no earlier
        // page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            mWebView.clearHistory();
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so that callbacks racing the teardown already see it.
        mIsDestroy = true;
        super.onDestroy();
    }

    @Override
    protected boolean isRegisterUI() {
        return false;
    }

    @Override
    public void onRightOneClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the buy request code with RESULT_OK triggers a reload. Other results are ignored.
        if (requestCode==INTENT_BUY && resultCode==RESULT_OK){
            mWebView.loadUrl(mUrl != null ? mUrl : mData);
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_web;
    }

    /**
     * Each of the two bottom-bar buttons asks for confirmation in a CustomDialog before calling
     * the presenter. Cancelling only dismisses the dialog.
     */
    @OnClick({R.id.tvDelete,R.id.tvSoldOut})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSoldOut: {

                CustomDialog dialog = new CustomDialog(this, R.style.dialog, "温馨提示",
                        mIndex==0 ? "确定要下架此商品吗？" : "确定要上架此商品吗？", new CustomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                dialog.dismiss();
                                if (confirm) {
                                    // 3：下架，2：上架
                                    getPresenter().operatePro(pid, mIndex==0 ? 3 : 2);
                                }
                            }
                        });
                dialog.show();

            }
            break;
            case R.id.tvDelete:
                CustomDialog dialog = new CustomDialog(this, R.style.dialog, "温馨提示",
                        "确定要删除此商品吗？", new CustomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                dialog.dismiss();
                                if (confirm) {
                                    // 1：删除
                                    getPresenter().operatePro(pid, 1);
                                }
                            }
                        });
                dialog.show();
                break;
        }
    }

    /**
     * Product id from the "pid" extra, sent with every operation.
     */
    int pid;
    private int mIndex;

    @Override
    public CommodityDetailPresenterImp initPresenter() {
        return new CommodityDetailPresenterImp();
    }

    @Override
    public void operateSuccessful(int type) {
        switch (type){

            case 1:
                ToastUtil.showText("刪除成功");
                setResult(RESULT_OK);
                finish();
                break;
            case 2:
                ToastUtil.showText("上架成功");
                setResult(RESULT_OK);
                finish();

                break;
            case 3:

                ToastUtil.showText("下架成功");
                setResult(RESULT_OK);
                finish();
                break;
        }
        load();
    }

    @Override
    public void operateFail(String msg) {
        // The presenter's message is not shown; the user always sees the same generic failure
        // toast.
        ToastUtil.showText("操作失败");

    }
}
