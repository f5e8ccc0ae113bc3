package com.ch.ddczjgxc.base.mvp;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * 缓存操作
 */
public interface IDataCache {
    <T> List getDataFromCache(Class<T> clazz, WhereCondition cond, WhereCondition... condMore);

    <T> void delData(List<T> datas, Class<T> tClass);

    <T> void putDataToCache(List<T> datas, Class<T> tClass);

    <T> void putDataToCache(T data, Class<T> tClass);
}
