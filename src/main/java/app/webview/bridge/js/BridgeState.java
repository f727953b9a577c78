package app.webview.bridge.js;

/**
 * Where a bridge stands against its threshold.
 */
public enum BridgeState {
    IDLE,
    LOADING,
    DONE
}
