/*
 * Singleton gateway from screens to the allrxinternet service in NetDataManager. Each public
 * method builds the body or token argument, picks the endpoint and hands the Observable to
 * request() or send(). send() turns the reply into a JSON tree with the shared Gson, tests its
 * code field and runs the method's Payload to shape what the screen receives. Adding an endpoint
 * therefore means choosing a Payload rather than writing another Observer. Most calls read the
 * token from the user stored in UserDataManager, so a user must be saved before they run.
 */
package com.PrineTix.AboveStramer1.net;

import allbase.m.GameUser;
import allbase.utils.UserDataManager;

import android.text.TextUtils;
import android.util.Log;

import com.PrineTix.AboveStramer1.MyApplication;
import com.PrineTix.AboveStramer1.bean.AliyunTokenBean;
import com.PrineTix.AboveStramer1.bean.IshowBean;
import com.PrineTix.AboveStramer1.bean.sdk.BaseResponse;
import com.PrineTix.AboveStramer1.bean.sdk.PartnerWithdrawResult;
import com.PrineTix.AboveStramer1.bean.sdk.WithdrawConfigBean;
import com.PrineTix.AboveStramer1.game_four.bean.AlipayBean;
import com.PrineTix.AboveStramer1.game_four.bean.FriendListBean;
import com.PrineTix.AboveStramer1.game_four.bean.GameInfoBean;
import com.PrineTix.AboveStramer1.game_four.bean.OpenRegRedPackBean;
import com.PrineTix.AboveStramer1.game_four.bean.ParternerBean;
import com.PrineTix.AboveStramer1.game_four.bean.RegActMoneyLogBean;
import com.PrineTix.AboveStramer1.game_four.bean.RegisterActRedpackBean;
import com.PrineTix.AboveStramer1.game_four.bean.ShareCoinGetWayLogBean;
import com.PrineTix.AboveStramer1.game_four.bean.ShareCoinIncomeLogBean;
import com.PrineTix.AboveStramer1.game_four.bean.SocialBean;
import com.PrineTix.AboveStramer1.game_four.bean.Tokenbean;
import com.PrineTix.AboveStramer1.game_four.bean.UserInfoBean;
import com.PrineTix.AboveStramer1.game_four.bean.UserShareCoinChargeBean;
import com.PrineTix.AboveStramer1.game_four.bean.UserShareTaskBean;
import com.PrineTix.AboveStramer1.game_four.bean.WarldMoneyBean;
import com.PrineTix.AboveStramer1.game_four.bean.WxBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import sdk.Constant;

/**
 * Issues the app's requests. request() unwraps a BaseResponse into a ResponseCallBack; the other
 * methods report to an AllView through callBack(payload, tag), the same way as YYUtilsDataManager:
 * "start" before the call, the caller's mark with the payload on success, "error" with the server
 * message on a failed response and "token_lose" on a transport error. Results arrive on the main
 * thread.
 */
public class UtilsDataManager {
    /**
     * Created on the first getInstance call and reused afterwards; the only state is the Gson
     * instance, so one object serves every caller.
     */
    private static UtilsDataManager _instance = null;
    /**
     * Shared by every parse and by send's tree conversion.
     */
    private final Gson gson = new Gson();

    private UtilsDataManager() {
    }

    public static UtilsDataManager getInstance() {
        if (_instance == null) {
            _instance = new UtilsDataManager();
        }
        return _instance;
    }

