/*
 * Checks WebViewActivity's static helpers: configureWebSettings applied to a fresh WebView, and
 * isNetworkAvailable with a null context and with the plain application context. Robolectric lets
 * the WebView and its settings be created without a device.
 */
package app.webview;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void configureWebSettingsSetsZoomStorageAndScrollbars() {
        // A new WebView starts with default settings, so each assertion below checks a value
        // configureWebSettings leaves in place.
        WebView webView = new WebView(context);
        WebViewActivity.configureWebSettings(webView);

        WebSettings settings = webView.getSettings();
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getLoadWithOverviewMode());
        assertFalse(settings.getDisplayZoomControls());
        assertTrue(settings.supportZoom());
        assertTrue(settings.getBuiltInZoomControls());
        assertFalse(settings.supportMultipleWindows());
        assertEquals(WebView.SCROLLBARS_OUTSIDE_INSET, webView.getScrollBarStyle());
        assertTrue(webView.isScrollbarFadingEnabled());
    }

    @Test
    public void networkIsUnavailableWithoutContextOrService() {
        // A null context returns false rather than throwing.
        assertFalse(WebViewActivity.isNetworkAvailable(null));
        // The service name is hidden, so the application context serves no ConnectivityManager.
        assertFalse(WebViewActivity.isNetworkAvailable(context));
    }
}
