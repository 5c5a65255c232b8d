/*
 * Declares one Retrofit call that POSTs for shop home data as HomeBean.
 */
package com.PrineTix.AboveStramer1.net;

import com.PrineTix.AboveStramer1.shop.bean.HomeBean;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface android_allrxinternet {
    @POST("http://mall.example/shop/home?app_type=3")
    Observable<HomeBean> shophome();
}
