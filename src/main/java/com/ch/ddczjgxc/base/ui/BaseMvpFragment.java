package com.ch.ddczjgxc.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ch.ddczjgxc.base.mvp.presenter.IBasePresenter;
import com.ch.ddczjgxc.base.mvp.view.IBaseView;

public abstract class BaseMvpFragment<P extends IBasePresenter> extends BaseFragment implements IBaseView {
    private P presenter;

    public P getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new presenter is created and attached on every onCreateView, even when the cached root
        // view is reused; the one it replaces is destroyed first. This happens before
        // super.onCreateView so that initViews can use it.
        if (presenter != null) {
            presenter.onDestroy();
        }
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public abstract P initPresenter();
}
