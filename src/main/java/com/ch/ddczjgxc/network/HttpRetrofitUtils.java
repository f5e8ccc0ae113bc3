/*
 * Builds and caches one Retrofit service and one OkHttp client in static fields. getService lazily
 * creates the Retrofit instance on the client from initOkHttpClient, with RxJava2 call adapting
 * and the fastjson converter, then reuses it. setRetrofit clears the Retrofit instance so the next
 * getService builds a new one on the same client and replaces the cached ApiService.
 */
package com.ch.ddczjgxc.network;

import com.ch.ddczjgxc.api.ApiConstant;
import com.ch.ddczjgxc.api.ApiService;
import com.ch.ddczjgxc.utils.LogUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpRetrofitUtils {
    private static ApiService apiService;
    private static HttpRetrofitUtils httpRetrofitUtils;
    private static Retrofit retrofit;
    private static OkHttpClient okHttpClient;
    //线上服务器
    private static final String ONLINE_URL = "https://shop.example/shopservice/app/ssl/";

    //实例化单例模式
    public static HttpRetrofitUtils getInstance() {
        // The instance holds no state of its own; all the fields it touches are static.
        if (httpRetrofitUtils == null) {
            synchronized (HttpRetrofitUtils.class) {
                if (httpRetrofitUtils == null)
                    httpRetrofitUtils = new HttpRetrofitUtils();
            }
        }
        return httpRetrofitUtils;
    }

    public static ApiService getService() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiConstant.Server)
                    .client(initOkHttpClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(FastJsonConverterFactory.create()).build();
            apiService = retrofit.create(ApiService.class);
        }
        // Creates the service when a Retrofit instance exists but no service has been made from it
        // yet.
        if (apiService == null) {
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }

    /**
     * Synchronized so a single client is built; every Retrofit built here shares it, and with it
     * OkHttp's connection pool.
     */
    public static synchronized OkHttpClient initOkHttpClient() {
        if (okHttpClient == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    // keep session cookies out of the log
                    if (message.startsWith("Cookie:") || message.startsWith("Set-Cookie:")) {
                        return;
                    }
                    LogUtil.log("----HttpRetrofitUtils->" + message);
                }
            });
            // BODY level logs headers and full bodies of each call; the logger above drops only
            // the Cookie and Set-Cookie header lines.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Both timeouts are 8 seconds. HeaderInterceptor is added first, so the logger sees
            // the request after the Cookie header is set, and HeaderInterceptor sees the response
            // after it was logged.
            okHttpClient = new OkHttpClient.Builder().
                    connectTimeout(8000, TimeUnit.MILLISECONDS).readTimeout(8000, TimeUnit.MILLISECONDS)
                    .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(loggingInterceptor)
                    .build();
        }
        return okHttpClient;
    }

    public void setRetrofit() {
        retrofit = null;
    }
}
