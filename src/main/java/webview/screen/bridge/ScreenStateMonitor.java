/*
 * A single shared ScreenStateMonitor tracks whether the screen counts as off, using a broadcast
 * receiver on the application context. It pushes the visible state to the WebViewBridge of each
 * registered DefaultAdSession. attachContext must come before start, because
 * registerScreenReceiver calls registerReceiver on appContext. start registers the receiver, sets
 * started and pushes the current state. stop unregisters the receiver, resets screenOff to false
 * and drops the listener.
 */
package webview.screen.bridge;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;

import java.util.Collection;

import app.adsession.DefaultAdSession;
import app.webview.bridge.js.WebViewBridge;

import protection.strings.StringDecryptor;
import protection.calls.CallDispatcher;

public class ScreenStateMonitor {

    @SuppressLint("StaticFieldLeak")
    private static ScreenStateMonitor INSTANCE = new ScreenStateMonitor();

    public static ScreenStateMonitor getInstance() {
        return INSTANCE;
    }

    private ScreenStateMonitor() {
    }

    private BroadcastReceiver screenReceiver;
    private ScreenStateListener listener;
    /**
     * screenOff starts as false, so the screen counts as on until a broadcast says otherwise.
     * started decides whether changes are passed on.
     */
    private boolean screenOff, started;
    private Context appContext;


    final void setScreenOff(boolean isScreenOff) {
        // Repeated broadcasts with the same state do nothing. A change made before start is stored
        // but not reported.
        if (screenOff != isScreenOff) {
            screenOff = isScreenOff;
            if (started) {
                notifyObservers();
                if (listener != null) {
                    // The listener gets the Boolean returned by CallDispatcher code 199, not
                    // screenOff itself.
                    Boolean isOn = (Boolean) CallDispatcher.obfuscate(199, this, null);
                    listener.onScreenStateChanged(isOn);
                }
            }
        }
    }

    private void unregisterScreenReceiver() {
        // This check makes stop a no-op before start or when called twice. Clearing the field
        // stops a second unregister.
        if (appContext != null && screenReceiver != null) {
            appContext.unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
    }

    private void notifyObservers() {
        // Sessions get the inverse of screenOff, so true means visible.
        boolean targetVisibility = !screenOff;

        EventRegistry eventRegistry = (EventRegistry) CallDispatcher.obfuscate(200, null, null);

        Collection<DefaultAdSession> registered = (Collection<DefaultAdSession>)
                CallDispatcher.obfuscate(201, eventRegistry, null);

        for (DefaultAdSession session : registered) {
            WebViewBridge bridge = (WebViewBridge) CallDispatcher.obfuscate(202, session, null);
            bridge.notifyVisibility(targetVisibility);
        }
    }

    private void registerScreenReceiver() {
        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The first action sets the screen off. The second sets it on at once. The third
                // sets it on only when a KeyguardManager exists and the device is not in keyguard
                // restricted input mode. Any other action, or a null intent, is ignored.
                if (intent == null) {
                    return;
                }
                if (StringDecryptor.decryptString("97b07c3a00b5517d6f51c455c1e14655bcbf42bcfabc65d3d0f64638211d2ded612384ed8a0c468fec72931909f53050")
                        .equals(intent.getAction())) {
                    setScreenOff(true);
                } else {
                    if (!StringDecryptor.decryptString("97b07c3a00b5517d6f51c455c1e146551d8dd3eead0481f86efba0f9e722433ae1e7f394a6642c10cd7f189129dedb05")
                            .equals(intent.getAction())) {
                        if (!StringDecryptor.decryptString("97b07c3a00b5517d6f51c455c1e14655349136f99c9a73075c612b85411403f3")
                                .equals(intent.getAction())) {
                            return;
                        }
                        KeyguardManager keyguardManager =
                                (KeyguardManager) context.getSystemService(StringDecryptor.decryptString("62b159ebecd3666cccddd90d6c42d847"));
                        if (keyguardManager == null || keyguardManager.inKeyguardRestrictedInputMode()) {
                            return;
                        }
                    }
                    setScreenOff(false);
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecryptor.decryptString("97b07c3a00b5517d6f51c455c1e14655bcbf42bcfabc65d3d0f64638211d2ded612384ed8a0c468fec72931909f53050"));
        filter.addAction(StringDecryptor.decryptString("97b07c3a00b5517d6f51c455c1e14655349136f99c9a73075c612b85411403f3"));
        filter.addAction(StringDecryptor.decryptString("97b07c3a00b5517d6f51c455c1e146551d8dd3eead0481f86efba0f9e722433ae1e7f394a6642c10cd7f189129dedb05"));
        appContext.registerReceiver(screenReceiver, filter);
    }

    public void attachContext(@NonNull Context context) {
        // The application context is kept so this static singleton does not keep an Activity
        // alive.
        appContext = context.getApplicationContext();
    }

    public void setListener(ScreenStateListener listener) {
        this.listener = listener;
    }

    public void start() {
        registerScreenReceiver();
        started = true;
        // Pushes the current state right away, so sessions get a visibility value without waiting
        // for a broadcast.
        notifyObservers();
    }

    public void stop() {
        unregisterScreenReceiver();
        started = false;
        // Reset so the next start again treats the screen as on.
        screenOff = false;
        listener = null;
    }

    public boolean isScreenOn() {
        return !screenOff;
    }
}
