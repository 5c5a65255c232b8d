/*
 * Declares, for Retrofit, the HTTP endpoints the app calls on its SDK, shop and update servers.
 * Each method returns an RxJava Observable that performs the request when it is subscribed. Every
 * annotation except all2's carries an absolute URL, so Retrofit ignores the base URL the client
 * was built with. Callers supply per-request state in three ways: a HeaderMap or a single token
 * header, a QueryMap or FieldMap of parameters, or a prebuilt RequestBody. Methods typed
 * Observable<Object> hand back the converter's untyped result for the caller to unpack, while
 * BaseResponse-typed methods expect the server's envelope to match the named bean.
 */
package com.PrineTix.AboveStramer1.net;

import com.PrineTix.AboveStramer1.bean.AliyunTokenBean;
import com.PrineTix.AboveStramer1.bean.IshowBean;
import com.PrineTix.AboveStramer1.bean.sdk.AnchorRedBagLimitBean;
import com.PrineTix.AboveStramer1.bean.sdk.AnchorRedBagListBean;
import com.PrineTix.AboveStramer1.bean.sdk.AnchorRedBagWithdrawLog;
import com.PrineTix.AboveStramer1.bean.sdk.AnchorSendRedBagBean;
import com.PrineTix.AboveStramer1.bean.sdk.BaseResponse;
import com.PrineTix.AboveStramer1.bean.sdk.GameServerBean;
import com.PrineTix.AboveStramer1.bean.sdk.LevelRedBagConfigBean;
import com.PrineTix.AboveStramer1.bean.sdk.LevelRedBagWithDrawResultBean;
import com.PrineTix.AboveStramer1.bean.sdk.LevelRedBagWithdrawLogBean;
import com.PrineTix.AboveStramer1.bean.sdk.OpenAnchorRedBagBean;
import com.PrineTix.AboveStramer1.bean.sdk.OpenRedBagLogBean;
import com.PrineTix.AboveStramer1.bean.sdk.PartnerInfoBean;
import com.PrineTix.AboveStramer1.bean.sdk.PartnerWithdrawLogBean;
import com.PrineTix.AboveStramer1.bean.sdk.PartnerWithdrawResult;
import com.PrineTix.AboveStramer1.bean.sdk.PlayerInfoBean;
import com.PrineTix.AboveStramer1.bean.sdk.PlayerReceiveAnchorRedBagLog;
import com.PrineTix.AboveStramer1.bean.sdk.RandomRedBagWithdrawConfig;
import com.PrineTix.AboveStramer1.bean.sdk.RandomRedBagWithdrawResult;
import com.PrineTix.AboveStramer1.bean.sdk.ReceiveLevelRedBagBean;
import com.PrineTix.AboveStramer1.bean.sdk.TaskRedBagConfigBean;
import com.PrineTix.AboveStramer1.bean.sdk.TaskRedBagReceiveBean;
import com.PrineTix.AboveStramer1.bean.sdk.VersionInfoBean;
import com.PrineTix.AboveStramer1.bean.sdk.WithdrawConfigBean;
import com.PrineTix.AboveStramer1.shop.bean.AddCatBean;
import com.PrineTix.AboveStramer1.shop.bean.AddresBean;
import com.PrineTix.AboveStramer1.shop.bean.CateGoodListBean;
import com.PrineTix.AboveStramer1.shop.bean.GoodDetailsBean;
import com.PrineTix.AboveStramer1.shop.bean.HomeBean;
import com.PrineTix.AboveStramer1.shop.bean.LoginBean;
import com.PrineTix.AboveStramer1.shop.bean.MyadressBean;
import com.PrineTix.AboveStramer1.shop.bean.OrderBean;
import com.PrineTix.AboveStramer1.shop.bean.PayBean;
import com.PrineTix.AboveStramer1.shop.bean.RegisterBean;
import com.PrineTix.AboveStramer1.shop.bean.Request;
import com.PrineTix.AboveStramer1.shop.bean.Shopbean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit.create builds the implementation at runtime. Several paths are mapped by more than one
 * method, so the same request can be sent with different headers or decoded as different types.
 */
