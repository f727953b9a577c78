package webview.screen.bridge;

/**
 * Told by ScreenStateMonitor when the screen turns on or off.
 */
public interface ScreenStateListener {
    void onScreenStateChanged(boolean on);
}
