/*
 * Abstract base that holds a web view through a WebViewHolder and forwards session events to it.
 * Most send methods get an emitter from one dispatched call, then pass getWebView() and their
 * arguments to a second call. Until attachView supplies a view, that argument may be empty.
 * minDelay, set in initialize, is a strict threshold for notifyValue and notifyThreshold, and
 * loadState records which of them last acted. sendPayload assembles a nested JSON start payload
 * from a session and its context before sending it together with the session's identifier.
 */
package app.webview.bridge.js;

import android.content.Context;
import android.webkit.WebView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adsession.StringPair;
import app.adsession.PageInfo;
import app.adsession.DefaultAdSession;
import app.adsession.VerificationScript;
import app.adsession.AdSessionWrapper;
import app.adsession.AdSessionContext;
import app.adsession.TweenSpec;
import webview.screen.bridge.EventEmitter;
import webview.screen.bridge.ContextProvider;
import app.session.core.core.core.view.WebViewHolder;

import protection.strings.StringDecryptor;
import protection.calls.CallDispatcher;

public abstract class WebViewBridge {
    /**
     * Replaced whole by attachView, not changed in place, while clearView clears the current
     * holder.
     */
    private WebViewHolder webViewHolder;

    private BridgeState loadState;

    private AdSessionWrapper topBridge;
    private AdSessionWrapper parentBridge;

    /**
     * Compared with a strict greater-than: if it is 0.5, a value of 0.5 does nothing and 0.6 acts.
     */
    private double minDelay;


    public WebViewBridge() {
        // initialize touches only minDelay and loadState, so it can run before the holder is
        // created.
        initialize();

        webViewHolder = new WebViewHolder(null);
    }

    /**
     * Resets the threshold and the state.
     */
    public void initialize() {
        // The result is unboxed into a double, so a null return here throws NullPointerException.
        minDelay = (Double) CallDispatcher.obfuscate(303, null, null);
        loadState = BridgeState.IDLE;
    }

    /**
     * Does nothing by default.
     */
    public void onReady() {}

    public void sendNumber(float value) {
        // The float is boxed to a Float inside the argument array.
        CallDispatcher.obfuscate(257, (EventEmitter) CallDispatcher.obfuscate(256, null, null), new Object[]{getWebView(), value});
    }

    /**
     * Sends the given event to the web view.
     * @param event event name
     */
    public void sendEvent(String event) {
        // The null third argument sends the event without data, unlike sendJsonEvent.
        CallDispatcher.obfuscate(290, (EventEmitter) CallDispatcher.obfuscate(289, null, null), new Object[]{getWebView(), event, null});
    }

    public void notifyValue(String event, double value) {
        if (value > minDelay) {
            // Runs on every value above the threshold, even after DONE, and it sends the event
            // each time, unlike notifyThreshold.
            loadState = BridgeState.LOADING;
            CallDispatcher.obfuscate(292, (EventEmitter) CallDispatcher.obfuscate(291, null, null), new Object[]{getWebView(), event});
        }
    }

    public void sendJsonEvent(String event, JSONObject data) {
        CallDispatcher.obfuscate(294, (EventEmitter) CallDispatcher.obfuscate(293, null, null), new Object[]{getWebView(), event, data});
    }

    protected void attachView(WebView webView) {
        webViewHolder = new WebViewHolder(webView);
    }

    /**
     * Passes the JSON form of the given object to the web view.
     * @param tweenSpec session configuration to send
     */
    public void sendConfiguration(TweenSpec tweenSpec) {
        // tweenSpec is converted by the inner dispatched call, and that result, not the object
        // itself, goes to the view.
        CallDispatcher.obfuscate(260, CallDispatcher.obfuscate(258, null, null), new Object[]{getWebView(), CallDispatcher.obfuscate(259, tweenSpec, null)});
    }

    public void setParentBridge(AdSessionWrapper parentBridge) {
        this.parentBridge = parentBridge;
    }

    public void notifyVisibility(boolean impression) {
        // Unlike the other send methods, this one does nothing at all when no view is attached.
        if (hasWebView()) {
            String event = impression ? StringDecryptor.decryptString("74cdd07da1971ad43e1a5e1482de552e") : StringDecryptor.decryptString("896ecc7ffb8306a68635b200be6a34bf");
            CallDispatcher.obfuscate(296, (EventEmitter) CallDispatcher.obfuscate(295, null, null), new Object[]{getWebView(), event});
        }
    }

    public void setTopBridge(AdSessionWrapper topBridge) {
        this.topBridge = topBridge;
    }

    public void clearView() {
        webViewHolder.clear();
    }

