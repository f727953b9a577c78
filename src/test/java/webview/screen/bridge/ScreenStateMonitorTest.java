/*
 * Drives ScreenStateMonitor through real broadcasts: the first started ad session starts the
 * monitor, which registers a receiver for screen-off and screen-on. It tracks isScreenOn, loads a
 * NOTIFY_STRING script with HIDDEN or VISIBLE into the session's web view and passes each new
 * state to its listener. The monitor is a singleton, so each test activates, starts a session and
 * sets a listener before it runs, and stops the session and deactivates after it. Stopping is what
 * unregisters the receiver and resets the state.
 */
package webview.screen.bridge;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.adsession.AdSessionContext;
import app.adsession.StringPair;
import app.adsession.TweenSpec;
import app.adsession.ViewTransition;
import app.webview.bridge.ActivationHelper;
import app.webview.bridge.RecordingWebView;

import static app.webview.bridge.Scripts.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreenStateMonitorTest {

    // The actions that the monitor registers for, as hidden tokens.
    private static final String SCREEN_OFF = "97b07c3a00b5517d6f51c455c1e14655bcbf42bcfabc65d3d0f64638211d2ded612384ed8a0c468fec72931909f53050";
    private static final String SCREEN_ON = "97b07c3a00b5517d6f51c455c1e146551d8dd3eead0481f86efba0f9e722433ae1e7f394a6642c10cd7f189129dedb05";

    private final Application app = RuntimeEnvironment.getApplication();
    private final ScreenStateMonitor monitor = ScreenStateMonitor.getInstance();
    private final RecordingWebView webView = new RecordingWebView(app);
    /**
     * Every state the listener receives, in order; setup sets the listener after the session
     * starts, so the first visibility script never lands here.
     */
    private final List<Boolean> states = new ArrayList<>();
    /**
     * Reassigned when a test starts a second session, so teardown stops the latest one.
     */
    private ViewTransition session;

    @Before
    public void startSession() {
        ActivationHelper.activate(app);
        session = start(webView);
        monitor.setListener(states::add);
    }

    @After
    public void stopSession() {
        session.stop();
        ActivationHelper.deactivate();
    }

    private ViewTransition start(RecordingWebView view) {
        ViewTransition started = ViewTransition.createAdSession(new TweenSpec(true, true),
                AdSessionContext.createForWebView(StringPair.of("publisher", "1.0"), view, null));
        started.start();
        return started;
    }

    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        // Idling the main looper delivers the queued broadcast before the next assertion runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenActionsReachTheSessionAndTheListener() {
        // The first active session started the monitor, which sent the current visibility.
        assertTrue(webView.loads.contains(script(NOTIFY_STRING, VISIBLE + LAST)));

        broadcast(SCREEN_OFF);
        assertFalse(monitor.isScreenOn());
        assertEquals(script(NOTIFY_STRING, HIDDEN + LAST), webView.lastLoad());
        broadcast(SCREEN_ON);
        assertTrue(monitor.isScreenOn());
        assertEquals(script(NOTIFY_STRING, VISIBLE + LAST), webView.lastLoad());
        assertEquals(Arrays.asList(false, true), states);
    }

    @Test
    public void unknownOrNullIntentsChangeNothing() {
        int loads = webView.loads.size();
        // A null intent cannot be broadcast, so the receiver, taken as the first registered one,
        // is called directly.
        BroadcastReceiver receiver = shadowOf(app).getRegisteredReceivers().get(0).getBroadcastReceiver();
        receiver.onReceive(app, null);
        receiver.onReceive(app, new Intent("another.action"));
        broadcast("another.action");

        assertTrue(monitor.isScreenOn());
        assertEquals(loads, webView.loads.size());
        assertTrue(states.isEmpty());
    }

    @Test
    public void stopResetsToOnAndDropsTheListener() {
        broadcast(SCREEN_OFF);
        session.stop();
        assertTrue(monitor.isScreenOn());
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());

        // A new first session starts the monitor again, without the old listener.
        RecordingWebView next = new RecordingWebView(app);
        session = start(next);
        broadcast(SCREEN_OFF);
        assertEquals(script(NOTIFY_STRING, HIDDEN + LAST), next.lastLoad());
        // states holds only the false from the first broadcast: the listener set in setup was
        // dropped at stop, so the second screen-off reached the new view but not the list.
        assertEquals(Collections.singletonList(false), states);
    }
}
