package app.adsession;

import android.app.Application;
import android.view.View;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.measurement.library.sdk.bridge.WebViewBridgeFromList;
import app.webview.bridge.ActivationHelper;
import app.webview.bridge.RecordingWebView;
import webview.screen.bridge.EventRegistry;

import static app.webview.bridge.Scripts.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdSessionTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final RecordingWebView webView = new RecordingWebView(app);
    private final List<ViewTransition> sessions = new ArrayList<>();

    @Before
    public void activate() {
        ActivationHelper.activate(app);
    }

    @After
    public void stopAll() {
        for (ViewTransition session : sessions) {
            session.stop();
        }
        ActivationHelper.deactivate();
    }

    private static final String CONFIG = script(WITH_OBJECT, "{\"trackingEnabled\":true,\"visibleEnabled\":true}" + LAST);

    private DefaultAdSession create(TweenSpec spec, WebView view) {
        ViewTransition session = ViewTransition.createAdSession(spec, AdSessionContext.createForWebView(StringPair.of("publisher", "1.0"), view, null));
        sessions.add(session);
        return (DefaultAdSession) session;
    }

    @Test
    public void sessionsAreRefusedBeforeActivation() {
        ActivationHelper.deactivate();
        assertThrows(IllegalStateException.class, () -> create(new TweenSpec(true, true), webView));
    }

    @Test
    public void aViewIsTrackedByOneSessionAtATime() {
        DefaultAdSession first = create(new TweenSpec(true, true), webView);
        DefaultAdSession second = create(new TweenSpec(true, true), new WebView(app));
        View view = new View(app);

        first.attach(view);
        assertSame(view, first.getTrackerView());
        second.attach(view);
        assertNull(first.getTrackerView());
        assertSame(view, second.getTrackerView());
        assertThrows(IllegalArgumentException.class, () -> first.attach(null));
    }

    @Test
    public void detachAddsOneObstructionPerDistinctView() {
        DefaultAdSession session = create(new TweenSpec(true, true), webView);
        View view = new View(app);
        session.detach(view);
        session.detach(view);
        session.detach(new View(app));
        assertEquals(2, session.getTrackers().size());
        assertSame(view, session.getTrackers().get(0).get());
        assertThrows(IllegalArgumentException.class, () -> session.detach(null));
    }

    @Test
    public void startRunsOnceAndSendsVolumeAndPayload() {
        DefaultAdSession session = create(new TweenSpec(true, true), webView);
        // Creating the session sends its configuration.
        assertEquals(Collections.singletonList(CONFIG), webView.loads);

        session.start();
        int sent = webView.loads.size();
        session.start();

        assertTrue(session.isActive());
        assertEquals(sent, webView.loads.size());
        assertTrue(webView.loads.contains(script(FLOAT, "0.0" + LAST)));
        assertTrue(webView.lastLoad().startsWith(PREFIX + TWO_PARAMS + OPEN + "\"" + session.getSessionId() + "\""));
        assertTrue(EventRegistry.getInstance().getActiveSessions().contains(session));
    }

    @Test
    public void stopClearsUnregistersAndDropsTheBridge() {
        DefaultAdSession session = create(new TweenSpec(true, true), webView);
        session.attach(new View(app));
        session.detach(new View(app));
        session.start();
        session.stop();

        assertEquals(script(NO_ARGS, ""), webView.lastLoad());
        assertNull(session.getMediaEvents());
        assertNull(session.getTrackerView());
        assertTrue(session.getTrackers().isEmpty());
        assertFalse(session.isActive());
        assertFalse(EventRegistry.getInstance().getSessions().contains(session));
        assertTrue(EventRegistry.getInstance().getActiveSessions().isEmpty());

        int loads = webView.loads.size();
        session.attach(new View(app));
        session.detach(null);
        session.stop();
        assertNull(session.getTrackerView());
        assertEquals(loads, webView.loads.size());
    }

    @Test
    public void wrapperStartsTheSessionAndFinishesItOnce() {
        DefaultAdSession session = create(new TweenSpec(true, false), webView);
        AdSessionWrapper wrapper = AdSessionWrapper.wrap(session);
        assertSame(wrapper, session.getMediaEvents().getParentBridge());

        wrapper.start();
        assertTrue(session.isStarted());
        assertEquals(script(VOID, ""), webView.lastLoad());
        assertThrows(IllegalStateException.class, wrapper::start);
        assertThrows(IllegalStateException.class, () -> AdSessionWrapper.wrap(session));

        session.stop();
        assertThrows(IllegalStateException.class, wrapper::start);
        AdSessionWrapper untracked = AdSessionWrapper.wrap(create(new TweenSpec(false, true), new WebView(app)));
        assertThrows(IllegalStateException.class, untracked::start);
    }

    @Test
    public void nativeSessionRunsItsScriptsInItsOwnWebView() {
        VerificationScript script = new VerificationScript("vendor", "https://vendor/v.js");
        ViewTransition session = ViewTransition.createAdSession(new TweenSpec(true, true),
                AdSessionContext.createForScripts(StringPair.of("publisher", "1.0"), "reference", Collections.singletonList(script), null));
        sessions.add(session);
        WebView own = ((DefaultAdSession) session).getMediaEvents().getWebView();
        assertTrue(own.getSettings().getJavaScriptEnabled());
        assertEquals(CONFIG, shadowOf(own).getLastLoadedUrl());

        // Each script URL is handed to EventEmitter.evaluateScript, whose template is hidden.
        WebViewBridgeFromList none = new WebViewBridgeFromList(new ArrayList<VerificationScript>(), "reference");
        none.onReady();
        assertNull(shadowOf(none.getWebView()).getLastLoadedUrl());
        WebViewBridgeFromList one = new WebViewBridgeFromList(Collections.singletonList(script), "reference");
        one.onReady();
        assertTrue(shadowOf(one.getWebView()).getLastLoadedUrl().startsWith(LOAD_PREFIX));
    }
}