    /**
     * success(data) when the response's code is 200, else error(msg, or error when msg is empty);
     * a transport failure gives error(its message).
     */
    public <T> void request(Observable<BaseResponse<T>> observable, final ResponseCallBack<T> callBack) {
        // Network work runs on the io scheduler and the callback on the main thread, so
        // ResponseCallBack implementations can touch views directly.
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<T>>() {
            Disposable d;

            @Override
            public void onSubscribe(Disposable disposable) {
                this.d = disposable;
            }

            @Override
            public void onNext(BaseResponse<T> baseResponse) {
                if (baseResponse.isSuccess()) {
                    callBack.success(baseResponse.getData());
                } else {
                    callBack.error(!TextUtils.isEmpty(baseResponse.getMsg()) ? baseResponse.getMsg() : baseResponse.getError());
                }
                // Disposing after the single item ends the subscription even if onComplete has not
                // arrived.
                this.d.dispose();
            }

            @Override
            public void onError(Throwable throwable) {
                // Disposed before the callback, so the subscription is closed even if error()
                // throws.
                this.d.dispose();
                Log.i("request", "error--> " + throwable.toString());
                callBack.error(throwable.getMessage());
            }

            @Override
            public void onComplete() {
                this.d.dispose();
            }
        });
    }

    public void login_aliyun_phone(String token, ResponseCallBack<AliyunTokenBean> callBack) {
        // Form-encoded, unlike the jsonBody endpoints; channel and market come from Constant.
        FormBody body = new FormBody.Builder()
                .add("token", token)
                .add("channel", Constant.CHANNEL)
                .add("market", Constant.MARKET_NAME)
                .build();
        // Goes through request() and a ResponseCallBack, so no "start" or "token_lose" calls are
        // made for this login.
        request(NetDataManager._allrxinternet.authPhoneAliyun(body), callBack);
    }

    /**
     * Also refreshes the stored GameUser: the server's user fields are laid over it.
     */
    public void user_info(final AllView allView, final String mark, String token) {
        // Takes the token as an argument instead of calling token(), so it can run for a token
        // that is not stored yet.
        send(allView, mark, NetDataManager._allrxinternet.user_info(tokenHeader(token)), new Payload() {
            @Override
            public Object get(JsonObject response) {
                JsonElement data = response.get("data");
                if (data != null && data.isJsonObject()) {
                    GameUser user = UserDataManager.getInstance().getUser();
                    // Starts from the stored user as a JSON object, or from an empty one when none
                    // is stored. For example, stored {token:"a", name:"x"} with data {name:"y"}
                    // saves {token:"a", name:"y"}, keeping each field the server left out.
                    JsonObject merged = user != null ? gson.toJsonTree(user).getAsJsonObject() : new JsonObject();
                    for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject().entrySet()) {
                        merged.add(entry.getKey(), entry.getValue());
                    }
                    // The merged user is saved before the bean is built, so the screen's callBack
                    // already sees the refreshed user in UserDataManager.
                    UserDataManager.getInstance().savaUser(gson.fromJson(merged, GameUser.class));
                }
                // The payload is parsed from the whole response, not from data alone.
                return gson.fromJson(response, UserInfoBean.class);
            }
        });
    }

    /**
     * Follows the same callback protocol as send, but with a typed IshowBean observer, so the code
     * is read from the bean and the error text from getMessage.
     */
    public void isShow(final AllView allView, final String mark, HashMap<String, String> map) {
        allView.callBack("start", "start");
        NetDataManager._allrxinternet.isShow(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<IshowBean>() {
            Disposable d;

            @Override
            public void onSubscribe(Disposable disposable) {
                this.d = disposable;
            }

            @Override
            public void onNext(IshowBean ishowBean) {
                // A code other than 200 gives "error" with the bean's message as text.
                if (ishowBean.getCode() == 200) {
                    allView.callBack(ishowBean, "" + mark);
                } else {
                    allView.callBack("" + ishowBean.getMessage(), "error");
                }
                this.d.dispose();
            }

            @Override
            public void onError(Throwable throwable) {
                this.d.dispose();
                // Any transport failure, whatever its cause, is reported as "token_lose".
                allView.callBack("token_lose", "token_lose");
                Log.i("isShow", "error--> " + throwable.toString());
            }

            @Override
            public void onComplete() {
                this.d.dispose();
            }
        });
    }

    public void wx_login(final AllView allView, final String mark, String code, String phone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("phone", phone);
        // Needs no token; the payload is the Tokenbean parsed from the whole response.
        send(allView, mark, NetDataManager._allrxinternet.wx_login(map), bean(Tokenbean.class));
    }

    public void withdrawal(final AllView allView, final String mark, String token, String price, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("price", price);
        map.put("type", type);
        // The identity payload passes the whole response JsonObject, code and all, to the screen.
        send(allView, mark, NetDataManager._allrxinternet.withdrawal(tokenHeader(token), map), response -> response);
    }

    public void partner(final AllView allView, final String mark) {
        send(allView, mark, NetDataManager._allrxinternet.partner(tokenHeader(token())), bean(ParternerBean.class));
    }

    public void getRegActIncomeLog(final AllView allView, final String mark, HashMap<String, Object> map) {
        // This endpoint passes the bare token string, not the one-entry map from tokenHeader. So
        // do getActRegInfo, applyWithdrawRegActIncome, the two open calls and authentication.
        send(allView, mark, NetDataManager._allrxinternet.getRegActIncomeLog(token(), map),
                response -> gson.fromJson(response, RegActMoneyLogBean.class).getData());
    }

    /**
     * The payload is the page (DataBeanX) with isLoadMore set from the request.
     */
    public void userIncomeShareCoinIncomeLog(final AllView allView, final String mark, Map<String, Object> map, final boolean isLoadMore) {
        // The map is copied into a new HashMap so any Map type the caller holds fits the service
        // method. isLoadMore travels back inside the payload because callBack delivers only the
        // payload and the mark.
        send(allView, mark, NetDataManager._allrxinternet.userIncomeShareCoinIncomeLog(tokenHeader(token()), new HashMap<>(map)), response -> {
            ShareCoinIncomeLogBean.DataBeanX data = gson.fromJson(response, ShareCoinIncomeLogBean.class).getData();
            // A reply with no data field yields null, which is passed on as the payload without
            // the flag.
            if (data != null) {
                data.setLoadMore(isLoadMore);
            }
            return data;
        });
    }

    public void userIncomeShareCoinLog(final AllView allView, final String mark, Map<String, Object> map, final boolean isLoadMore) {
        send(allView, mark, NetDataManager._allrxinternet.userIncomeShareCoinLog(tokenHeader(token()), new HashMap<>(map)), response -> {
            ShareCoinGetWayLogBean.DataBeanX data = gson.fromJson(response, ShareCoinGetWayLogBean.class).getData();
            if (data != null) {
                data.setLoadMore(isLoadMore);
            }
            return data;
        });
    }

    /** The payload is the share-income balance (WithdrawConfigBean.money). */
    public void getUserWithdrawConfigShareCoinIncome(final AllView allView, final String mark) {
        // Parses only the data field; when it is missing Gson returns null, and
        // WithdrawalSharActivity's instanceof check then ignores the reply.
        send(allView, mark, NetDataManager._allrxinternet.getUserWithdrawConfigShareCoinIncome(tokenHeader(token())),
                response -> gson.fromJson(response.get("data"), WithdrawConfigBean.class));
    }

    /** The payload is the result with the balance left (PartnerWithdrawResult.money). */
    public void userWithdrawApplyShareCoinIncome(final AllView allView, final String mark, HashMap<String, Object> map) {
        // On success WithdrawalSharActivity replaces its balance with this result's money.
        send(allView, mark, NetDataManager._allrxinternet.userWithdrawApplyShareCoinIncome(tokenHeader(token()), jsonBody(map)),
                response -> gson.fromJson(response.get("data"), PartnerWithdrawResult.class));
    }

    public void userShareCoinLimitVideo(final AllView allView, final String mark, HashMap<String, Object> map) {
        send(allView, mark, NetDataManager._allrxinternet.userShareCoinLimitVideo(tokenHeader(token()), jsonBody(map)), response -> response);
    }

    public void userShareCoinVideo(final AllView allView, final String mark, HashMap<String, Object> map) {
        send(allView, mark, NetDataManager._allrxinternet.userShareCoinVideo(tokenHeader(token()), jsonBody(map)), response -> response);
    }

    public void userShareCoinSign(final AllView allView, final String mark, HashMap<String, Object> map) {
        send(allView, mark, NetDataManager._allrxinternet.userShareCoinSign(tokenHeader(token()), jsonBody(map)), response -> response);
    }

    public void userShareCoin(final AllView allView, final String mark) {
        send(allView, mark, NetDataManager._allrxinternet.getUserShareCoin(tokenHeader(token())), bean(UserShareTaskBean.class));
    }

    /** The payload is the server's message text. */
    public void applyWithdrawRegActIncome(final AllView allView, final String mark, HashMap<String, Object> map) {
        // The success payload is the server's text, which WithdrawalRegisterActivity passes to its
        // dialog the same way as an error.
        send(allView, mark, NetDataManager._allrxinternet.applyWithdrawRegActIncome(token(), jsonBody(map)), UtilsDataManager::message);
    }

    public void get_app_img(final AllView allView, final String mark) {
        send(allView, mark, NetDataManager._allrxinternet.get_app_img(tokenHeader(token())), bean(SocialBean.class));
    }

    public void game_jiuzhou_task_post(final AllView allView, final String mark, String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        send(allView, mark, NetDataManager._allrxinternet.game_jiuzhou_task(tokenHeader(token()), jsonBody(map)), bean(WarldMoneyBean.class));
    }

    public void userShareCoinPut(final AllView allView, final String mark, HashMap<String, Object> map) {
        send(allView, mark, NetDataManager._allrxinternet.userShareCoinPut(tokenHeader(token()), jsonBody(map)), response -> response);
    }

    public void openActRegRedPack(final AllView allView, final String mark, HashMap<String, Object> map) {
        // Both open calls return only the data part of OpenRegRedPackBean.
        send(allView, mark, NetDataManager._allrxinternet.openActRegRedPack(token(), jsonBody(map)),
                response -> gson.fromJson(response, OpenRegRedPackBean.class).getData());
    }

    public void openDoubleActRegRedPack(final AllView allView, final String mark, HashMap<String, Object> map) {
        send(allView, mark, NetDataManager._allrxinternet.openDoubleActRegRedPack(token(), jsonBody(map)),
                response -> gson.fromJson(response, OpenRegRedPackBean.class).getData());
    }

    public void userShareCoinLimitCharge(final AllView allView, final String mark, HashMap<String, Object> map) {
        send(allView, mark, NetDataManager._allrxinternet.userShareCoinLimitCharge(tokenHeader(token()), jsonBody(map)), bean(UserShareCoinChargeBean.class));
    }

    public void userVipBuy(final AllView allView, final String mark, HashMap<String, Object> map) {
        send(allView, mark, NetDataManager._allrxinternet.userVipBuy(tokenHeader(token()), jsonBody(map)), bean(UserShareCoinChargeBean.class));
    }

    public void getActRegInfo(final AllView allView, final String mark) {
        // WithdrawalRegisterActivity casts this payload to RegisterActRedpackBean, matching the
        // bean chosen here.
        send(allView, mark, NetDataManager._allrxinternet.getActRegInfo(token()), bean(RegisterActRedpackBean.class));
    }

    public void userFriend(final AllView allView, final String mark, HashMap<String, Object> map, boolean isAddPage) {
        // The map is passed as is, not as a JSON body, and the payload is the data part of
        // FriendListBean.
        send(allView, mark, NetDataManager._allrxinternet.userFriend(tokenHeader(token()), map),
                response -> gson.fromJson(response, FriendListBean.class).getData());
    }

    public void commonGameChargeAlipay(final AllView allView, final String mark, Map<String, Object> map) {
        send(allView, mark, NetDataManager._allrxinternet.commonGameChargeAlipay(tokenHeader(token()), jsonBody(map)), bean(AlipayBean.class));
    }

    public void commonGameChargeWeixin(final AllView allView, final String mark, Map<String, Object> map) {
        // Uses the game_jiuzhou_order endpoint and expects a WxBean.
        send(allView, mark, NetDataManager._allrxinternet.game_jiuzhou_order(tokenHeader(token()), jsonBody(map)), bean(WxBean.class));
    }

    public void gamejiuzhou(final AllView allView, final String mark) {
        send(allView, mark, NetDataManager._allrxinternet.game_jiuzhou(tokenHeader(token())), bean(GameInfoBean.class));
    }

    /**
     * The payload is the server's message text.
     */
    public void getregisterreward(final AllView allView, final String mark) {
        send(allView, mark, NetDataManager._allrxinternet.getregisterreward(tokenHeader(token())), UtilsDataManager::message);
    }

    /** Real-name submission (name, id_card). */
    public void authentication(final AllView allView, final String mark, HashMap<String, Object> map) {
        send(allView, mark, NetDataManager._allrxinternet.authentication(token(), jsonBody(map)), response -> response);
    }

    /** Turns a successful response (code 200) into what the caller's mark expects. */
    private interface Payload {
        Object get(JsonObject response);
    }

    /**
     * Parses the whole response, code and message fields included, into beanClass.
     */
    private <B> Payload bean(final Class<B> beanClass) {
        return response -> gson.fromJson(response, beanClass);
    }

    private static String token() {
        // Reads the token from the stored user on each call, so a changed login is picked up at
        // once.
        return UserDataManager.getInstance().getUser().getToken();
    }

    private static HashMap<String, String> tokenHeader(String token) {
        // A one-entry map keyed "token", handed to the service methods that take a map instead of
        // the bare string.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        return map;
    }

    private static RequestBody jsonBody(Map<String, Object> map) {
        // The body text comes from MyApplication.jsonObject. Since no charset is given, OkHttp
        // encodes the string as UTF-8 and adds charset=utf-8 to the content type.
        return RequestBody.create(MediaType.parse("application/json"), MyApplication.jsonObject(map));
    }

    /** The response's message, else msg, else error; "" when it has none. */
    private static String message(JsonObject response) {
        // Keys are tried in this order, and a key is skipped when it is absent, not a primitive,
        // or empty: {"message":"", "msg":"ok"} gives "ok".
        for (String key : new String[]{"message", "msg", "error"}) {
            JsonElement value = response.get(key);
            if (value != null && value.isJsonPrimitive() && !value.getAsString().isEmpty()) {
                return value.getAsString();
            }
        }
        return "";
    }

    private void send(final AllView allView, final String mark, Observable<Object> observable, final Payload payload) {
        // Sent synchronously before subscribing, so a screen can show its progress dialog before
        // any reply arrives.
        allView.callBack("start", "start");
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            Disposable d;

            @Override
            public void onSubscribe(Disposable disposable) {
                this.d = disposable;
            }

            @Override
            public void onNext(Object response) {
                // Logs the raw response under the caller's mark before any check.
                Logger.e(mark + "->" + MyApplication.jsonObject(response));
                // The response type is Object, so it is turned into a JSON tree first. A reply
                // that is not a JSON object becomes an empty object and is reported as "error"
                // with an empty message.
                JsonElement tree = gson.toJsonTree(response);
                JsonObject json = tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
                JsonElement code = json.get("code");
                // Compared as a double, so 200 and 200.0 both count, as does the string "200",
                // which Gson parses as a number.
                if (code != null && code.isJsonPrimitive() && code.getAsDouble() == 200) {
                    // The payload function runs here on the main thread, so its parsing happens
                    // before the screen's callBack in the same step.
                    allView.callBack(payload.get(json), "" + mark);
                } else {
                    // The error text follows message()'s key order and may be empty.
                    allView.callBack(message(json), "error");
                }
                this.d.dispose();
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                this.d.dispose();
                // Transport failures and failures to convert the body both arrive as "token_lose",
                // with that same string as the payload.
                allView.callBack("token_lose", "token_lose");
                Log.i(mark, "error--> " + throwable.toString());
            }

            @Override
            public void onComplete() {
                this.d.dispose();
            }
        });
    }
}
