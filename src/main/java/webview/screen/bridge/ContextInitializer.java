package webview.screen.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ads.measurement.library.sdk.volume.VolumeCallback;
import app.ads.measurement.library.sdk.volume.VolumeListener;
import app.ads.measurement.library.sdk.volume.VolumeObserver;
import app.adsession.DefaultAdSession;

/**
 * Singleton that watches the volume and sends each new value to every active session.
 */
public class ContextInitializer implements VolumeListener, VolumeCallback {

    private static final ContextInitializer INSTANCE = new ContextInitializer();
    private float volume;

    public static ContextInitializer getInstance() {
        return INSTANCE;
    }

    private ContextInitializer() {
    }

    public void init(Context context) {
        new VolumeObserver(new Handler(Looper.getMainLooper()), context, this, this).register();
    }

    @Override
    public float toVolume(int current, int max) {
        return max <= 0 ? 0 : (float) current / max;
    }

    @Override
    public void onVolumeChanged(float volume) {
        this.volume = volume;
        for (DefaultAdSession session : EventRegistry.getInstance().getActiveSessions()) {
            session.getMediaEvents().sendNumber(volume);
        }
    }

    public float getVolume() {
        return volume;
    }
}
