/*
 * Backs the phone-and-password login screen. A tap on the login button reads both fields and stops
 * with a hint toast if either is empty. Otherwise it hands them to the presenter that
 * initPresenter builds with this screen as its view. On success the user is flagged as logged in,
 * saved, made the app-wide current user in Constants.mine.USERINFO and announced with a
 * LoginEvent. The screen then opens the target saved in Constants.routePath.INTENT, or
 * MainActivity when none is saved, and closes itself; a failure only shows its message as a toast.
 */
package com.ch.ddczjgxc.model.account;

import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ch.ddczjgxc.MainActivity;
import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.base.Constants;
import com.ch.ddczjgxc.base.ui.BaseMvpActivity;
import com.ch.ddczjgxc.model.account.bean.LoginEvent;
import com.ch.ddczjgxc.model.account.presenter.LoginPresenterImp;
import com.ch.ddczjgxc.model.account.view.ILoginView;
import com.ch.ddczjgxc.model.home.bean.UserInfo;
import com.ch.ddczjgxc.utils.StringUtil;
import com.ch.ddczjgxc.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录界面：手机号 + 密码
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenterImp> implements ILoginView {
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    public LoginPresenterImp initPresenter() {
        return new LoginPresenterImp(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViewEvent() {
    }

    /**
     * 登录界面自己发出的LoginEvent不在这里处理，交给登录界面下面的界面
     */
    @Override
    protected boolean isRegisterUI() {
        return false;
    }

    @OnClick(R.id.btn_login)
    public void onClick() {
        // The mobile is trimmed but the password is not, so " 138 " is sent as "138", while a
        // password made only of spaces is non-empty and passes the check below.
        String mobile = etMobile.getText().toString().trim();
        String password = etPassword.getText().toString();
        // 任一项为空只提示，不请求
        if (StringUtil.isNullOrEmpty(mobile)) {
            ToastUtil.showText(getString(R.string.login_mobile_hint));
            return;
        }
        if (StringUtil.isNullOrEmpty(password)) {
            ToastUtil.showText(getString(R.string.login_password_hint));
            return;
        }
        getPresenter().login(mobile, password);
    }

    @Override
    public void onLoginSuccessful(UserInfo data) {
        data.setIsLogin(true);
        data.save();
        // The global user is set before the event is posted, so a subscriber that reads
        // Constants.mine.USERINFO while handling it sees this user.
        Constants.mine.USERINFO = data;
        EventBus.getDefault().post(new LoginEvent(true));
        // RouterUtil拦截时保存的目标界面优先，否则进入主界面
        if (Constants.routePath.INTENT != null) {
            Intent intent = Constants.routePath.INTENT;
            // The saved target is cleared before it is started, so it is used once; if it were
            // kept, a later login would reopen the same screen.
            Constants.routePath.INTENT = null;
            startActivity(intent);
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Finishing removes the login screen, so Back from the next screen does not return here.
        finish();
    }

    @Override
    public void onLoginFailed(String msg) {
        ToastUtil.showImageAndText(ToastUtil.Result.ERROR, msg);
    }
}
