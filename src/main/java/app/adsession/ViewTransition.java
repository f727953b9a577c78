package app.adsession;

import android.view.View;

import app.device.display.Validator;

/**
 * An ad session as its callers see it.
 */
public abstract class ViewTransition {

    /**
     * Starts a session; the library must be activated first.
     */
    public static ViewTransition createAdSession(TweenSpec tweenSpec, AdSessionContext adSessionContext) {
        Validator.checkInitialized();
        return new DefaultAdSession(tweenSpec, adSessionContext);
    }

    public abstract void start();

    public abstract void attach(View view);

    public abstract void stop();

    public abstract void detach(View view);
}
