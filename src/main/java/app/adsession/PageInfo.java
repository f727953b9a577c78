package app.adsession;

/**
 * Who owns a session's content: a WebView of the app, or scripts run natively.
 */
public enum PageInfo {
    NATIVE,
    WEB_VIEW
}
