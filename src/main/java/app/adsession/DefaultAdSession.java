/*
 * Holds one ad session's state: a random id, the tracked view, a list of extra view trackers and a
 * bridge that carries events out. The constructor picks a view-based or list-based bridge from the
 * context, readies it, registers the session with the EventRegistry and sends the configuration.
 * start sends the volume and payload once, attach swaps the tracked view, stop tears down and
 * drops the bridge, and finish may run only once.
 */
package app.adsession;

import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import app.webview.bridge.js.WebViewBridge;
import app.ads.measurement.library.sdk.bridge.WebViewBridgeFromList;
import app.ads.measurement.library.sdk.bridge.WebViewBridgeFromView;
import app.ads.measurement.library.sdk.reference.ViewTracker;
import webview.screen.bridge.ContextInitializer;
import webview.screen.bridge.EventRegistry;
import protection.strings.StringDecryptor;
import protection.calls.CallDispatcher;

/**
 * Sessão padrão de anúncio.
 */
public class DefaultAdSession extends ViewTransition {

    /**
     * Extra trackers added by detach. Each view appears at most once, because detach checks the
     * list before adding.
     */
    private final List friendlyObstructions = new ArrayList();

    private final TweenSpec tweenSpec;
    private final AdSessionContext adSessionContextHolder;
    private WebViewBridge mediaEventsHandle;
    private ViewTracker trackerView;
    private String sessionId;
    private boolean started = false;
    private boolean disposed = false;
    /**
     * Set only by finish and read only by checkNotFinished, separate from the started and disposed
     * flags.
     */
    private boolean finished;

    DefaultAdSession(TweenSpec tweenSpec, AdSessionContext adSessionContext) {
        super();

        this.tweenSpec = tweenSpec;
        this.adSessionContextHolder = adSessionContext;
        this.sessionId = UUID.randomUUID().toString();

        // Begins with a tracker around null, so trackerView is never a null reference and clear
        // can be called on it without a check.
        setTrackerView(null);

        // A WEB_VIEW result picks the WebView bridge. Any other result picks the list bridge,
        // built from a list and a string taken from the context.
        boolean hasWebView = CallDispatcher.obfuscate(159, adSessionContext, null) == PageInfo.WEB_VIEW;

        if (hasWebView) {
            mediaEventsHandle = new WebViewBridgeFromView((WebView) CallDispatcher.obfuscate(160, adSessionContext, null));
        } else {
            mediaEventsHandle = new WebViewBridgeFromList((List) CallDispatcher.obfuscate(161, adSessionContext, null),
                    (String) CallDispatcher.obfuscate(162, adSessionContext, null));
        }

        // onReady runs before the session is registered and before the configuration is sent.
        mediaEventsHandle.onReady();

        CallDispatcher.obfuscate(164, (EventRegistry) CallDispatcher.obfuscate(163, null, null), new Object[]{this});
        mediaEventsHandle.sendConfiguration(tweenSpec);
    }

    private ViewTracker findTracker(View view) {
        for (ViewTracker tracker : (List<ViewTracker>) friendlyObstructions) {
            // The comparison is by identity, so an equal but distinct view does not match.
            if (tracker.get() == view) {
                return tracker;
            }
        }
        return null;
    }

    private void checkNotFinished() {
        if (finished) {
            throw new IllegalStateException(StringDecryptor.decryptString("924d4e0978070323d7761ed4ef4e27db79143ea4d4170313bd7804248be6bd1fc23d9a029361ef27052687f5639faa33"));
        }
    }

    private void checkViewNotNull(View view) {
        if (view == null) {
            throw new IllegalArgumentException(StringDecryptor.decryptString("1e9c5ae2388bb2a3260b4dc0c1956cd1ddc17e494a1604b1a8645ab3274aa292"));
        }
    }

