/*
 * Retrofit service interface whose methods each return an RxJava Observable for one HTTP call
 * against absolute endpoint paths. Most calls carry a token header. The gift-list call instead
 * takes a whole header map. POST calls send a prepared RequestBody, and GET calls send query
 * parameters. The anchor and gift calls are typed through BaseResponse wrappers, while the four
 * red-bag calls return Observable<Object>, leaving conversion of the body to the caller.
 */
package com.PrineTix.yy.netImpl;

import com.PrineTix.AboveStramer1.bean.sdk.BaseResponse;
import com.PrineTix.AboveStramer1.game_four.bean.CodeLibaoBean;
import com.PrineTix.AboveStramer1.game_four.bean.CodeLinquCommanBean;
import com.PrineTix.yy.bean.GiftCodeBean;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface Yyallrxinternet {

    /*——————————绑定主播码  start--------------------*/
    @POST("https://v3.sdk.example/api/player/anchor/code/bind")
    Observable<BaseResponse<GiftCodeBean>> anchor(@Header("token") String token,
                                                  @Body RequestBody body);
    /*——————————绑定主播码  end--------------------*/


    /*------------------游戏专属礼包 start----------------*/
    @GET("https://v3.sdk.example/api/game/gift")
    Observable<BaseResponse<CodeLibaoBean>> gift(@HeaderMap HashMap<String, String> option,
                                                 @Query("game_id") String game_id);


    /*——领取专属礼包码--------*/
    @POST("https://v3.sdk.example/api/game/gift")
    Observable<BaseResponse<CodeLinquCommanBean>> gift_receive(@Header("token") String token,
                                                               @Body RequestBody body);

    /*-------------------------游戏专属礼包 end-------------------------------*/


    @GET("https://v3.sdk.example/api/red/bag/level/config")
    Observable<Object> levelRedBagConfig(@Header("token") String token,
                                         @Query("game_id") String game_id);


    /**
     * Performs a random red-bag claim for the given game_id. RandomRedenvelopeVew sends the result
     * back under the "redbagrandom" tag.
     */
    @GET("https://v3.sdk.example/api/red/bag/random")
    Observable<Object> redbagrandom(@Header("token") String token,
                                    @Query("game_id") String game_id);


    /**
     * The map supplies paging keys. RandomlogDetailsActivity puts game_id, page and page_count in
     * it, and each entry becomes a query parameter.
     */
    @GET("https://v3.sdk.example/api/red/bag/random/log")
    Observable<Object> redbagrandomlog(@Header("token") String token,
                                       @QueryMap HashMap<String, Object> map);


    /**
     * Takes the same paging map as the earning log, but for withdrawal records.
     * RandomlogWithDetailsActivity fills and reuses it for every page.
     */
    @GET("https://v3.sdk.example/api/red/bag/random/withdraw/log")
    Observable<Object> redbagrandomwithdrawlog(@Header("token") String token,
                                               @QueryMap HashMap<String, Object> map);

}
