package app.ads.measurement.library.sdk.volume;

/**
 * Turns a stream level into the volume that is reported.
 */
public interface VolumeListener {
    float toVolume(int current, int max);
}