public interface allrxinternet {

    /**
     * The four price and red-bag page reads send only the caller's headers; with no query or body,
     * that map is the only per-user input.
     */
    @GET("https://sdk.example/api/price/list")
    Observable<Object> price_list(@HeaderMap HashMap<String,String > map);
    @GET("https://sdk.example/api/price/list/partner")
    Observable<Object> price_partnerlist(@HeaderMap HashMap<String,String > map);
    @GET("https://sdk.example/api/extion/price/list/extentsion")
    Observable<Object> extentsion(@HeaderMap HashMap<String,String > map);
    @GET("https://sdk.example/api/red/bag/page")
    Observable<Object> getRedPage(@HeaderMap HashMap<String,String > map);

    /**
     * FormUrlEncoded makes Retrofit encode the FieldMap entries as an
     * application/x-www-form-urlencoded body. This login sends no headers, so those fields are its
     * whole input.
     */
    @FormUrlEncoded
    @POST("https://sdk.example/api/wx/login")
    Observable<Object> wx_login(@FieldMap HashMap<String,String> map);
    @POST
    Observable<Object>all2(@Url String url, @HeaderMap HashMap<String, String> headers, @Body RequestBody requestBody);

    /**
     * Headers and form fields are kept in separate maps here: map becomes request headers and map1
     * becomes the form body.
     */
    @FormUrlEncoded
    @POST("https://sdk.example/api/withdrawal")
    Observable<Object>withdrawal(@HeaderMap HashMap<String,String> map,@FieldMap HashMap<String,String>map1);
    /**
     * The two withdrawal log reads differ only in path (withdrawal/log versus withdraw/log). map1
     * becomes the query string, so an entry page=2 yields ?page=2.
     */
    @GET("https://sdk.example/api/withdrawal/log")
    Observable<Object>withdrawal_log(@HeaderMap HashMap<String,String> map,@QueryMap HashMap<String,String>map1);
    @GET("https://sdk.example/api/withdraw/log")
    Observable<Object>withdrawp_log(@HeaderMap HashMap<String,String> map,@QueryMap HashMap<String,String>map1);

