/*
 * Checks that ContextInitializer reports the music stream volume as a share of its maximum, and
 * pushes it to a started session's web view only when a settings change alters it. settingsChange
 * sets the stream volume, notifies the system settings URI and runs the main looper, so the
 * observer has reacted before the next assertion.
 */
package webview.screen.bridge;

import android.app.Application;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adsession.AdSessionContext;
import app.adsession.StringPair;
import app.adsession.TweenSpec;
import app.adsession.ViewTransition;
import app.webview.bridge.ActivationHelper;
import app.webview.bridge.RecordingWebView;

import static app.webview.bridge.Scripts.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContextInitializerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AudioManager audio = app.getSystemService(AudioManager.class);
    private final ContextInitializer volume = ContextInitializer.getInstance();

    private void settingsChange(int level) {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, level, 0);
        app.getContentResolver().notifyChange(Settings.System.CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void volumeIsReportedOnceAndThenOnlyWhenItChanges() {
        // The volume is set before activation, so the first reading is 3 of a maximum of 15, which
        // is 0.2.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        ActivationHelper.activate(app);
        assertEquals(3f / 15, volume.getVolume(), 0);

        RecordingWebView webView = new RecordingWebView(app);
        ViewTransition session = ViewTransition.createAdSession(new TweenSpec(true, true),
                AdSessionContext.createForWebView(StringPair.of("publisher", "1.0"), webView, null));
        // The session is started so that its web view receives the volume scripts.
        session.start();
        try {
            // Loads are counted after start, so only scripts sent by the volume changes are
            // compared.
            int loads = webView.loads.size();
            // A change to the same level 3 sends nothing.
            settingsChange(3);
            assertEquals(loads, webView.loads.size());

            // Level 6 of 15 is 0.4, so exactly one float script carrying 0.4 is loaded.
            settingsChange(6);
            assertEquals(loads + 1, webView.loads.size());
            assertEquals(script(FLOAT, "0.4" + LAST), webView.lastLoad());
            assertEquals(0.4f, volume.getVolume(), 0);
        } finally {
            session.stop();
            ActivationHelper.deactivate();
        }
    }

    @Test
    public void volumeIsTheShareOfTheMaximum() {
        // 3 of 6 gives 0.5; a maximum of 0 gives 0 rather than a division by zero.
        assertEquals(0.5f, volume.toVolume(3, 6), 0);
        assertEquals(0f, volume.toVolume(3, 0), 0);
    }
}
