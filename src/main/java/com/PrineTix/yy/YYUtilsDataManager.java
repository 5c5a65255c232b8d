/*
 * Wraps the app's RxJava network calls for gift codes, anchor submissions and random red-bag data,
 * and reports each outcome to an AllView through callBack(value, mark). Each request runs on the
 * io scheduler and delivers on the Android main thread; its Observer keeps the Disposable from
 * onSubscribe and disposes it once a result or error arrives. On success the caller's mark tags
 * the payload, and server-side failures are sent with the mark "error". Transport errors are sent
 * with "token_lose" in all but anchor. The token comes from the caller in gift and from
 * UserDataManager's current user elsewhere, and getCode and getText pull single fields from JSON
 * text.
 */
package com.PrineTix.yy;

import allbase.utils.UserDataManager;

import android.util.Log;

import com.PrineTix.AboveStramer1.MyApplication;
import com.PrineTix.AboveStramer1.bean.sdk.BaseResponse;
import com.PrineTix.AboveStramer1.game_four.bean.CodeLibaoBean;
import com.PrineTix.AboveStramer1.game_four.bean.CodeLinquCommanBean;
import com.PrineTix.AboveStramer1.net.AllView;
import com.PrineTix.AboveStramer1.net.NetDataManager;
import com.PrineTix.yy.bean.GiftCodeBean;
import com.PrineTix.yy.bean.RandRedMoneyBean;
import com.PrineTix.yy.bean.RandomBean;
import com.PrineTix.yy.bean.RandomMoneyAdapterBean;
import com.PrineTix.yy.bean.RandomWithbean;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class YYUtilsDataManager {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static YYUtilsDataManager _instance = null;

    private YYUtilsDataManager() {
    }

    /**
     * Returns the single shared instance; the class holds no other state, so the instance only
     * groups the request methods.
     */
    public static YYUtilsDataManager getInstance() {
        if (_instance == null) {
            _instance = new YYUtilsDataManager();
        }
        return _instance;
    }

    public void mm() {
    }

    /**
     * Requests the gift data for token; the view receives "start" first, then either the
     * CodeLibaoBean under mark, the response's error under "error", or "token_lose" if the request
     * itself fails.
     */
    public void gift(final AllView allView, final String mark, String token) {
        HashMap hashMap = new HashMap();
        hashMap.put("token", token);
        allView.callBack("start", "start");
        NetDataManager._allrxinternetyy.gift(hashMap, "1024").subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<CodeLibaoBean>>() {
            Disposable d;

            @Override
            public void onSubscribe(Disposable disposable) {
                this.d = disposable;
            }

            @Override
            public void onNext(BaseResponse<CodeLibaoBean> baseResponse) {
                if (baseResponse.isSuccess()) {
                    // "" + mark turns a null mark into the text "null" rather than passing null.
                    allView.callBack(baseResponse.getData(), "" + mark);
                    Logger.e("success->" + new Gson().toJson(baseResponse.getData()));
                } else {
                    allView.callBack(baseResponse.getError(), "error");
                    Logger.e("error->" + new Gson().toJson(baseResponse));
                }
                // Disposing after the single response ends the subscription here rather than
                // waiting for onComplete.
                this.d.dispose();
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                this.d.dispose();
                // Every error from the request, whatever its cause, is reported to the view as
                // "token_lose".
                allView.callBack("token_lose", "token_lose");
                Log.i("wx_login", "error--> " + throwable.toString());
            }

            @Override
            public void onComplete() {
                this.d.dispose();
            }
        });
    }

    /**
     * Serializes hashMap to JSON with MyApplication.jsonObject and posts it as an application/json
     * body together with the current user's token.
     */
    public void anchor(final AllView allView, final String mark, HashMap<String, Object> hashMap) {
        // The token is read from the current user at call time, not passed in as in gift.
        String token = UserDataManager.getInstance().getUser().getToken();
        String jsonObject = MyApplication.jsonObject(hashMap);
        allView.callBack("start", "start");
        RequestBody create = RequestBody.create(MediaType.parse("application/json"), jsonObject);
        NetDataManager._allrxinternetyy.anchor(token, create).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<GiftCodeBean>>() {
            Disposable d;

            @Override
            public void onSubscribe(Disposable disposable) {
                this.d = disposable;
            }

            @Override
            public void onNext(BaseResponse<GiftCodeBean> baseResponse) {
                if (baseResponse.isSuccess()) {
                    allView.callBack(baseResponse.getData(), "" + mark);
                } else {
                    // Unlike gift, the failure text here is read from the "msg" field of the
                    // re-serialized response rather than from getError.
                    allView.callBack(YYUtilsDataManager.getText(MyApplication.jsonObject(baseResponse), "msg"), "error");
                }
                this.d.dispose();
            }

            @Override
            public void onError(Throwable throwable) {
                this.d.dispose();
                Log.e("发起提现", new Gson().toJson(throwable));
                // On a request error the view gets an empty value with the mark "end", not
                // "token_lose", so a caller that received "start" still gets a closing signal.
                allView.callBack("", "end");
            }

            @Override
            public void onComplete() {
                this.d.dispose();
            }
        });
    }

    /**
     * Posts hashMap as JSON with the user token to the gift_receive endpoint; no "start" callback
     * is sent before the request, unlike gift and anchor.
     */
    public void linquCode(final AllView allView, final String mark, HashMap<String, Object> hashMap) {
        String token = UserDataManager.getInstance().getUser().getToken();
        String jsonObject = MyApplication.jsonObject(hashMap);
        RequestBody create = RequestBody.create(MediaType.parse("application/json"), jsonObject);
        NetDataManager._allrxinternetyy.gift_receive(token, create).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<CodeLinquCommanBean>>() {
            Disposable d;

            @Override
            public void onSubscribe(Disposable disposable) {
                this.d = disposable;
            }

            @Override
            public void onNext(BaseResponse<CodeLinquCommanBean> baseResponse) {
                // The whole response is logged as JSON text before it is checked.
                Log.i("gift", MyApplication.jsonObject(baseResponse));
                if (baseResponse.isSuccess()) {
                    allView.callBack(baseResponse.getData(), "" + mark);
                } else {
                    allView.callBack(baseResponse.getError(), "error");
                }
                this.d.dispose();
            }

            @Override
            public void onError(Throwable throwable) {
                this.d.dispose();
                allView.callBack("token_lose", "token_lose");
                Log.i("wx_login", "error--> " + throwable.toString());
            }

            @Override
            public void onComplete() {
                this.d.dispose();
            }
        });
    }

    // Reads the value under key from JSON text as an int; -1 when the key is absent or the text is not JSON.
    public static int getCode(String data, String key) {
        String value = "-1";
        try {
            JSONObject object = new JSONObject(data);
            if (object.has(key)) {
                // getString turns a numeric value into its text form, which parseDouble below
                // reads back.
                value = object.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The text goes through Double, so "200" and "200.0" both give 200 and a fraction such as
        // "12.7" truncates to 12; a non-numeric value makes parseDouble throw
        // NumberFormatException.
        return (int) Double.parseDouble(value);
    }

    // Reads the value under key from JSON text as text; "" when the key is absent or the text is not JSON.
    public static String getText(String data, String key) {
        try {
            // optString yields "" for a missing key, and a non-string value comes back as its text
            // form.
            return new JSONObject(data).optString(key);
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Fetches the level red-bag configuration for gameId; the response arrives untyped, is
     * re-serialized to JSON text, checked with getCode and only then parsed into RandomBean.
     */
    public void levelRedBagConfig(final AllView allView, final String mark, String gameId) {
        // The token is read from UserDataManager at call time and sent with gameId.
        NetDataManager._allrxinternetyy.levelRedBagConfig(UserDataManager.getInstance().getUser().getToken(), gameId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            Disposable d;

            @Override
            public void onSubscribe(Disposable disposable) {
                this.d = disposable;
            }

            @Override
            public void onNext(Object response) {
                Log.i("gift", MyApplication.jsonObject(response));
                // A body with "code" 200 counts as success; a missing code reads as -1 and falls
                // to the error branch, which sends the "message" field.
                if (YYUtilsDataManager.getCode(MyApplication.jsonObject(response), "code") == 200) {
                    // Gson fills RandomBean from the whole response text rather than from a data
                    // field alone.
                    RandomBean randomBean = new Gson().fromJson(MyApplication.jsonObject(response), RandomBean.class);
                    allView.callBack(randomBean, "" + mark);
                } else {
                    allView.callBack(YYUtilsDataManager.getText(MyApplication.jsonObject(response), "message"), "error");
                }
                // Disposal follows the callback, so the view has already received the result when
                // the subscription ends.
                this.d.dispose();
            }

            @Override
            public void onError(Throwable throwable) {
                this.d.dispose();
                allView.callBack("token_lose", "token_lose");
                Log.i("wx_login", "error--> " + throwable.toString());
            }

            @Override
            public void onComplete() {
                this.d.dispose();
            }
        });
    }

    /**
     * Same flow as levelRedBagConfig, but the successful response is parsed into RandRedMoneyBean.
     */
    public void redbagrandom(final AllView allView, final String mark, String gameId) {
        NetDataManager._allrxinternetyy.redbagrandom(UserDataManager.getInstance().getUser().getToken(), gameId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            Disposable d;

            @Override
            public void onSubscribe(Disposable disposable) {
                this.d = disposable;
            }

            @Override
            public void onNext(Object response) {
                Log.i("gift", MyApplication.jsonObject(response));
                // MyApplication.jsonObject is called separately for the log, the code check and
                // the parse, each time turning the same response into JSON text.
                if (YYUtilsDataManager.getCode(MyApplication.jsonObject(response), "code") == 200) {
                    RandRedMoneyBean randRedMoneyBean = new Gson().fromJson(MyApplication.jsonObject(response), RandRedMoneyBean.class);
                    allView.callBack(randRedMoneyBean, "" + mark);
                } else {
                    allView.callBack(YYUtilsDataManager.getText(MyApplication.jsonObject(response), "message"), "error");
                }
                this.d.dispose();
            }

            @Override
            public void onError(Throwable throwable) {
                this.d.dispose();
                allView.callBack("token_lose", "token_lose");
                Log.i("wx_login", "error--> " + throwable.toString());
            }

            @Override
            public void onComplete() {
                this.d.dispose();
            }
        });
    }

    /**
     * Passes hashMap straight to the network interface rather than as a JSON body, and parses a
     * code-200 response into RandomMoneyAdapterBean.
     */
    public void redbagrandomlog(final AllView allView, final String mark, HashMap<String, Object> hashMap) {
        NetDataManager._allrxinternetyy.redbagrandomlog(UserDataManager.getInstance().getUser().getToken(), hashMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            Disposable d;

            @Override
            public void onSubscribe(Disposable disposable) {
                this.d = disposable;
            }

            @Override
            public void onNext(Object response) {
                Log.i("gift", MyApplication.jsonObject(response));
                // Success again means a numeric "code" of exactly 200; any other value, for
                // example 401, sends the "message" text with the mark "error".
                if (YYUtilsDataManager.getCode(MyApplication.jsonObject(response), "code") == 200) {
                    RandomMoneyAdapterBean randomMoneyAdapterBean = new Gson().fromJson(MyApplication.jsonObject(response), RandomMoneyAdapterBean.class);
                    allView.callBack(randomMoneyAdapterBean, "" + mark);
                } else {
                    allView.callBack(YYUtilsDataManager.getText(MyApplication.jsonObject(response), "message"), "error");
                }
                this.d.dispose();
            }

            @Override
            public void onError(Throwable throwable) {
                this.d.dispose();
                allView.callBack("token_lose", "token_lose");
                Log.i("wx_login", "error--> " + throwable.toString());
            }

            @Override
            public void onComplete() {
                this.d.dispose();
            }
        });
    }

    /**
     * Same flow as redbagrandomlog for the redbagrandomwithdrawlog endpoint, with a code-200
     * response parsed into RandomWithbean.
     */
    public void redbagrandomwithdrawlog(final AllView allView, final String mark, HashMap<String, Object> hashMap) {
        NetDataManager._allrxinternetyy.redbagrandomwithdrawlog(UserDataManager.getInstance().getUser().getToken(), hashMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            Disposable d;

            @Override
            public void onSubscribe(Disposable disposable) {
                this.d = disposable;
            }

            @Override
            public void onNext(Object response) {
                Log.i("gift", MyApplication.jsonObject(response));
                if (YYUtilsDataManager.getCode(MyApplication.jsonObject(response), "code") == 200) {
                    RandomWithbean randomWithbean = new Gson().fromJson(MyApplication.jsonObject(response), RandomWithbean.class);
                    allView.callBack(randomWithbean, "" + mark);
                } else {
                    allView.callBack(YYUtilsDataManager.getText(MyApplication.jsonObject(response), "message"), "error");
                }
                this.d.dispose();
            }

            @Override
            public void onError(Throwable throwable) {
                this.d.dispose();
                // As in the other red-bag calls, any failure of the request reaches the view as
                // "token_lose", with that same string as the value.
                allView.callBack("token_lose", "token_lose");
                Log.i("wx_login", "error--> " + throwable.toString());
            }

            @Override
            public void onComplete() {
                this.d.dispose();
            }
        });
    }
}
