package app.webview.bridge;

import android.content.Context;

/**
 * The library's public start: its version, activation and script injection.
 */
public final class Sdk {

    static final VersionGate GATE = new VersionGate();

    private Sdk() {
    }

    public static String getVersion() {
        return GATE.getKey();
    }

    /**
     * Activates the library for a version of the same major version; anything else is refused.
     */
    public static boolean activate(String version, Context context) {
        return GATE.activate(version, context);
    }

    public static boolean isActive() {
        return GATE.isActive();
    }

    /**
     * Inserts the script, wrapped in its marker, into the HTML.
     */
    public static String injectScript(String script, String html) {
        return UrlRewriter.wrapWithMarker(script, html);
    }
}