    /**
     * Same header-plus-form shape as withdrawal, aimed at the redbag, partner and extentsion
     * withdrawal paths.
     */
    @FormUrlEncoded
    @POST("https://sdk.example/api/withdrawal/redbag")
    Observable<Object>withdrawal_redbag(@HeaderMap HashMap<String,String> map,@FieldMap HashMap<String,String>map1);
    @FormUrlEncoded
    @POST("https://sdk.example/api/withdraw/partner")
    Observable<Object>withdrawal_p(@HeaderMap HashMap<String,String> map,@FieldMap HashMap<String,String>map1);
    @FormUrlEncoded
    @POST("https://sdk.example/api/withdrawal/extentsion")
    Observable<Object>withdrawalextentsion(@HeaderMap HashMap<String,String> map,@FieldMap HashMap<String,String>map1);
    @GET("https://sdk.example/api/look/video")
    Observable<Object>lookvideo(@HeaderMap HashMap<String,String> map);
    /**
     * Reads the red/bag/log path and sends map1 as query parameters.
     */
    @GET("https://sdk.example/api/red/bag/log")
    Observable<Object>zhubowithdrawp_log(@HeaderMap HashMap<String,String> map,@QueryMap HashMap<String,String>map1);
    /**
     * partner and getPartner hit the same path. The first sends caller headers and returns untyped
     * data. The second sends no headers of its own and decodes into BaseResponse<PartnerInfoBean>.
     */
    @GET("https://sdk.example/api/partner")
    Observable<Object> partner(@HeaderMap HashMap<String,String> map);
    @GET("https://sdk.example/api/partner")
    Observable<BaseResponse<PartnerInfoBean>> getPartner();
    @GET("https://sdk.example/api/player")
    Observable<BaseResponse<PlayerInfoBean>> getPlayerInfo(@Query("game_id") String gameId);
    /**
     * A QueryMap<String,Object> sends each value in its string form, so a number such as page 1
     * can be put in the map directly.
     */
    @GET("https://sdk.example/api/red/bag/anchor/withdraw/log")
    Observable<BaseResponse<AnchorRedBagWithdrawLog>> anchorRedBagWithdrawLog(@QueryMap HashMap<String,Object>map);
    @GET("https://sdk.example/api/red/bag/anchor/limit")
    Observable<BaseResponse<AnchorRedBagLimitBean>> anchorSendRedBagLimit(@Query("game_id") String gameId);
    /**
     * The body arrives ready-made, so the caller chooses its encoding and content type.
     */
    @POST("https://sdk.example/api/red/bag/anchor")
    Observable<BaseResponse<AnchorSendRedBagBean>> anchorSendRedBagWx(@Body RequestBody body);
    /**
     * Both ids go into the query string, for example game_id=g&red_bag_id=r.
     */
    @GET("https://sdk.example/api/red/bag/anchor/receive")
    Observable<BaseResponse<OpenAnchorRedBagBean>> openAnchorRedBag(@Query("game_id") String gameId, @Query("red_bag_id") String redBagId);
    @GET("https://sdk.example/api/red/bag/level/config")
    Observable<BaseResponse<LevelRedBagConfigBean>> levelRedBagConfig(@Query("game_id")String gameId);
    /**
     * This config arrives as a list inside the envelope, unlike the single-object configs around
     * it.
     */
    @GET("https://sdk.example/api/red/bag/task/config")
    Observable<BaseResponse<ArrayList<TaskRedBagConfigBean>>> redBagTaskConfig(@Query("game_id") String gameId);
    /**
     * Combines a game_id query parameter with a raw body in one POST.
     */
    @POST("https://sdk.example/api/red/bag/task")
    Observable<BaseResponse<TaskRedBagReceiveBean>> receiveTaskRedBag(@Query("game_id") String gameId, @Body RequestBody body);
    @GET("https://sdk.example/api/red/bag/anchor")
    Observable<BaseResponse<AnchorRedBagListBean>> redBagAnchor(@Query("game_id") String gameId);
    /**
     * getAnchorRedBagWithdrawConfig, levelRedBagWithdrawConfig and partnerWithdrawConfig read
     * different paths but all decode into WithdrawConfigBean.
     */
    @GET("https://sdk.example/api/red/bag/anchor/withdraw/config")
    Observable<BaseResponse<WithdrawConfigBean>> getAnchorRedBagWithdrawConfig(@Query("game_id")String gameId);

    @GET("https://sdk.example/api/red/bag/level/withdraw/config")
    Observable<BaseResponse<WithdrawConfigBean>> levelRedBagWithdrawConfig(@Query("game_id") String gameId);

    /**
     * A paged log. page is a primitive int, so unlike a String query it is always present in the
     * URL.
     */
    @GET("https://sdk.example/api/red/bag/level/withdraw/log")
    Observable<BaseResponse<LevelRedBagWithdrawLogBean>> levelRedBagWithdrawLog(@Query("game_id") String gameId, @Query("page") int page);

    @GET("https://sdk.example/api/red/bag/random/withdraw/config")
    Observable<BaseResponse<RandomRedBagWithdrawConfig>> randomWithdrawConfig(@Query("game_id") String gameId);

    @GET("https://sdk.example/api/partner/withdraw/config")
    Observable<BaseResponse<WithdrawConfigBean>> partnerWithdrawConfig(@Query("game_id") String gameId);

    @GET("https://sdk.example/api/partner/withdraw/log")
    Observable<BaseResponse<PartnerWithdrawLogBean>> partnerWithdrawLog(@Query("game_id") String gameId, @Query("page") int page);

