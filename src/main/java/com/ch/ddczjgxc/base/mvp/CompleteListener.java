/*
 * Handles the responses of a Reactive Streams subscription whose items are BaseResponse objects
 * and passes each outcome to subclasses through success or fail. It requests an unbounded number
 * of items, sends code 0 to success and any other code to fail. Thrown errors are mapped to the
 * local codes below, and an HTTP 401 also logs the user out and opens the login screen. Calling
 * onCancelProgress sets a flag and cancels the subscription, and later onNext or onError calls
 * then return without doing anything.
 */
package com.ch.ddczjgxc.base.mvp;

import android.content.Intent;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.ThisApp;
import com.ch.ddczjgxc.base.Constants;
import com.ch.ddczjgxc.model.account.LoginActivity;
import com.ch.ddczjgxc.network.response.BaseResponse;
import com.ch.ddczjgxc.utils.NetworkUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import retrofit2.HttpException;

/**
 * 统一处理错误和返回
 *
 * @param <T> 数据类型
 */
public abstract class CompleteListener<T> implements Subscriber<BaseResponse<T>> {
    /**
     * Local failures use negative codes and HTTP failures use their status numbers, so they never
     * overlap with NET_SUCCESS, which is 0.
     */
    public static final int NET_NO_NET = -101;
    public static final int NET_NULL_RESULT_DATA = -100;
    public static final int NET_SUCCESS = 0;
    public static final int NET_TIME_OUT = -102;
    public static final int SERVER_ERROR_400 = 400;
    public static final int SERVER_ERROR_401 = 401;
    public static final int SERVER_ERROR_404 = 404;
    public static final int SERVER_ERROR_UNKNOWN = 999;
    /**
     * Set by onCancelProgress and cleared again in onSubscribe, so a listener that subscribes
     * again will deliver results again.
     */
    private boolean isCancel;

    private Subscription subscription;

    @Override
    public void onSubscribe(Subscription s) {
        this.subscription = s;
        isCancel = false;
        // In Reactive Streams, requesting Long.MAX_VALUE means an unbounded demand, so the
        // upstream can send items without waiting.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onError(Throwable e) {
        if (isCancel) return;
        // Connectivity is checked before the exception type, so any error that happens while
        // offline is reported as NET_NO_NET.
        if (!NetworkUtil.isNetworkConnected(ThisApp.getContext())) {
            // 没有网络
            fail(ThisApp.getContext().getString(R.string.network_no_connection), NET_NO_NET);
        } else if (e instanceof ConnectException) {
            // 网络不通
            fail(ThisApp.getContext().getString(R.string.network_no_connection), NET_NO_NET);
        } else if (e instanceof UnknownHostException) {
            // 无效的服务器
            fail(ThisApp.getContext().getString(R.string.network_unknown_server), NET_NO_NET);
        } else if (e instanceof SocketTimeoutException) {
            // 网络超时
            fail(ThisApp.getContext().getString(R.string.network_connection_timeout), NET_TIME_OUT);
        } else if (e instanceof HttpException) {
            // Only 400, 401 and 404 get their own messages; every other HTTP status becomes
            // SERVER_ERROR_UNKNOWN, which is 999.
            switch (((HttpException) e).code()) {
                case SERVER_ERROR_400:
                    fail(ThisApp.getContext().getString(R.string.network_invalid_parameters), SERVER_ERROR_400);

                    break;
                case SERVER_ERROR_404:
                    fail(ThisApp.getContext().getString(R.string.network_unknown_server), SERVER_ERROR_404);
                    break;
                case SERVER_ERROR_401:
                    fail(ThisApp.getContext().getString(R.string.network_no_authority), SERVER_ERROR_401);
                    if (Constants.mine.USERINFO != null) {
                        Constants.mine.USERINFO.logout();
                    }
                    // The activity is started from the application context rather than from an
                    // activity, and Android requires FLAG_ACTIVITY_NEW_TASK in that case.
                    Intent intent = new Intent(ThisApp.getContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ThisApp.getContext().startActivity(intent);

                    break;
                default:
                    fail(ThisApp.getContext().getString(R.string.network_unknown_error), SERVER_ERROR_UNKNOWN);
                    break;
            }
        } else {
            // The message comes from the exception itself and may be null.
            fail(e.getMessage(), NET_NULL_RESULT_DATA);
        }
        // The stack trace is printed after fail in every branch that gets this far.
        e.printStackTrace();
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (isCancel) return;
        // Only code 0 counts as success; the data is passed on as it is and may be null.
        if (response.getCode() == NET_SUCCESS) {
            success(response.getData(), response.getCode());
        } else {
            fail(response.getMsg(), response.getCode());
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * Cancelling before onSubscribe leaves subscription null, so only the flag is set, and a later
     * onSubscribe clears that flag again.
     */
    public void onCancelProgress() {
        isCancel = true;
        if (subscription != null) subscription.cancel();
    }

    public abstract void success(T t, int code);

    public abstract void fail(String msg, int code);
}
