package com.PrineTix.AboveStramer1.net;

import com.PrineTix.yy.netImpl.Yyallrxinternet;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit services. Every endpoint carries its own absolute URL; the base URL is only the
 * one Retrofit requires.
 */
public class NetDataManager {
    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("https://sdk.example/")
            .client(new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    public static allrxinternet _allrxinternet = retrofit.create(allrxinternet.class);
    public static Yyallrxinternet _allrxinternetyy = retrofit.create(Yyallrxinternet.class);
}