    /**
     * A GET with a query map rather than a body, so every receive parameter is visible in the URL.
     */
    @GET("https://sdk.example/api/red/bag/level")
    Observable<BaseResponse<ReceiveLevelRedBagBean>> receiveLevelRedBag(@QueryMap HashMap<String,Object> map);
    /**
     * The four withdraw-apply calls all take a raw body. The anchor and partner applies share the
     * PartnerWithdrawResult type.
     */
    @POST("https://sdk.example/api/red/bag/anchor/withdraw/apply")
    Observable<BaseResponse<PartnerWithdrawResult>> anchorRedBagWithdrawApply(@Body RequestBody body);
    @POST("https://sdk.example/api/red/bag/level/withdraw/apply")
    Observable<BaseResponse<LevelRedBagWithDrawResultBean>> levelRedBagWithdrawApply(@Body RequestBody body);
    @POST("https://sdk.example/api/partner/withdraw/apply")
    Observable<BaseResponse<PartnerWithdrawResult>> partnerWithdrawApply(@Body RequestBody body);
    @POST("https://sdk.example/api/red/bag/random/withdraw/apply")
    Observable<BaseResponse<RandomRedBagWithdrawResult>> randomRedBagWithdrawApply(@Body RequestBody body);

    /**
     * The game server lookup and the two anchor red-bag logs take their filters as a query map of
     * mixed value types.
     */
    @GET("https://sdk.example/api/game/server")
    Observable<BaseResponse<GameServerBean>> gameServer(@QueryMap HashMap<String, Object> map);
    @GET("https://sdk.example/api/red/bag/anchor/log")
    Observable<BaseResponse<PlayerReceiveAnchorRedBagLog>> receiveAnchorRedBagLog(@QueryMap HashMap<String, Object> map);
    /**
     * Returns a list of log entries inside the envelope.
     */
    @GET("https://sdk.example/api/red/bag/anchor/receive/log")
    Observable<BaseResponse<ArrayList<OpenRedBagLogBean>>> openRedBagLog(@QueryMap HashMap<String, Object> map);

    /**
     * The token is sent as a single header named token, and the body carries the rest of the
     * request.
     */
    @POST("https://sdk.example/api/user/authentication")
    Observable<Object> authentication(@Header("token")String token,@Body RequestBody body);

    /**
     * Posts a caller-built body and decodes the reply into an AliyunTokenBean inside the envelope.
     */
    @POST("https://sdk.example/api/auth/phone/aliyun")
    Observable<BaseResponse<AliyunTokenBean>> authPhoneAliyun(@Body RequestBody requestBody);

    /**
     * authChannelWeChat and authChannelBindWeChat post to the same path and differ only in
     * declared response type. Use the one whose result the caller actually reads.
     */
    @POST("https://sdk.example/api/auth/channel/wechat")
    Observable<BaseResponse<AliyunTokenBean>> authChannelWeChat(@Body RequestBody requestBody);

    @POST("https://sdk.example/api/auth/channel/wechat")
    Observable<BaseResponse<Object>> authChannelBindWeChat(@Body RequestBody requestBody);

    @GET("https://sdk.example/api/user/info")
    Observable<Object> user_info(@HeaderMap HashMap<String,String> map);

    @GET("https://sdk.example/api/box")
    Observable<Object> more_game(@HeaderMap HashMap<String,String> map);


    /**
     * Takes the token as one header where neighbouring calls take a whole header map. Both forms
     * reach the server as ordinary request headers.
     */
    @POST("https://sdk.example/api/anchor")
    Observable<Object> anchor(@Header("token")String token,@Body RequestBody body);

    @GET("https://sdk.example/api/gift")
    Observable<Object> gift(@HeaderMap HashMap<String,String> map);

    /**
     * Combines a token header with a query map of receive parameters.
     */
    @GET("https://sdk.example/api/gift/receive")
    Observable<Object> gift_receive(@Header("token")String token,@QueryMap HashMap<String, Object> map);

