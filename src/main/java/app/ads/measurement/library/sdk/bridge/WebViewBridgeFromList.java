package app.ads.measurement.library.sdk.bridge;

import android.webkit.WebView;

import java.util.List;

import app.adsession.VerificationScript;
import app.webview.bridge.js.WebViewBridge;
import webview.screen.bridge.ContextProvider;
import webview.screen.bridge.EventEmitter;

/**
 * Bridge for a native session: it runs the verification scripts in a WebView of its own.
 */
public class WebViewBridgeFromList extends WebViewBridge {

    private final List<VerificationScript> verificationScripts;

    public WebViewBridgeFromList(List<VerificationScript> verificationScripts, String customReferenceData) {
        this.verificationScripts = verificationScripts;
    }

    @Override
    public void onReady() {
        WebView webView = new WebView(ContextProvider.getInstance().getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        attachView(webView);
        for (VerificationScript script : verificationScripts) {
            EventEmitter.getInstance().evaluateScript(webView, script.getUrl());
        }
    }
}
