/*
 * Drives a WebViewBridgeFromView over a RecordingWebView and checks the scripts it loads for
 * value, threshold and visibility notifications, and for the payload built from a session and a
 * script context. JUnit creates a new instance per test, so each test starts with a fresh bridge
 * and an empty load list. Expected URLs are built with Scripts.script, so cases differ only in
 * function token and argument text.
 */
package app.webview.bridge.js;

import android.app.Application;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.ads.measurement.library.sdk.bridge.WebViewBridgeFromView;
import app.adsession.AdSessionContext;
import app.adsession.DefaultAdSession;
import app.adsession.StringPair;
import app.adsession.TweenSpec;
import app.adsession.VerificationScript;
import app.adsession.ViewTransition;
import app.webview.bridge.ActivationHelper;
import app.webview.bridge.RecordingWebView;

import static app.webview.bridge.Scripts.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WebViewBridgeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final RecordingWebView webView = new RecordingWebView(app);
    private final WebViewBridge bridge = new WebViewBridgeFromView(webView);

    @Test
    public void notifyValueFiresOnlyAboveTheThreshold() {
        // The threshold is the time at which the bridge was initialised.
        bridge.notifyValue("e", System.currentTimeMillis() - 60000);
        // A value a minute before now is below the threshold, so nothing is loaded.
        assertTrue(webView.loads.isEmpty());
        bridge.notifyValue("e", Double.MAX_VALUE);
        bridge.notifyValue("e", Double.MAX_VALUE);
        // Two equal values above the threshold give two identical loads, so notifyValue does not
        // drop repeats.
        assertEquals(Arrays.asList(script(WITH_STRING, "\"e\"" + LAST), script(WITH_STRING, "\"e\"" + LAST)), webView.loads);
    }

    @Test
    public void notifyThresholdFiresOnceUntilReset() {
        // Zero is below the threshold and sends nothing; the first value above it fires, and the
        // repeat does not.
        bridge.notifyThreshold("t", 0);
        bridge.notifyThreshold("t", Double.MAX_VALUE);
        bridge.notifyThreshold("t", Double.MAX_VALUE);
        assertEquals(1, webView.loads.size());

        bridge.notifyValue("v", Double.MAX_VALUE);
        bridge.notifyThreshold("t", Double.MAX_VALUE);
        bridge.initialize();
        bridge.notifyThreshold("t", Double.MAX_VALUE);
        // Four scripts are loaded in all, and the last is the threshold event again, so initialize
        // lets the threshold fire once more.
        assertEquals(4, webView.loads.size());
        assertEquals(script(WITH_STRING, "\"t\"" + LAST), webView.lastLoad());
    }

    @Test
    public void notifyVisibilityNeedsAView() {
        bridge.notifyVisibility(true);
        bridge.notifyVisibility(false);
        // After clearView the bridge has no web view, and the later notification loads nothing.
        bridge.clearView();
        bridge.notifyVisibility(true);
        assertFalse(bridge.hasWebView());
        assertEquals(Arrays.asList(script(NOTIFY_STRING, VISIBLE + LAST), script(NOTIFY_STRING, HIDDEN + LAST)), webView.loads);
    }

    @Test
    public void sendPayloadSendsTheSessionIdPayloadAndOneEntryPerScript() {
        // The gate has to be open to create the session; it is closed again in the finally block.
        ActivationHelper.activate(app);
        DefaultAdSession session = (DefaultAdSession) ViewTransition.createAdSession(new TweenSpec(true, true),
                AdSessionContext.createForWebView(StringPair.of("publisher", "2.0"), new WebView(app), null));
        AdSessionContext context = AdSessionContext.createForScripts(StringPair.of("publisher", "2.0"), "reference",
                Arrays.asList(new VerificationScript("vendorA", "urlA"), new VerificationScript("vendorB", "urlB")), null);
        try {
            bridge.sendPayload(session, context);
        } finally {
            session.stop();
            ActivationHelper.deactivate();
        }

        // All the data goes out in a single load.
        assertEquals(1, webView.loads.size());
        String load = webView.lastLoad();
        // The call has two parameters: the session id as a quoted string, then the separator, then
        // a JSON object.
        assertTrue(load.startsWith(PREFIX + TWO_PARAMS + OPEN + "\"" + session.getSessionId() + "\"" + SEPARATOR + "{"));
        // The script list becomes a JSON object mapping each vendor to its URL in the order given,
        // followed by LAST and CLOSE.
        assertTrue(load.endsWith("}" + SEPARATOR + "{\"vendorA\":\"urlA\",\"vendorB\":\"urlB\"}" + LAST + CLOSE));
        // These pieces may appear anywhere inside the middle object: the NATIVE marker, the
        // reference, the package name and the publisher pair.
        for (String part : new String[]{"\"NATIVE\"", "\"reference\"", "\"app.webview\"",
                "{\"bcb00f6e8e227b2224ce649105831d0e\":\"publisher\",\"3f22fa8c753668d25036b395d5db8263\":\"2.0\"}"}) {
            assertTrue(part, load.contains(part));
        }
    }
}