    @GET("https://sdk.example/api/bag/page")
    Observable<Object> bag_page(@Header("token")String token);

    @GET("https://sdk.example/api/red/bag/receive/log")
    Observable<Object> bag_receive_log(@Header("token")String token,@QueryMap HashMap<String, Object> map);

    /**
     * getActRegInfo reads register-activity state, and the next two calls post to its open and
     * double paths. Each call carries the token header.
     */
    @GET("https://sdk.example/api/activity/register")
    Observable<Object> getActRegInfo(@Header("token")String token);

    @POST("https://sdk.example/api/activity/register/open")
    Observable<Object> openActRegRedPack(@Header("token")String token, @Body RequestBody body);

    @POST("https://sdk.example/api/activity/register/double")
    Observable<Object> openDoubleActRegRedPack(@Header("token")String token,@Body RequestBody body);

    /**
     * isregisterreward and getregisterreward are both header-only GETs, on the is/ and get/ paths.
     */
    @GET("https://sdk.example/api/is/register/reward")
    Observable<Object> isregisterreward(@HeaderMap HashMap<String,String> map);

    @GET("https://sdk.example/api/get/register/reward")
    Observable<Object> getregisterreward(@HeaderMap HashMap<String,String> map);

    /**
     * Sends no headers, query or body of its own.
     */
    @GET("https://sdk.example/api/get_verstion_show")
    Observable<Object> get_verstion_show();

    @GET("https://sdk.example/api/app/img")
    Observable<Object> get_app_img(@HeaderMap HashMap<String,String> map);

    /**
     * game_jiuzhou_task is overloaded: the two-argument form POSTs a body, and the one-argument
     * form GETs the same path.
     */
    @POST("https://sdk.example/api/game/jiuzhou/task")
    Observable<Object> game_jiuzhou_task(@HeaderMap HashMap<String,String> map,@Body RequestBody body);

    @GET("https://sdk.example/api/game/jiuzhou/task")
    Observable<Object> game_jiuzhou_task(@HeaderMap HashMap<String,String> map);

    /**
     * map becomes headers and mapp becomes the query string.
     */
    @GET("https://sdk.example/api/game/jiuzhou/server")
    Observable<Object> game_jiuzhou_server(@HeaderMap HashMap<String,String> map,@QueryMap HashMap<String, Object> mapp);

    @GET("https://sdk.example/api/game/jiuzhou")
    Observable<Object> game_jiuzhou(@HeaderMap HashMap<String,String> map);

    /**
     * game_jiuzhou_order and commonGameChargeAlipay declare the same POST under two names, so they
     * send identical requests.
     */
    @POST("https://sdk.example/api/game/jiuzhou/order")
    Observable<Object> game_jiuzhou_order(@HeaderMap HashMap<String,String> map,@Body RequestBody body);

    @POST("https://sdk.example/api/game/jiuzhou/order")
    Observable<Object> commonGameChargeAlipay(@HeaderMap HashMap<String,String> map,@Body RequestBody body);

    @GET("https://sdk.example/api/user/share/coin")
    Observable<Object> getUserShareCoin(@HeaderMap HashMap<String,String> map);

    @POST("https://sdk.example/api/user/share/coin/join/group")
    Observable<Object> joinQqGroup(@HeaderMap HashMap<String,String> map,@Body RequestBody body);

    @POST("https://sdk.example/api/user/share/coin/sign")
    Observable<Object> userShareCoinSign(@HeaderMap HashMap<String,String> map,@Body RequestBody body);

    @GET("https://sdk.example/api/user/withdraw/config/share/coin/income")
    Observable<Object> getUserWithdrawConfigShareCoinIncome(@HeaderMap HashMap<String,String> map);

