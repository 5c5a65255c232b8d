/*
 * Bridges JavaScript calls from a WebView to the app's event bus. Charge requests are posted at
 * once as a GameEvent; every other call becomes an AllPrames with a negative mark and a text
 * payload, posted on the main thread through sendMsg.
 */
package sdk.webview;

import allbase.base.AllPrames;
import allbase.base.eventbus.EventBus;
import allbase.m.GameEvent;
import allbase.m.WebViewBean;
import allbase.utils.MyJsonObject;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.orhanobut.logger.Logger;

/**
 * web 事件桥
 */
public class AndroidInterface {

    /**
     * Bound to the main looper, so events raised from the WebView's bridge thread reach the bus on
     * the main thread.
     */
    private Handler deliver = new Handler(Looper.getMainLooper());

    /**
     * 将 type 以 mark = -173 转发
     *
     * @param msg
     */
    @JavascriptInterface
    public void callStaticMethod(String msg) {
        Logger.e("magtagweburl:callStaticMethodweburl--> " + msg);
        WebViewBean webViewBean = MyJsonObject.fromJson(msg, WebViewBean.class, 0);
        sendMsg(-173, webViewBean.getType());
    }

    /**
     * mark = -176 分享
     *
     * @param msg
     */
    @JavascriptInterface
    public void callStaticShareMethod(String msg) {
        WebViewBean webViewBean = MyJsonObject.fromJson(msg, WebViewBean.class, 0);
        // Concatenating with an empty string turns a null type into the text "null".
        sendMsg(-176, "" + webViewBean.getType());
    }

    /**
     * 支付
     *
     * @param jsonData
     */
    @JavascriptInterface
    public void commonCharge(String jsonData) {
        Logger.e("commonCharge:" + jsonData);
        // Posted directly from the calling bridge thread, unlike the sendMsg path.
        EventBus.getDefault().post(new GameEvent(jsonData));
    }

    /**
     * 飞机（-175）或金币（-177）
     *
     * @param msg
     */
    @JavascriptInterface
    public void callStaticPlaneMethod(String msg) {
        Logger.e("magtagweburl:callStaticPlaneMethod--> " + msg);
        WebViewBean webViewBean = MyJsonObject.fromJson(msg, WebViewBean.class, 0);
        // Any type other than "plane" or "coin" sends no event.
        if (webViewBean.getType().equals("plane")) {
            sendMsg(-175, "");
        } else if (webViewBean.getType().equals("coin")) {
            sendMsg(-177, "");
        }
    }


    /**
     * 退出游戏
     *
     * @param msg
     */
    @JavascriptInterface
    public void callStaticQuitGameMethod(String msg) {
        Logger.e("callStaticQuitGameMethod:" + msg);
        // The argument is only logged; the event carries an empty payload.
        sendMsg(-178, "");
    }

    protected void sendMsg(final int mark, final String content) {
        deliver.post(new Runnable() {

            @Override
            public void run() {
                // A new AllPrames is built per call, so queued posts never share state.
                AllPrames prames = new AllPrames();
                prames.setMark(mark);
                prames.setT(content);
                EventBus.getDefault().post(prames);
            }
        });
    }
}
