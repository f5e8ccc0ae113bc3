/*
 * OkHttp cookie jar that records one named session cookie from responses into a shared constant
 * and preferences. It supplies no cookies of its own to requests.
 */
package com.ch.ddczjgxc.network;

import com.ch.ddczjgxc.base.Constants;
import com.ch.ddczjgxc.utils.SPUtil;

import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieManager implements CookieJar {
    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (cookies != null)
            for (Cookie cookie : cookies) {
                if (cookie.name().equals(Key.SESSION_ID)) {
                    // Kept as a Cookie header value: name=value, without the attributes.
                    String sessionId = cookie.name() + "=" + cookie.value();
                    // Preferences are written only when the value changed, so repeated responses
                    // carrying the same session don't rewrite storage.
                    if (!sessionId.equals(Constants.mine.Cookie)) {
                        Constants.mine.Cookie = sessionId;
                        SPUtil.get().put("Cookie", sessionId);
                    }
                    // Only the first matching cookie in the list is taken.
                    break;
                }
            }

    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // Returns no cookies, so this jar adds nothing to outgoing requests.
        return Collections.emptyList();
    }

    public static final class Key {
        public static final String SESSION_ID = "appcookies";
    }
}
