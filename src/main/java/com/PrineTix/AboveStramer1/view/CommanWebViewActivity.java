/*
 * Shows the page named by the "url" extra inside an AgentWeb view under a title bar, and hands
 * payment links off to other apps. initView builds the AgentWeb in the container and loads the url
 * with an extra Referer header. It also exposes an AndroidInterface object to page scripts and
 * installs two clients: one logs console messages, the other intercepts two URL schemes. Both the
 * title-bar back button and the Back key set result code 1001 and finish, so the caller sees the
 * same result either way.
 */
package com.PrineTix.AboveStramer1.view;

import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;
import allbase.base.nethttptool.DealWithNetResult;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.PrineTix.AboveStramer1.R;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import sdk.webview.AndroidInterface;

public class CommanWebViewActivity extends MvpAcitivity implements DealWithNetResult<AllPrames> {
    @BindView(R.id.view_rt)
    LinearLayout webContainer;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.back_click)
    RelativeLayout backClick;
    @BindView(R.id.ac_title)
    TextView acTitle;
    protected AgentWeb mAgentWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate so the base class's onCreate sees the new value.
        setstatuesColor = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getstatusColor() {
        return 0;
    }

    @Override
    protected int getLaoutsId() {
        return R.layout.commanwebviewactivity;
    }

    @Override
    protected void initInjector() {
        // Marks the screen as having no presenter, so it makes no network requests of its own.
        isPresenter = false;
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        ViewHight(topView);

        ImmersionBar.with(this).statusBarDarkFont(true).init();
        Bundle intent = getIntent().getExtras();
        String url = intent.getString("url");
        mAgentWeb = AgentWeb.with(this).setAgentWebParent(webContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator().createAgentWeb().ready().get();
        Map<String, String> map = new HashMap<>();
        map.put("Referer", "http://www.v3.sdk.webpay.example");
        // Headers passed to loadUrl go only with this first request, not with later navigations
        // inside the page.
        mAgentWeb.getWebCreator().getWebView().loadUrl(url, map);
        // The title falls back to the "gamename" extra when "title" is absent. If both are absent,
        // the title shows nothing.
        acTitle.setText(intent.getString("title", intent.getString("gamename")));
        // Page JavaScript reaches the AndroidInterface methods through the global name
        // "AndroidJs".
        mAgentWeb.getWebCreator().getWebView().addJavascriptInterface(new AndroidInterface(), "AndroidJs");
        mAgentWeb.getWebCreator().getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Every console message is logged at error level. The super call keeps the default
                // return value.
                Logger.e(consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }
        });
        mAgentWeb.getWebCreator().getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url =request.getUrl().toString();
                // contains() is used, so either scheme appearing anywhere in the URL triggers the
                // hand-off. Returning true stops the WebView from loading that URL itself, while
                // all other URLs go through the default handling.
                if(url.contains("weixin://")||url.contains("alipays://")){
                    Logger.e(url);
                    pay(url);
                    return true;
                }else {
                    return super.shouldOverrideUrlLoading(view,request);
                }
            }
        });
    }

    private void pay(String url) {
        Intent intent = new Intent();
        // ACTION_VIEW with the URL as data lets the system pick the app registered for that
        // scheme.
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
        // The web screen closes once the link is handed off, so returning to the app does not show
        // the payment page again.
        finish();
    }

    private void initWebViewSettings() {
        WebSettings webSettings = mAgentWeb.getWebCreator().getWebView().getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @Override
    protected void threadEvent(AllPrames event) {
    }

    @Override
    public void loadOneData(AllPrames rs) {
    }

    @OnClick(R.id.back_click)
    public void onViewClicked() {
        // Result 1001 is the same code the Back key sets, so the caller cannot tell which way the
        // screen was closed.
        setResult(1001);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acting on any action other than UP, and returning true, means Back always closes the
        // screen. It never steps back through the page's history.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            setResult(1001);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
