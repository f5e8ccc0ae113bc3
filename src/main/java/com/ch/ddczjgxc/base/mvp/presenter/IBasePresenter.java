/*
 * Serves as the base presenter: it holds a view, runs network calls through CompleteListener and
 * offers cache reads and writes through DBManager DAOs. getHttpData subscribes each listener on
 * the io scheduler, sends results to the main thread and keeps the listener in cListeners.
 * onDestroy cancels every listener it has kept and sets the view to null, so no callback reaches a
 * view that has been destroyed. The cache methods call the DAO for the given entity class straight
 * away, on the calling thread.
 */
package com.ch.ddczjgxc.base.mvp.presenter;

import android.support.annotation.CallSuper;

import com.ch.ddczjgxc.api.ApiService;
import com.ch.ddczjgxc.base.mvp.CompleteListener;
import com.ch.ddczjgxc.base.mvp.IDataCache;
import com.ch.ddczjgxc.base.mvp.view.IBaseView;
import com.ch.ddczjgxc.db.DBManager;
import com.ch.ddczjgxc.network.HttpRetrofitUtils;
import com.ch.ddczjgxc.network.response.BaseResponse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

/**
 *
 * @param <V> View
 */
public class IBasePresenter<V extends IBaseView> implements IDataCache {
    public V v;


    public IBasePresenter() {
    }

    public IBasePresenter(V v) {
        this();
        this.v = v;
    }

    /**
     * A null argument is ignored, so attach cannot clear the view; only onDestroy sets v to null.
     */
    @CallSuper
    public void attach(V v) {
        if (v != null) {
            this.v = v;
        }
    }

    /**
     * Listeners stay in this list after their request finishes and are removed only by onDestroy,
     * which clears the list.
     */
    List<CompleteListener> cListeners = new ArrayList<>();

    @CallSuper
    public void onDestroy() {
        if (cListeners != null) {
            // fromIterable with no scheduler runs on the calling thread, so every listener is
            // cancelled before the list is cleared.
            Flowable.fromIterable(cListeners).subscribe(new Consumer<CompleteListener>() {
                @Override
                public void accept(CompleteListener completeListener) throws Exception {
                    completeListener.onCancelProgress();
                }
            });
            cListeners.clear();
        }
        v = null;
    }

    public ApiService getService() {
        return HttpRetrofitUtils.getService();
    }


    /**
     * A null rxNet does nothing, and the listener is then not added to the list either.
     */
    public <T> void getHttpData(Flowable<BaseResponse<T>> rxNet, CompleteListener<T> listener) {
        if (rxNet != null) {
            // The contains check keeps a listener that is reused for several calls in the list
            // only once.
            if (!cListeners.contains(listener)) {
                cListeners.add(listener);
            }
            // The request runs on the io scheduler, and the success and fail callbacks run on the
            // main thread.
            rxNet.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listener);
        }
    }


    @Override
    public <T> List<T> getDataFromCache(Class<T> clazz, WhereCondition cond, WhereCondition... condMore) {
        return DBManager.getInstance().getDao(clazz).queryBuilder().where(cond, condMore).build().list();
    }

    public <T> List<T> getDataFromCache(Class<T> clazz, Property orderBy, WhereCondition cond, WhereCondition... condMore) {
        // Sorts the results in ascending order of orderBy before applying the same conditions as
        // the overload above.
        return DBManager.getInstance().getDao(clazz).queryBuilder().orderAsc(orderBy).where(cond, condMore).build().list();
    }

    @Override
    public <T> void delData(List<T> datas, Class<T> tClass) {
        // Deletes the whole list inside one transaction.
        DBManager.getInstance().getDao(tClass).deleteInTx(datas);
    }

    public <T> void delDataByKey(T key, Class clazz) {
        DBManager.getInstance().getDao(clazz).deleteByKey(key);
    }
    public <T> void delData(T data, Class clazz) {
        DBManager.getInstance().getDao(clazz).delete(data);
    }

    @Override
    public <T> void putDataToCache(List<T> datas, Class<T> tClass) {
        // A null or empty list is skipped, so no transaction is opened.
        if (datas != null && datas.size() != 0) {
            // Rows whose key already exists are replaced, not duplicated, and the whole list is
            // written in one transaction.
            DBManager.getInstance().getDao(tClass).insertOrReplaceInTx(datas);
        }
    }

    @Override
    public <T> void putDataToCache(T data, Class<T> tClass) {
        if (data == null) {
            return;
        }
        DBManager.getInstance().getDao(tClass).insertOrReplace(data);
    }


}