    /**
     * The register-activity income config and apply calls take a single token header, while the
     * share-coin income calls take a header map.
     */
    @GET("https://sdk.example/api/user/withdraw/config/register/activity/income")
    Observable<Object> getWithdrawConfigByRegActIncome(@Header("token")String token);

    @POST("https://sdk.example/api/user/withdraw/apply/register/activity/income")
    Observable<Object> applyWithdrawRegActIncome(@Header("token")String token,@Body RequestBody body);

    @POST("https://sdk.example/api/user/withdraw/apply/share/coin/income")
    Observable<Object> userWithdrawApplyShareCoinIncome(@HeaderMap HashMap<String,String> map,@Body RequestBody body);

    @POST("https://sdk.example/api/user/share/coin/put")
    Observable<Object> userShareCoinPut(@HeaderMap HashMap<String,String> map,@Body RequestBody body);

    @GET("https://sdk.example/api/user/income/register/activity/income/log")
    Observable<Object> getRegActIncomeLog(@Header("token")String token,@QueryMap HashMap<String, Object> map);

    /**
     * Both income logs page through a query map. Their paths differ by the income segment:
     * share/coin/log versus share/coin/income/log.
     */
    @GET("https://sdk.example/api/user/income/share/coin/log")
    Observable<Object> userIncomeShareCoinLog(@HeaderMap HashMap<String,String> map,@QueryMap HashMap<String, Object> mapp);
    @GET("https://sdk.example/api/user/income/share/coin/income/log")
    Observable<Object> userIncomeShareCoinIncomeLog(@HeaderMap HashMap<String,String> map,@QueryMap HashMap<String, Object> mapp);

    @GET("https://sdk.example/api/user/friend")
    Observable<Object> userFriend(@HeaderMap HashMap<String,String> map,@QueryMap HashMap<String, Object> mapp);

    /**
     * The video, limit-video and limit-charge posts share the header-plus-body shape.
     */
    @POST("https://sdk.example/api/user/share/coin/video")
    Observable<Object> userShareCoinVideo(@HeaderMap HashMap<String,String> map,@Body RequestBody body);

    @POST("https://sdk.example/api/user/share/coin/limit/video")
    Observable<Object> userShareCoinLimitVideo(@HeaderMap HashMap<String,String> map,@Body RequestBody body);

    @POST("https://sdk.example/api/user/share/coin/limit/charge")
    Observable<Object> userShareCoinLimitCharge(@HeaderMap HashMap<String,String> map,@Body RequestBody body);


    /**
     * Posts headers and a caller-built body, returning untyped data.
     */
    @POST("https://sdk.example/api/user/vip/buy")
    Observable<Object> userVipBuy(@HeaderMap HashMap<String,String> map, @Body RequestBody body);

    @GET("https://sdk.example/api/sharepage")
    Observable<Object> sharepage(@HeaderMap HashMap<String,String> map);

    /**
     * Posts to the open path with caller headers and a raw body.
     */
    @POST("https://sdk.example/api/red/bag/open")
    Observable<Object>red_bag_open(@HeaderMap HashMap<String, String> headers, @Body RequestBody requestBody);

    /**
     * red_bag is overloaded: this GET takes headers only, while the two-argument red_bag later
     * POSTs to the same path.
     */
    @GET("https://sdk.example/api/red/bag")
    Observable<Object>red_bag(@HeaderMap HashMap<String, String> headers);
    /**
     * commonGameChargeAlipay_1, commonGameChargeAlipay_2 and the two-argument red_bag all POST
     * headers and a body to red/bag, so they send identical requests.
     */
    @POST("https://sdk.example/api/red/bag")
    Observable<Object>commonGameChargeAlipay_1(@HeaderMap HashMap<String, String> headers, @Body RequestBody requestBody);
    @POST("https://sdk.example/api/red/bag")
    Observable<Object> commonGameChargeAlipay_2(@HeaderMap HashMap<String, String> headers, @Body RequestBody requestBody);

