/*
 * A RelativeLayout that inflates a layout holding a WebView, enables JavaScript on it, and
 * registers a bridge object under the name webCallAndroidInterface. During construction it loads a
 * page bundled in the assets. When the page calls getSlideData with JSON, Gson parses it into an
 * AliSlideBean and passes it, with the current code type, to mCallBack. Callers should set the
 * type and callback before the user finishes the slide.
 */
package com.PrineTix.AboveStramer1.shop.view

import allbase.m.AliSlideBean

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.RelativeLayout

import com.PrineTix.AboveStramer1.R
import com.google.gson.Gson

/**
 * Des  滑动验证码WebView
 */
class SlideWebView : RelativeLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    private var webView: WebView? = null
    /**
     * This value is read when the result arrives, not when the page loads, so the type set most
     * recently before completion is the one reported.
     */
    private var mCodeType: CODE_TYPE = CODE_TYPE.SMS_CODE

    private val slideUrl = "file:///android_asset/slide.html"
    /**
     * While this is null, results from the page are parsed and then discarded.
     */
    var mCallBack: ((AliSlideBean,CODE_TYPE)->Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.slidewebviewbutton1, this, true)
        initWebview()
    }

    private fun initWebview() {
        webView = findViewById(R.id.webview);
        webView?.apply {
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            // With LOAD_NO_CACHE, every load and reload fetches the page again instead of using
            // cached content.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.javaScriptEnabled = true
            addJavascriptInterface(object : SlideInterface {
                @JavascriptInterface
                override fun getSlideData(data: String) {
                    val slideBean = Gson().fromJson(data, AliSlideBean::class.java)
                    mCallBack?.invoke(slideBean,mCodeType)
                }

            }, "webCallAndroidInterface")
        }
        // The asset page is loaded once, during construction; after that, reloadUrl reloads
        // whatever page is currently shown.
        loadWebUrl(slideUrl)
    }

    fun setCallBack(callBack:(AliSlideBean, CODE_TYPE) ->Unit){
        this.mCallBack = callBack
    }

    fun loadWebUrl(url:String){
        webView?.loadUrl(url)
    }

    fun reloadUrl(){
        webView?.reload()
    }

    fun setCodeType(codeType: CODE_TYPE){
        mCodeType = codeType
    }
}