    private void removeViewFromOthers(View view) {
        Collection sessions = (Collection) CallDispatcher.obfuscate(166,
                (EventRegistry) CallDispatcher.obfuscate(165, null, null), null);

        // Clears the tracker of every other registered session whose dispatched view lookup
        // returns this same view instance.
        if (sessions != null && sessions.size() > 0) {
            for (DefaultAdSession session : (Collection<DefaultAdSession>) sessions) {
                if (session != this && CallDispatcher.obfuscate(167, session, null) == view) {
                    session.trackerView.clear();
                }
            }
        }
    }

    private void setTrackerView(View view) {
        trackerView = new ViewTracker(view);
    }

    @Override
    public void start() {
        // The flag is set before any work, so repeated calls return at once and the volume and
        // payload are sent at most once.
        if (started) return;

        started = true;

        CallDispatcher.obfuscate(169, (EventRegistry) CallDispatcher.obfuscate(168, null, null), new Object[]{this});

        float volume = (Float) CallDispatcher.obfuscate(171,
                (ContextInitializer) CallDispatcher.obfuscate(170, null, null), null);
        mediaEventsHandle.sendNumber(volume);
        mediaEventsHandle.sendPayload(this, adSessionContextHolder);
    }

    @Override
    public void attach(View view) {
        if (disposed) return;

        CallDispatcher.obfuscate(172, null,
                new Object[]{view, StringDecryptor.decryptString("cd1d6b864a630478223f58312d463be7")});

        // Attaching the view already returned for this session leaves the tracker and bridge
        // untouched.
        if (CallDispatcher.obfuscate(173, this, null) == view) return;

        setTrackerView(view);
        ((WebViewBridge) CallDispatcher.obfuscate(174, this, null)).initialize();

        // Other sessions are cleared only after this session's tracker and bridge have been
        // updated.
        removeViewFromOthers(view);
    }

    @Override
    public void stop() {
        if (disposed) return;

        trackerView.clear();
        CallDispatcher.obfuscate(175, this, null);
        // Once disposed is true, later calls to attach, stop, detach and clearTrackers return
        // early.
        disposed = true;
        ((WebViewBridge) CallDispatcher.obfuscate(176, this, null)).reload();

        CallDispatcher.obfuscate(178, (EventRegistry) CallDispatcher.obfuscate(177, null, null), new Object[]{this});

        ((WebViewBridge) CallDispatcher.obfuscate(179, this, null)).clearView();
        // After stop, getMediaEvents returns null.
        mediaEventsHandle = null;
    }

    @Override
    public void detach(View view) {
        if (disposed) return;

        checkViewNotNull(view);

        ViewTracker tracker = findTracker(view);
        if (tracker == null) {
            // A view not yet in the list is added as a new tracker; a view already present is left
            // as it is.
            friendlyObstructions.add(new ViewTracker(view));
        }
    }

    public void clearTrackers() {
        if (disposed) return;
        friendlyObstructions.clear();
    }

    public List<ViewTracker> getTrackers() {
        return this.friendlyObstructions;
    }

    void finish() {
        // A second call throws IllegalStateException. The flag is set only after stopLoading, so
        // if stopLoading throws, the session stays unfinished.
        checkNotFinished();
        ((WebViewBridge) CallDispatcher.obfuscate(180, this, null)).stopLoading();
        finished = true;
    }

    public WebViewBridge getMediaEvents() {
        return mediaEventsHandle;
    }

    public String getSessionId() {
        return sessionId;
    }

    public View getTrackerView() {
        return trackerView.get();
    }

    public boolean isActive() {
        // True only between start and stop, so a session stopped before start is never active.
        return started && !disposed;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isDisposed() {
        return disposed;
    }

    public boolean isTrackingEnabled() {
        return (Boolean) CallDispatcher.obfuscate(181, tweenSpec, null);
    }

    public boolean isVisibleEnabled() {
        return (Boolean) CallDispatcher.obfuscate(182, tweenSpec, null);
    }
}