    @GET("https://sdk.example/api/red/list/bag")
    Observable<Object>red_list_bag(@HeaderMap HashMap<String, String> headers);
    @POST("https://sdk.example/api/red/bag")

    Observable<Object>red_bag(@HeaderMap HashMap<String, String> headers,@Body RequestBody requestBody);
    /**
     * Despite its parameter name, the map is sent as form fields, not headers. The reply decodes
     * straight into IshowBean without the BaseResponse envelope.
     */
    @FormUrlEncoded
    @POST("https://sdk.example/api/new/verstion")
    Observable<IshowBean>isShow(@FieldMap HashMap<String, String> headers);



//注册登录
    @POST("https://shop.example/api/phone/phone_new_login")
    Observable<BaseResponse<LoginBean>> shopLogin(@Body RequestBody body);

    /**
     * Registration posts a raw body and expects the envelope, like the login call before it. The
     * home call after it puts app_type=3 in the URL and posts with no parameters. Most later shop
     * calls send form fields and decode directly into their own bean types.
     */
    @POST("https://shop.example/api/Phone/login_html_reg")
    Observable<BaseResponse<RegisterBean>> shopRegister(@Body RequestBody body);
//首页
    @POST("https://shop.example/api/shop/home?app_type=3" )
    Observable<HomeBean> shophome();

//分类列表
    @FormUrlEncoded
    @POST("https://shop.example/api/shop/cateGoodList")
    Observable<CateGoodListBean> cateGoodList(@FieldMap HashMap<String,String> map);

//商品详情
    @FormUrlEncoded
    @POST("https://shop.example/api/shop/GoodsDetail" )
    Observable<GoodDetailsBean> GoodsDetail(@FieldMap HashMap<String,String> map);

//加入购物车
    @FormUrlEncoded
    @POST("https://shop.example/api/shop/addCart" )
    Observable<AddCatBean> addCart(@FieldMap HashMap<String,String> map);

//刷新验证码
    @POST("https://shop.example/api/Sendsms/index" )
    Observable<BaseResponse<Object>>sendSms(@Body RequestBody body);

    //获取地址
    @FormUrlEncoded
    @POST("https://shop.example/api/User/address" )
    Observable<AddresBean> address1(@FieldMap HashMap<String,String> map);
//    我的地址
    @FormUrlEncoded
    @POST("https://shop.example/api/User/address" )
    Observable<MyadressBean> address(@FieldMap HashMap<String,String> map);

    //购物车列表
    @FormUrlEncoded
    @POST("https://shop.example/api/shop/cartList" )
    Observable<Shopbean> cartList(@FieldMap HashMap<String,String> map);

    //    创建订单
    @FormUrlEncoded
    @POST("https://shop.example/api/shop/cartCreateOrder")
    Observable<Object>cartCreateOrder(@FieldMap HashMap<String,String> map);

    //    订单列表
    @FormUrlEncoded
    @POST("https://shop.example/api/shop/myOrderList")
    Observable<OrderBean>getOrder(@FieldMap HashMap<String,String> map);
    //    支付
    @FormUrlEncoded
    @POST("https://shop.example/api/shop/orderPay" )
    Observable<Request<Object>> orderPay(@FieldMap HashMap<String,String> map);
    //上传地址
    @POST("https://shop.example/api/User/addressAdd" )
    @FormUrlEncoded
    Observable<Request<Object>> address2(@FieldMap HashMap<String,String> map);
    //    会员支付
    @POST("https://shop.example/api/shop/payVip")
    @FormUrlEncoded
    Observable<PayBean> rechargeVipPay(@HeaderMap  HashMap<String, String> headers, @FieldMap HashMap<String, String> map);
    /**
     * Posts form fields from a map of mixed value types to the separate update server, sending
     * each value in its string form.
     */
    @FormUrlEncoded
    @POST("https://update.example/api/version")
    Observable<BaseResponse<VersionInfoBean>> versionInfo(@FieldMap HashMap<String, Object> map);
}
