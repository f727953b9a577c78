package app.ads.measurement.library.sdk.volume;

/**
 * Receives each volume that VolumeObserver reports.
 */
public interface VolumeCallback {
    void onVolumeChanged(float volume);
}
