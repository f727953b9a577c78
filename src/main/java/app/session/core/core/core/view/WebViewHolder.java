package app.session.core.core.core.view;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * Weak hold on a bridge's WebView.
 */
public class WebViewHolder extends WeakReference<WebView> {

    public WebViewHolder(WebView webView) {
        super(webView);
    }
}
