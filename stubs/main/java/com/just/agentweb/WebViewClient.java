// Stands in for AgentWeb's com.just.agentweb.WebViewClient (not served by any registry): an
// android.webkit.WebViewClient, so pages opened from links stay inside the WebView.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
