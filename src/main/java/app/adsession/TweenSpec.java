package app.adsession;

import org.json.JSONObject;

import app.device.display.DisplayHelper;

/**
 * Session configuration: whether tracking and visibility reporting are on.
 */
public final class TweenSpec {

    private final boolean trackingEnabled;
    private final boolean visibleEnabled;

    public TweenSpec(boolean trackingEnabled, boolean visibleEnabled) {
        this.trackingEnabled = trackingEnabled;
        this.visibleEnabled = visibleEnabled;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public boolean isVisibleEnabled() {
        return visibleEnabled;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        DisplayHelper.putSafe(json, "trackingEnabled", trackingEnabled);
        DisplayHelper.putSafe(json, "visibleEnabled", visibleEnabled);
        return json;
    }
}
