/*
 * Contract a screen fulfils for its presenter: it supplies the presenter through initPresenter and
 * shows or dismisses a loading dialog, using either text or a string resource.
 */
package com.ch.ddczjgxc.base.mvp.view;

import com.ch.ddczjgxc.base.mvp.presenter.IBasePresenter;

public interface IBaseView<P extends IBasePresenter> {

    /**
     * 获取当前V绑定的P（如果不使用BaseMvpActivity/BaseMvpFragment，请自行绑定）
     */
    P initPresenter();

    void showProgressDialog(String loadingContent);

    void showProgressDialog(int loadingContentRes);

    void showProgressDialog(String loadingContent, boolean canBack);

    void disMissProgress();
}
