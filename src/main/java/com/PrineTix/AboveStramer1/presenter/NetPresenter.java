/*
 * Base class for screen presenters that post one request per call. send builds the headers and
 * body, runs the call on an IO thread, handles the reply on the main thread, and routes it to
 * answer or refused. Subclasses choose the parsing for each mark by overriding model, or replace
 * answer and refused outright. Every result reaches the screen through deliver as an AllPrames
 * that carries the mark. The progress dialog shown before the call is closed on both the reply
 * path and the error path.
 */
package com.PrineTix.AboveStramer1.presenter;

import allbase.base.AllPrames;
import allbase.base.BasePresenter;
import allbase.base.UiTools;
import allbase.base.nethttptool.DealWithNetResult;
import allbase.utils.ToastUtils;
import allbase.utils.UserDataManager;

import com.PrineTix.AboveStramer1.MyApplication;
import com.PrineTix.AboveStramer1.datautils.ParamesStaticData;
import com.PrineTix.AboveStramer1.net.NetDataManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sends a ParamesStaticData request (POST, its parameters as JSON, the user's token as header) with a
 * progress dialog up. An answer with code 200 goes to the screen's loadOneData under the request's mark,
 * read into model(mark) (the answer itself when null); any other answer shows its message.
 */
public abstract class NetPresenter extends BasePresenter {
    /**
     * Protected so that subclasses can reuse it when they rework the JSON themselves.
     */
    protected final Gson gson = new Gson();

    public NetPresenter(DealWithNetResult<AllPrames> view, UiTools uiTools) {
        super(view, uiTools);
    }

    /**
     * Returning null here means every answer is delivered as the raw JsonObject unless a subclass
     * maps its mark.
     */
    protected Class<?> model(int mark) {
        return null;
    }

    protected void answer(int mark, JsonObject response) {
        Class<?> model = model(mark);
        deliver(mark, model == null ? response : gson.fromJson(response, model));
    }

    protected void refused(int mark, String msg) {
        ToastUtils.info(msg);
    }

    protected void deliver(int mark, Object t) {
        AllPrames rs = new AllPrames();
        rs.setMark(mark);
        rs.setT(t);
        view.loadOneData(rs);
    }

    protected void send(final AllPrames request) {
        HashMap<String, String> headers = new HashMap<>();
        // The empty-string prefix turns a null token into the text "null", so the map never holds
        // a null value.
        headers.put("token", "" + UserDataManager.getInstance().getUser().getToken());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), MyApplication.jsonObject(request.getT()));
        uiTools.showProgressDialog();
        NetDataManager._allrxinternet.all2(ParamesStaticData.url(request.getMark()), headers, body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    uiTools.shutProgressDialog();
                    JsonObject json = gson.toJsonTree(response).getAsJsonObject();
                    JsonElement code = json.get("code");
                    // The code is compared as a double, so 200 and 200.0 both count as success. A
                    // missing code field goes to refused.
                    if (code != null && code.getAsDouble() == 200) {
                        answer(request.getMark(), json);
                    } else {
                        JsonElement msg = json.get("msg");
                        // A missing msg field is passed on as an empty string.
                        refused(request.getMark(), msg == null ? "" : msg.getAsString());
                    }
                }, throwable -> {
                    uiTools.shutProgressDialog();
                    // A failure of the call reaches refused with a fixed network-failure text, so
                    // subclasses handle it like a server refusal.
                    refused(request.getMark(), "网络连接失败");
                });
    }
}
