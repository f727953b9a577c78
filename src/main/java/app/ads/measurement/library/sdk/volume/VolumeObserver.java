/*
 * Tracks the media stream volume by watching system settings, and reports a new level to a
 * callback only when the reading differs from the last one reported. register takes an initial
 * reading, reports it, then subscribes; onChange rereads and compares; unregister ends the
 * subscription.
 */
package app.ads.measurement.library.sdk.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import protection.strings.StringDecryptor;
import protection.calls.CallDispatcher;

public final class VolumeObserver extends ContentObserver {

    private final AudioManager audioManager;
    private final Context context;

    /**
     * The last value reported to the callback. Floats are compared exactly, so any difference in
     * the reading counts as a change.
     */
    private float lastVolume;

    private final VolumeListener listener;
    private final VolumeCallback callback;

    public VolumeObserver(Handler handler, Context context, VolumeListener listener, VolumeCallback callback) {
        super(handler);

        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(StringDecryptor.decryptString("4eb182e91224ad1623ad7512791754f2"));
        this.listener = listener;
        this.callback = callback;
    }

    private boolean isVolumeChanged(float currentVolume) {
        return currentVolume != lastVolume;
    }

    private float readVolume() {
        // Both values come from STREAM_MUSIC. The pair and the listener go to a dispatched call,
        // and its Float result is the reading that is stored and reported.
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        return (Float) CallDispatcher.obfuscate(98, listener, new Object[]{currentVolume, maxVolume});
    }

    private void notifyVolumeChanged() {
        callback.onVolumeChanged(lastVolume);
    }

    public void register() {
        lastVolume = readVolume();
        notifyVolumeChanged();

        // Passing true also watches descendant URIs, so this fires for unrelated setting changes
        // too; that is why onChange compares readings before notifying.
        context.getContentResolver()
                .registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void unregister() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        float currentVolume = readVolume();

        if (isVolumeChanged(currentVolume)) {
            lastVolume = currentVolume;

            notifyVolumeChanged();
        }
    }
}
