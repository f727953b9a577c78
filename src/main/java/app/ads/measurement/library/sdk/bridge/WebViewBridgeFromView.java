package app.ads.measurement.library.sdk.bridge;

import android.webkit.WebView;

import app.webview.bridge.js.WebViewBridge;

/**
 * Bridge for a session whose content is the app's own WebView.
 */
public class WebViewBridgeFromView extends WebViewBridge {

    public WebViewBridgeFromView(WebView webView) {
        attachView(webView);
    }
}
