package webview.screen.bridge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import app.adsession.DefaultAdSession;

/**
 * Singleton that holds every session and the active ones. The screen monitor runs while at least
 * one session is active.
 */
public class EventRegistry {

    private static final EventRegistry INSTANCE = new EventRegistry();
    private final List<DefaultAdSession> sessions = new ArrayList<>();
    private final List<DefaultAdSession> activeSessions = new ArrayList<>();

    public static EventRegistry getInstance() {
        return INSTANCE;
    }

    private EventRegistry() {
    }

    public void addSession(DefaultAdSession session) {
        sessions.add(session);
    }

    public void activateSession(DefaultAdSession session) {
        boolean first = activeSessions.isEmpty();
        activeSessions.add(session);
        if (first) {
            ScreenStateMonitor.getInstance().start();
        }
    }

    public void removeSession(DefaultAdSession session) {
        sessions.remove(session);
        if (activeSessions.remove(session) && activeSessions.isEmpty()) {
            ScreenStateMonitor.getInstance().stop();
        }
    }

    public Collection<DefaultAdSession> getSessions() {
        return Collections.unmodifiableList(sessions);
    }

    public Collection<DefaultAdSession> getActiveSessions() {
        return Collections.unmodifiableList(activeSessions);
    }
}
