/*
 * Base for the app's activities. onCreate applies window options from overridable boolean hooks,
 * inflates the subclass layout (optionally wrapped for swipe-back) and wires the title bar. It
 * then binds ButterKnife, registers with AppManager and EventBus, and calls initViewEvent and
 * loadData in that order. onResume records this activity's hash code in Constants.UI.TopVisible,
 * and onLoginEvent compares against it so that only the topmost registered screen reloads after a
 * successful login. Title, progress dialog, toast and permission helpers are also provided, and
 * onDestroy undoes the registrations and dismisses a showing dialog.
 */
package com.ch.ddczjgxc.base.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.Constants;
import com.ch.ddczjgxc.base.ui.widget.CustomProgressDialog;
import com.ch.ddczjgxc.base.ui.widget.MySlidingPaneLayout;
import com.ch.ddczjgxc.base.ui.widget.TitleView;
import com.ch.ddczjgxc.model.account.bean.LoginEvent;
import com.ch.ddczjgxc.utils.MathUtil;
import com.ch.ddczjgxc.utils.ToastUtil;
import com.ch.ddczjgxc.utils.UIUtil;
import com.ch.ddczjgxc.utils.manager.AppManager;
import com.ch.ddczjgxc.utils.permission.IPermissionOperate;
import com.ch.ddczjgxc.utils.permission.PermissionManager;
import com.tencent.android.tpush.XGPushManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基类Activity，所有Activity都需要继承它，实现公共功能
 */

