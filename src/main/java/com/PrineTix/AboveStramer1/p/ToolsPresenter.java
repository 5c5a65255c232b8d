package com.PrineTix.AboveStramer1.p;

import allbase.base.AllPrames;
import allbase.base.UiTools;
import allbase.base.nethttptool.DealWithNetResult;

import com.PrineTix.AboveStramer1.presenter.NetPresenter;
import com.google.gson.JsonObject;

/**
 * Presenter of the launch screen: sends a request and answers 1039 with the answer when the server takes
 * it, 1040 with its message when the server refuses it (the launch screen then asks for a new login).
 */
public class ToolsPresenter extends NetPresenter {

    public ToolsPresenter(DealWithNetResult<AllPrames> view, UiTools uiTools) {
        super(view, uiTools);
    }

    @Override
    public void getData(AllPrames request) {
        send(request);
    }

    @Override
    protected void answer(int mark, JsonObject response) {
        deliver(1039, response);
    }

    @Override
    protected void refused(int mark, String msg) {
        deliver(1040, msg);
    }
}
