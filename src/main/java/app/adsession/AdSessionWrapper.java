/*
 * Wraps a session that must be a DefaultAdSession and drives its start sequence through dispatched
 * calls. wrap links the session's bridge back to the new wrapper. start runs the setup steps, then
 * an optional guarded step, then finishes the session when a final check returns true.
 */
package app.adsession;

import app.webview.bridge.js.WebViewBridge;
import protection.strings.StringDecryptor;
import protection.calls.CallDispatcher;

public final class AdSessionWrapper {

    private final DefaultAdSession adSession;

    private AdSessionWrapper(DefaultAdSession adSession) {
        this.adSession = adSession;
    }

    public static AdSessionWrapper wrap(ViewTransition adSession) {
        // The cast runs first, so a session of another ViewTransition type fails here with
        // ClassCastException.
        DefaultAdSession instance = (DefaultAdSession) adSession;

        CallDispatcher.obfuscate(99, null,
                new Object[]{adSession, StringDecryptor.decryptString("46ea6f548983b0dd7464d08c9b16ac07171dee6d2d1ce775429b37c6b94c48a9")});
        CallDispatcher.obfuscate(100, null, new Object[]{instance});
        CallDispatcher.obfuscate(101, null, new Object[]{instance});

        AdSessionWrapper wrapper = new AdSessionWrapper(instance);
        WebViewBridge mediaEvents = (WebViewBridge) CallDispatcher.obfuscate(102, instance, null);
        mediaEvents.setParentBridge(wrapper);

        return wrapper;
    }

    public void start() {
        CallDispatcher.obfuscate(103, null, new Object[]{adSession});
        CallDispatcher.obfuscate(104, null, new Object[]{adSession});

        // Step 106 runs only when check 105 returns false, and any exception it throws is dropped
        // so that start continues.
        if (!(Boolean) CallDispatcher.obfuscate(105, adSession, null)) {
            try {
                CallDispatcher.obfuscate(106, adSession, null);
            } catch (Exception ignored) {
            }
        }

        if ((Boolean) CallDispatcher.obfuscate(107, adSession, null)) {
            // finish throws if the session is already finished, so a second pass through this
            // branch fails.
            adSession.finish();
        }
    }
}
