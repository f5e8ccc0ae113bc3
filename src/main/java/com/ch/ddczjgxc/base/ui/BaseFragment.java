/*
 * Base for the app's fragments. The subclass layout is inflated once and cached in rootView, so
 * later onCreateView calls detach and return that same view instead of inflating again. EventBus
 * registration spans onCreate to onDestroy. The fragment claims Constants.UI.TopVisible when it
 * resumes while visible or is shown again, and onLoginEvent uses that value as BaseActivity does.
 * The title, progress dialog and toast helpers mirror the activity versions but work through the
 * fragment's context and host activity.
 */
package com.ch.ddczjgxc.base.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import butterknife.ButterKnife;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.Constants;
import com.ch.ddczjgxc.base.ui.widget.CustomProgressDialog;
import com.ch.ddczjgxc.base.ui.widget.TitleView;
import com.ch.ddczjgxc.model.account.bean.LoginEvent;
import com.ch.ddczjgxc.utils.MathUtil;
import com.ch.ddczjgxc.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements TitleView.OnTitleClickListener {
    /**
     * Cached layout root, filled on the first successful onCreateView and kept across view
     * recreations together with its ButterKnife bindings.
     */
    public View rootView;
    /**
     * Null when the layout lacks R.id.title_view.
     */
    TitleView titleView;
    /**
     * Widened int hash code, compared with Constants.UI.TopVisible.
     */
    long hashCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hashCode = hashCode();
        // Paired with the unregister in onDestroy.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First call: inflate, bind, wire the title view and call initViews; each of these happens
        // once per fragment instance.
        if (rootView == null) {
            int contentViewLayoutId = getContentViewLayoutId();
            // A layout id of 0 leaves rootView null, so this call returns null and the next call
            // tries again.
            if (contentViewLayoutId != 0) {
                // attachToRoot is false because the FragmentManager adds the returned view to the
                // container itself.
                rootView = inflater.inflate(contentViewLayoutId, container, false);
                //如果使用ButterKnife注入，则可以使用下面代码
                ButterKnife.bind(this, rootView);
                titleView = rootView.findViewById(R.id.title_view);
                if (titleView != null) {
                    titleView.setOnTitleClickListener(this);
                }
                initViews();
            }
            // The rootView null check covers the case of a 0 layout id.
            if (isTitleBarShadow() && rootView != null
                    && rootView.findViewById(R.id.title_layout) != null
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                rootView.findViewById(R.id.title_layout)
                        .setElevation(MathUtil.dip2px(getContext(), 3));
            }
            return rootView;
        } else {
            // A view can have only one parent, so the cached view is removed from the container it
            // was left in before it is returned for reattachment.
            ViewParent parent = rootView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
            return rootView;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time a view is created, including when the cached rootView is reused, so
        // loadData can run several times per instance.
        loadData();
    }

    /**
     * Read in both onCreate and onDestroy, so it should return the same value each time.
     */
    protected boolean isRegisterEventBus() {
        return true;
    }
    protected boolean isTitleBarShadow() {
        return true;
    }
    @Override
    public void onDestroy() {
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment hidden with hide() still resumes with its activity, so only a visible one
        // takes the top slot.
        if (!isHidden()) {
            if (isRegisterUI()) {
                Constants.UI.TopVisible = hashCode;
            }
        }
    }

    /**
     * Called when the hidden state (as returned by {@link #isHidden()} of
     * the fragment has changed.  Fragments start out not hidden; this will
     * be called whenever the fragment changes state from that.
     *
     * @param hidden True if the fragment is now hidden, false if it is not
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hide() and show() do not trigger onResume, so this is where a shown fragment claims
        // TopVisible. Example: with tabs A and B in one activity, showing B sets TopVisible to B's
        // hash.
        if (!hidden) {
            if (isRegisterUI()) {
                Constants.UI.TopVisible = hashCode;
            }
        }
    }

    @Override
    @Nullable
    public View getView() {
        // Returns the cached rootView even when the framework has no current view for this
        // fragment.
        if (rootView != null) {
            return rootView;
        } else {
            return super.getView();
        }
    }


    @Override
    public void onLeftClick(View view) {
        // The left title button closes the whole host activity.
        getActivity().finish();
    }

    @Override
    public void onRightOneClick(View view) {

    }

    @Override
    public void onRightTwoClick(View view) {

    }

    public TitleView setTitle(String title) {
        return titleView.setTitle(title);
    }

    public TitleView setTitle(int title) {
        return titleView.setTitle(title);
    }

    public TitleView setTitle(int left, String title) {
        return titleView.setLeftImage(left).setTitle(title);
    }

    public TitleView setTitle(int left, int title) {
        return titleView.setLeftImage(left).setTitle(title);
    }

    public TitleView setTitleRight(int rightText) {
        return titleView.setRightText(rightText);
    }

    public TitleView setTitle(String title, int imgRightTwo, int imgRightOne) {
        return titleView.setTitle(title).setRightTwoImage(imgRightTwo)
                .setRightOneImage(imgRightOne);
    }

    public TitleView setTitle(int left, int title, int imgRightTwo, int imgRightOne) {
        return titleView.setLeftImage(left).setTitle(title).setRightTwoImage(imgRightTwo)
                .setRightOneImage(imgRightOne);
    }

    public TitleView setTitle(int left, String title, int imgRightTwo, int imgRightOne) {
        return titleView.setLeftImage(left).setTitle(title).setRightTwoImage(imgRightTwo)
                .setRightOneImage(imgRightOne);
    }

    public TitleView setTitleRes(int title, int imgRightTwo, int imgRightOne) {
        return titleView.setTitle(getString(title)).setRightTwoImage(imgRightTwo).setRightOneImage(imgRightOne);

    }


    /////////////////////////////////////////////////////////////////////////////////////////////
    //           ################  ProgressDialog 范围  …………………………………………………    //
    /////////////////////////////////////////////////////////////////////////////////////////////
    CustomProgressDialog progressDialog;

    public void showProgressDialog(String loadingContent) {
        this.showProgressDialog(loadingContent, false);
    }

    public void showProgressDialog(int loadingContentRes) {
        this.showProgressDialog(getString(loadingContentRes), false);
    }

    /**
     * Built once from getContext() with the first message and reused afterwards; back controls
     * both back-key and outside-touch cancelling.
     */
    public void showProgressDialog(String loadingContent, boolean back) {
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(getContext(), loadingContent);
        }
        progressDialog.setCancelable(back);
        progressDialog.setCanceledOnTouchOutside(back);
        progressDialog.show(loadingContent);
    }

    public void disMissProgress() {
        // Dismisses only while a host activity exists and is not finishing.
        if (progressDialog != null && progressDialog.isShowing() && getActivity() != null
                && !getActivity().isFinishing()) {
            progressDialog.dismiss();
        }

    }

    /**
     * Routed as in BaseActivity: showToast passes image 0, and the Fail/Success variants pass
     * ToastUtil results.
     */
    public void showImageToast(String txt, int img) {
        ToastUtil.showImageAndText(img, txt);
    }

    public void showImageToast(int txt, int img) {
        showImageToast(getString(txt), img);
    }

    public void showToast(String txt) {
        showImageToast(txt, 0);
    }

    public void showToast(int txt) {
        showToast(getString(txt));
    }

    public void showToastFail(String txt) {
        ToastUtil.showImageAndText(ToastUtil.Result.ERROR, txt);
    }

    public void showToastSuccess(String txt) {
        ToastUtil.showImageAndText(ToastUtil.Result.SUCCESS, txt);
    }

    /**
     * Returns an empty string when the layout has no title view.
     */
    public String getPageTitle() {
        if (titleView != null) {
            return titleView.getTitle();
        }
        return "";
    }
    /////////////////////////////////////////////////////////////////////////////////
    //                             Page UI 类                                   //
    //################################   数据加载  ##################################//
    //####注册成功的UI类，隐藏数据不显示，弹窗不显示, 登录状态变化时在最上面的界面处理         ####//
    /////////////////////////////////////////////////////////////////////////////////

    protected boolean isRegisterUI() {
        return true;
    }

    /**
     * Called from onViewCreated and from onLoginSuccessful; empty by default.
     */
    protected void loadData() {

    }


    /**
     * Follows the same rule as BaseActivity. Example: with an activity and its visible fragment
     * both registered, the fragment resumes after the activity's onResume, so TopVisible ends as
     * the fragment's hash and only the fragment reloads on success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (isRegisterUI()) {
            if (event.isSuccess()) {
                if (Constants.UI.TopVisible == hashCode) {
                    onLoginSuccessful();
                }
            } else {
                onLoginFailed();
            }
        }
    }

    protected void onLoginSuccessful() {
        loadData();
    }

    protected void onLoginFailed() {
        // A failed login closes the host activity, not just this fragment.
        getActivity().finish();
    }

    /////////////////////////////////////////////////////////////////////////////////
    //                           Page Interface 区                                 //
    /////////////////////////////////////////////////////////////////////////////////
    protected abstract int getContentViewLayoutId();

    /**
     * Called once, right after the first inflation and binding and before loadData.
     */
    protected abstract void initViews();
}
