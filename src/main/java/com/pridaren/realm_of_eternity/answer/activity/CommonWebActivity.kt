/*
 * Shows a web page under a title bar with a back button, taking the page address and the title
 * from the launching intent's "url" and "title" extras. onCreate reads both extras, then initView
 * binds the views, fills in the title and loads the page in a WebView with JavaScript, zoom and
 * cache settings. Finally, setListener makes the back icon close the screen.
 */
package com.pridaren.realm_of_eternity.answer.activity

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import com.pridaren.realm_of_eternity.answer.R

class CommonWebActivity : ABaseActivity() {
    private var title: String = ""
    private var url: String = ""
    private lateinit var webView: WebView
    private lateinit var tvTitle: TextView
    private lateinit var ivBack: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_answer_common_web)
        // Both extras are required: if either is absent, the !! throws before any view is bound.
        title = intent.getStringExtra("title")!!
        url = intent.getStringExtra("url")!!
        initView()
        setListener()
    }

    private fun initView() {
        webView = findViewById(R.id.webView)
        tvTitle = findViewById(R.id.tvTitle)
        ivBack = findViewById(R.id.ivBack)
        tvTitle.text = title

        webView.apply {
            webChromeClient = WebChromeClient()
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webViewClient = WebViewClient()

            loadUrl(this@CommonWebActivity.url)

            webView.settings.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                allowFileAccess = true
                javaScriptCanOpenWindowsAutomatically = true
                loadsImagesAutomatically = true
                defaultTextEncodingName = "utf-8"
            }
        }


    }

    private fun setListener() {
        ivBack.setOnClickListener {
            finish()
        }
    }
}
