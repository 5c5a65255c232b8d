/*
 * OkHttp interceptor that rebuilds each outgoing request with a fixed User-Agent and the current
 * user's token, then passes it on down the chain.
 */
package com.PrineTix.AboveStramer1.net;

import allbase.m.GameUser;
import allbase.utils.UserDataManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 动态添加请求头信息  token
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // The user is read on every request, so a login or logout applies to the next call; with
        // no user or token the header is sent empty, not omitted.
        GameUser user = UserDataManager.getInstance().getUser();
        Request oldRequest = chain.request();
        Request newRequest = oldRequest.newBuilder()
                .header("User-Agent", "WDC")
                .header("token", user!=null&&user.getUserToken()!=null?user.getUserToken():"")
                .method(oldRequest.method(), oldRequest.body())
                .build();
        return chain.proceed(newRequest);
    }
}
