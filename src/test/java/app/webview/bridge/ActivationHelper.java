/*
 * Test support that opens and closes the library's gate and wraps contexts so that every system
 * service lookup returns one chosen service. activate opens the gate first and then initialises
 * the volume, screen state, display and context singletons in turn. deactivate only closes the
 * gate and leaves those singletons as they were.
 */
package app.webview.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import app.device.display.DisplayHelper;
import webview.screen.bridge.ContextInitializer;
import webview.screen.bridge.ContextProvider;
import webview.screen.bridge.ScreenStateMonitor;

/**
 * Begins behind activation: the version format is hidden, so Sdk.activate refuses every version.
 * This sets the gate and does the other steps that VersionGate.activate does.
 */
public final class ActivationHelper {

    private ActivationHelper() {
    }

    /**
     * Service names are hidden too, so a step that looks one up gets a context whose every service
     * is the one named here; the other steps get the context as it is.
     */
    public static Context serving(Context context, final String service) {
        return new ContextWrapper(context) {
            @Override
            public Object getSystemService(String name) {
                // The requested name is ignored and the fixed service is always fetched from the
                // wrapped context, so a lookup under any name returns that one service.
                return super.getSystemService(service);
            }
        };
    }

    public static void activate(Context context) {
        Sdk.GATE.setActive(true);
        // Only ContextInitializer gets a wrapped context, one serving the audio service; the later
        // steps get the context unchanged.
        ContextInitializer.getInstance().init(serving(context, Context.AUDIO_SERVICE));
        ScreenStateMonitor.getInstance().attachContext(context);
        DisplayHelper.init(context);
        ContextProvider.getInstance().init(context);
    }

    public static void deactivate() {
        Sdk.GATE.setActive(false);
    }
}
