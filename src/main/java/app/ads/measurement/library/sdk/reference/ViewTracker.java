package app.ads.measurement.library.sdk.reference;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Weak hold on a view that a session tracks.
 */
public class ViewTracker extends WeakReference<View> {

    public ViewTracker(View view) {
        super(view);
    }
}
