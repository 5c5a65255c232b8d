// Stands in for AgentWeb's com.just.agentweb.WebChromeClient (not served by any registry): an
// android.webkit.WebChromeClient that also drives AgentWeb's default progress indicator.
package com.just.agentweb;

import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        AgentWeb.showProgress(view, newProgress);
    }
}
