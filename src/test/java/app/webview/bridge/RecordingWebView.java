/*
 * WebView subclass for tests that records each URL given to loadUrl before passing it on, so tests
 * can compare the scripts a bridge sends against expected strings.
 */
package app.webview.bridge;

import android.content.Context;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * A WebView that keeps every URL it is asked to load, in order.
 */
public class RecordingWebView extends WebView {

    public final List<String> loads = new ArrayList<>();

    public RecordingWebView(Context context) {
        super(context);
    }

    @Override
    public void loadUrl(String url) {
        // The URL is recorded before the superclass call, so the list keeps the exact calling
        // order.
        loads.add(url);
        super.loadUrl(url);
    }

    public String lastLoad() {
        // Returns null when nothing has been loaded.
        return loads.isEmpty() ? null : loads.get(loads.size() - 1);
    }
}
