package app.device.display;

/**
 * A display size in dp.
 */
final class ScreenSize {

    final float width;
    final float height;

    ScreenSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
