package com.PrineTix.AboveStramer1.wxapi;

import allbase.base.AllPrames;
import allbase.base.eventbus.EventBus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.PrineTix.AboveStramer1.MyApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat answers the app here. An authorization answer goes on to the open screens as an AllPrames:
 * mark = WeChat's errCode (0 with the auth code as payload, -4 denied, -2 cancelled). Then this closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        MyApplication.getInstance().getApi().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            AllPrames prames = new AllPrames();
            prames.setMark(baseResp.errCode);
            prames.setT(((SendAuth.Resp) baseResp).code);
            EventBus.getDefault().post(prames);
        }
    }
}