    /**
     * Builds a JSON payload from the given objects and passes it, with the string read from the first one,
     * to the web view.
     * @param callback source of the string sent along
     * @param context source of the payload data
     */
    public void sendPayload(DefaultAdSession callback, AdSessionContext context) {
        // The identifier is read first and only travels as a separate argument, not inside
        // mainFile.
        String id = (String) CallDispatcher.obfuscate(261, callback, null);
        JSONObject mainFile = new JSONObject();

        // Each top-level entry is added through a dispatched call with a key, and the nested
        // objects are built in full before being stored.
        CallDispatcher.obfuscate(262, null, new Object[]{mainFile, StringDecryptor.decryptString("b474638fbaba91df139b67ccd64e287d"), StringDecryptor.decryptString("793c599703bc70d5512c24ba577bb910")});

        CallDispatcher.obfuscate(264, null, new Object[]{mainFile, StringDecryptor.decryptString("2f75b8545368a6cd3613851b646fb8ba"), (PageInfo) CallDispatcher.obfuscate(263, context, null)});

        CallDispatcher.obfuscate(266, null, new Object[]{mainFile, StringDecryptor.decryptString("129bfdea807b9393117e91af96672b7c"), (JSONObject) CallDispatcher.obfuscate(265, null, null)});

        JSONArray events = new JSONArray();
        events.put(StringDecryptor.decryptString("ba1055d65321f7165b175adb7655829c"));
        events.put(StringDecryptor.decryptString("0dbbab8af4b9b87ff51449aa1939252c"));
        CallDispatcher.obfuscate(267, null, new Object[]{mainFile, StringDecryptor.decryptString("d812d54db5375994a69f1fed362014d3"), events});

        JSONObject environmentInfo = new JSONObject();
        CallDispatcher.obfuscate(270, null, new Object[]{environmentInfo, StringDecryptor.decryptString("bcb00f6e8e227b2224ce649105831d0e"), (String) CallDispatcher.obfuscate(269, (StringPair) CallDispatcher.obfuscate(268, context, null), null)});
        CallDispatcher.obfuscate(273, null, new Object[]{environmentInfo, StringDecryptor.decryptString("3f22fa8c753668d25036b395d5db8263"), (String) CallDispatcher.obfuscate(272, (StringPair) CallDispatcher.obfuscate(271, context, null), null)});
        CallDispatcher.obfuscate(274, null, new Object[]{mainFile, StringDecryptor.decryptString("33e956d9692aedc2e6fef8db42f024e5"), environmentInfo});

        JSONObject platformVersion = new JSONObject();
        // Uses the same string as VersionGate.getKey, so the version sent matches the one activate
        // compares against.
        CallDispatcher.obfuscate(275, null, new Object[]{platformVersion, StringDecryptor.decryptString("a476da9222352fc87094a88d3274a4cb"), StringDecryptor.decryptString("9f6b024f0119dc88a57b66fe1bab53c5")});

        // Reads the package name from the application context of the shared ContextProvider.
        String source = ((Context) CallDispatcher.obfuscate(277, (ContextProvider) CallDispatcher.obfuscate(276, null, null), null)).getApplicationContext().getPackageName();

        CallDispatcher.obfuscate(278, null, new Object[]{platformVersion, StringDecryptor.decryptString("a5976c6d45c037800698f89b269d2d92"), source});

        CallDispatcher.obfuscate(279, null, new Object[]{mainFile, StringDecryptor.decryptString("793c599703bc70d5512c24ba577bb910"), platformVersion});

        // This entry is optional and is only added when the context yields a non-null string,
        // which is read a second time to store it.
        if ((String) CallDispatcher.obfuscate(280, context, null) != null) {
            CallDispatcher.obfuscate(282, null, new Object[]{mainFile, StringDecryptor.decryptString("822d3bf58a37008d999ac86d527eb8f185e5f636d22c319c375a39c478bcaa84"), (String) CallDispatcher.obfuscate(281, context, null)});
        }

        JSONObject resources = new JSONObject();
        // The unchecked cast expects a List of VerificationScript, and each script adds one key
        // and value pair to resources.
        for (VerificationScript verification : (List<VerificationScript>) CallDispatcher.obfuscate(283, context, null)) {
            CallDispatcher.obfuscate(286, null, new Object[]{resources, (String) CallDispatcher.obfuscate(284, verification, null), (String) CallDispatcher.obfuscate(285, verification, null)});
        }

        CallDispatcher.obfuscate(288, (EventEmitter) CallDispatcher.obfuscate(287, null, null), new Object[]{getWebView(), id, mainFile, resources});
    }

    public void notifyThreshold(String event, double value) {
        if (value > minDelay) {
            // Fires once: later calls are ignored until initialize sets loadState back to IDLE.
            if (loadState != BridgeState.DONE) {
                loadState = BridgeState.DONE;
                CallDispatcher.obfuscate(298, (EventEmitter) CallDispatcher.obfuscate(297, null, null), new Object[]{getWebView(), event});
            }
        }
    }


    public AdSessionWrapper getTopBridge() {
        return topBridge;
    }

    public WebView getWebView() {
        return webViewHolder.get();
    }

    public AdSessionWrapper getParentBridge() {
        return parentBridge;
    }

    public boolean hasWebView() {
        return webViewHolder.get() != null;
    }


    public void reload() {
        CallDispatcher.obfuscate(300, (EventEmitter) CallDispatcher.obfuscate(299, null, null), new Object[]{getWebView()});
    }

    public void stopLoading() {
        CallDispatcher.obfuscate(302, (EventEmitter) CallDispatcher.obfuscate(301, null, null), new Object[]{getWebView()});
    }

}
