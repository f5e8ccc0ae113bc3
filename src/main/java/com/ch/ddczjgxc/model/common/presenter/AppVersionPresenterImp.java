/*
 * Presenter bound to the main activity that holds two dialogs and closes them when it is
 * destroyed.
 */
package com.ch.ddczjgxc.model.common.presenter;

import android.app.Dialog;

import com.ch.ddczjgxc.MainActivity;
import com.ch.ddczjgxc.base.mvp.presenter.IBasePresenter;

/**
 * 功能：AppVersionPresenterImp
 */
public class AppVersionPresenterImp extends IBasePresenter<MainActivity> {
    private Dialog mPermissionDialog;
    private Dialog mSignRemindDialog;
    private boolean mIsSignNeedReminded = true;

    @Override
    public void onDestroy() {
        if(mPermissionDialog!=null&&mPermissionDialog.isShowing()){
            mPermissionDialog.dismiss();
            mPermissionDialog = null;
        }
        if(mSignRemindDialog!=null&&mSignRemindDialog.isShowing()){
            mSignRemindDialog.dismiss();
            mSignRemindDialog = null;
        }
        super.onDestroy();
    }

    public void checkUpdate() {

    }

    public void checkPermission() {

    }

    public void isNeedSignRemindToday(){

    }
}
