/*
 * Activity base that gets its presenter from initPresenter before BaseActivity.onCreate runs, so
 * initViewEvent and loadData can already use it. The presenter's onDestroy is called after the
 * activity's own teardown.
 */
package com.ch.ddczjgxc.base.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ch.ddczjgxc.base.mvp.presenter.IBasePresenter;
import com.ch.ddczjgxc.base.mvp.view.IBaseView;

public abstract class BaseMvpActivity<P extends IBasePresenter> extends BaseActivity implements IBaseView {
    private P presenter;

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = initPresenter();
        // 只在presenter尚未绑定View时进行绑定
        if (presenter != null && presenter.v == null) {
            presenter.attach(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public abstract P initPresenter();
}
