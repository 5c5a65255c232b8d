package com.PrineTix.AboveStramer1.presenter;

import allbase.base.AllPrames;
import allbase.base.UiTools;
import allbase.base.nethttptool.DealWithNetResult;
import allbase.m.GameUser;
import allbase.utils.UserDataManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Binding an invitation code (1080): the user the server answers with is laid over the stored one and
 * saved before the screen hears of it.
 */
public class RegistLoginPresenter extends NetPresenter {

    public RegistLoginPresenter(DealWithNetResult<AllPrames> view, UiTools uiTools) {
        super(view, uiTools);
    }

    @Override
    public void getData(AllPrames request) {
        send(request);
    }

    @Override
    protected void answer(int mark, JsonObject response) {
        JsonObject user = gson.toJsonTree(UserDataManager.getInstance().getUser()).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : response.getAsJsonObject("data").entrySet()) {
            user.add(entry.getKey(), entry.getValue());
        }
        GameUser gameUser = gson.fromJson(user, GameUser.class);
        UserDataManager.getInstance().savaUser(gameUser);
        deliver(mark, gameUser);
    }
}
