/*
 * Puts the stored session value on each request as its Cookie header and, once the response is
 * back, saves any new Set-Cookie value to the shared constant and preferences.
 */
package com.ch.ddczjgxc.network;

import com.ch.ddczjgxc.base.Constants;
import com.ch.ddczjgxc.utils.SPUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // Request customization: add request headers
        Request.Builder requestBuilder = original.newBuilder().header("Cookie", Constants.mine.Cookie == null ? "" : Constants.mine.Cookie);
        Request request = requestBuilder.build();
        Response response = chain.proceed(request);
        // Only one Set-Cookie value is read, and it is stored whole, attributes included, whereas
        // CookieManager keeps just name=value.
        String newCookie = response.header("Set-Cookie", null);
        if (newCookie != null && !newCookie.equals(Constants.mine.Cookie)) {
            Constants.mine.Cookie = newCookie;
            SPUtil.get().put("Cookie", newCookie);
        }
        return response;
    }
}