public abstract class BaseActivity extends AppCompatActivity implements IPermissionOperate,
        TitleView.OnTitleClickListener {
    /**
     * Set only when isSwipeBack() returns true, in which case it wraps the inflated layout and
     * becomes the content view; otherwise it stays null.
     */
    protected MySlidingPaneLayout mySlidingPaneLayout;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;

    /**
     * When true, onCreate adds FLAG_TRANSLUCENT_STATUS before super.onCreate, so content can draw
     * under the status bar.
     */
    protected boolean isStatusBar() {
        return true;
    }
    /**状态栏为浅色还是深色模式,true浅色模式*/
    protected boolean isStatusBarLightMode() {
        return true;
    }
    /**
     * When true and the layout contains R.id.title_layout, onCreate gives that view a 3dp
     * elevation on Lollipop and later.
     */
    protected boolean isTitleBarShadow() {
        return true;
    }

    /**
     * 如滑动返回时有透明 背景能看到以前的界面 可设置背景色   {@link R.color.windowBackground}
     */
    protected boolean isSwipeBack() {
        return false;
    }

    /**
     * Both the register in onCreate and the unregister in onDestroy read this hook, so it should
     * return the same value each time.
     */
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Decides whether onPause reports the activity to XGPushManager.onActivityStoped.
     */
    protected boolean isHandleMessage() {
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent() calls see the newest intent rather than
        // the one that first launched the activity.
        setIntent(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window flags and the light status bar are applied before super.onCreate and before any
        // content view exists.
        if (isStatusBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (isStatusBarLightMode()) {
            UIUtil.statusBarLightMode(this);
        }
        // The layout id is read before super.onCreate. Inflating with a null root means the
        // layout's root layout attributes are not resolved against a parent.
        int contentViewLayoutId = getContentViewLayoutId();
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(contentViewLayoutId, null);
        if (isSwipeBack()) {
            // Painting the background onto the content keeps the screen below from showing through
            // while swiping back.
            view.setBackgroundColor(getResources().getColor(R.color.windowBackground));
            mySlidingPaneLayout = MySlidingPaneLayout.swipeBackView(this, view);
            setContentView(mySlidingPaneLayout);
        } else {
            setContentView(view);
        }

        // The title lookups search the inflated view, not the sliding wrapper, so they work in
        // both branches.
        if (isTitleBarShadow()
                && view.findViewById(R.id.title_layout) != null
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.findViewById(R.id.title_layout)
                    .setElevation(MathUtil.dip2px(this, 3));
        }
        // titleView stays null when the layout has no R.id.title_view; the title helpers that
        // check for null then return null and change nothing.
        this.titleView = view.findViewById(R.id.title_view);
        if (titleView != null) {
            titleView.setOnTitleClickListener(this);
        }
        // Binding has to follow setContentView so ButterKnife can find the views in the activity's
        // window.
        unbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        // Both hooks run after binding and EventBus registration, so loadData can write into bound
        // views.
        initViewEvent();
        // The int hash code is widened into the long field and later compared with
        // Constants.UI.TopVisible.
        hashCode = hashCode();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
            // The last registered screen to resume takes the top slot. Example: A opens B, so
            // TopVisible becomes B's hash; when B finishes and A resumes, it becomes A's hash
            // again.
            if (isRegisterUI()) {
                Constants.UI.TopVisible = hashCode;
            }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isHandleMessage()) {
            XGPushManager.onActivityStoped(this);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The EventBus unregister reads the same hook that onCreate used for registering.
        AppManager.getAppManager().finishActivity(this);
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Clears the ButterKnife-bound fields. A showing dialog is dismissed and dropped so it is
        // not left on a destroyed window.
        unbinder.unbind();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * 设置全屏,在 setContentView() 之前调用这个方法
     */
    public void setScreenFull() {
        // Hides the title and, through FLAG_FULLSCREEN, the status bar, and also makes the status
        // and navigation bars translucent.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    //           ################  TitleView 范围  …………………………………………………             //
    /////////////////////////////////////////////////////////////////////////////////////////////
    public TitleView titleView;

    @Override
    public void onLeftClick(View view) {
        // The left title button behaves like the system back key.
        this.onBackPressed();
    }

    /**
     * Empty by default; subclasses override these two methods to react to the right-hand title
     * buttons.
     */
    @Override
    public void onRightOneClick(View view) {
    }

    @Override
    public void onRightTwoClick(View view) {
    }

    /**
     * Returns null when the layout has no title view; otherwise it returns the TitleView so
     * further setters can be chained.
     */
    public TitleView setTitle(int left, String title) {
        if (titleView == null) {
            return null;
        }
        return titleView.setLeftImage(left).setTitle(title);
    }

    /**
     * Overrides Activity.setTitle(int) without calling super, so the text goes to the TitleView
     * rather than the window title.
     */
    @Override
    public void setTitle(int title) {
        titleView.setTitle(title);
    }

    public TitleView setTitle(int left, int title) {
        return titleView.setLeftImage(left).setTitle(title);
    }

    /**
     * Delegates with 0 for both right-image ids, so it also returns null when there is no title
     * view.
     */
    public TitleView setTitle(String title) {
        return setTitle(title, 0, 0);
    }

    public TitleView setTitle(String title, int imgRightTwo, int imgRightOne) {
        if (titleView == null) {
            return null;
        }
        return titleView.setTitle(title).setRightTwoImage(imgRightTwo).setRightOneImage(imgRightOne);
    }

    /**
     * Sets only the first right image; the second right slot receives 0.
     */
    public TitleView setTitleRightImg(String title, int imgRightOne) {
        return setTitle(title, 0, imgRightOne);
    }

    public TitleView setTitleRightImg(int title, int imgRightOne) {
        return setTitle(getString(title), 0, imgRightOne);
    }

    public TitleView setTitleRes(int title, int imgRightTwo, int imgRightOne) {
        if (titleView == null) {
            return null;
        }
        return titleView.setTitle(getString(title)).setRightTwoImage(imgRightTwo).setRightOneImage(imgRightOne);

    }

    public TitleView setTitleRightText(int title, int rightText) {
        if (titleView == null) {
            return null;
        }
        return titleView.setTitle(title).setRightText(rightText);
    }

    public TitleView setTitleRightTextColor(int color) {
        if (titleView == null) {
            return null;
        }
        return titleView.setRightTextColor(color);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    //           ################  TitleView 范围  …………………………………………………             //
    /////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // After the framework callback, the result is handed to PermissionManager with this
        // activity passed as the IPermissionOperate.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.get().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void exeRequestPermissions(@NonNull String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public boolean exeShouldShowRequestPermissionRationale(@NonNull String permission) {
        return shouldShowRequestPermissionRationale(permission);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    //           ################  ProgressDialog 范围  …………………………………………………    //
    /////////////////////////////////////////////////////////////////////////////////////////////
    private CustomProgressDialog progressDialog;

    public void showProgressDialog(String loadingContent) {
        this.showProgressDialog(loadingContent, false);
    }

    public void showProgressDialog(int loadingContentRes) {
        this.showProgressDialog(loadingContentRes, false);
    }

    public void showProgressDialog(int loadingContentRes, boolean back) {
        this.showProgressDialog(getString(loadingContentRes), back);
    }

    /**
     * The dialog is built once with the first message and reused afterwards; each call resets its
     * cancel behaviour and shows the new text. Example: showProgressDialog(resId) passes
     * back=false, so neither the back key nor a touch outside closes it.
     */
    public void showProgressDialog(String loadingContent, boolean back) {
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this, loadingContent);
        }
        progressDialog.setCancelable(back);
        progressDialog.setCanceledOnTouchOutside(back);
        progressDialog.show(loadingContent);
    }

    public void disMissProgress() {
        // Nothing happens when no dialog is showing or once the activity is destroyed or
        // finishing.
        if (progressDialog != null && progressDialog.isShowing()
                && !isDestroyed() && !isFinishing()) {
            progressDialog.dismiss();
        }

    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    //           ################  ProgressDialog 范围  …………………………………………………    //
    /////////////////////////////////////////////////////////////////////////////////////////////
    public void showImageToast(String txt, int img) {
        // The image id and text go straight to ToastUtil; showToast passes 0 as the image.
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

    /**
     * The Fail and Success variants pass a ToastUtil.Result instead of an image resource.
     */
    public void showToastFail(String txt) {
        ToastUtil.showImageAndText(ToastUtil.Result.ERROR, txt);
    }

    public void showToastSuccess(String txt) {
        ToastUtil.showImageAndText(ToastUtil.Result.SUCCESS, txt);
    }



    /////////////////////////////////////////////////////////////////////////////////
    //                             Page UI 类                                   //
    //################################   数据加载  ##################################//
    //####注册成功的UI类，隐藏数据不显示，弹窗不显示, 登录状态变化时在最上面的界面处理         ####//
    /////////////////////////////////////////////////////////////////////////////////
    /**true 当前最上面的类 */
    private long hashCode;

    /**
     * When false, onResume never records this screen as top and onLoginEvent ignores login events
     * entirely.
     */
    protected boolean isRegisterUI() {
        return true;
    }

    /**
     * Called at the end of onCreate and again from onLoginSuccessful; empty by default.
     */
    protected void loadData() {

    }

    /**
     * Delivered on the main thread. Example: with A under B and TopVisible equal to B's hash, a
     * success reloads only B, but a failure calls onLoginFailed on both and finishes both by
     * default.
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

    /**
     * The default reaction to a failed login closes this screen.
     */
    protected void onLoginFailed() {
        this.finish();
    }

    /////////////////////////////////////////////////////////////////////////////////
    //                           Page Interface 区                                 //
    /////////////////////////////////////////////////////////////////////////////////
    @LayoutRes
    public abstract int getContentViewLayoutId();

    /**
     * Called once from onCreate, after views are bound and before loadData.
     */
    public abstract void initViewEvent();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Adds nothing beyond the superclass behaviour.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
