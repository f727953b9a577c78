/*
 * Keeps the initialize arguments, a started flag and the configure string in static fields. No
 * method here checks its input or needs initialize to come before start or configure, and repeated
 * calls simply overwrite the stored values.
 */
package support.toolkit.actions;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the outside SDK that the activity initialises. It keeps what it is given and does
 * nothing else.
 */
public final class AppActions {

    private static String appId;
    private static Class<?> activityClass;
    private static Activity activity;
    private static Context context;
    private static String key;
    private static String token;
    private static boolean started;
    private static String config;

    private AppActions() {
    }

    public static void initialize(String appId, Class<?> activityClass, Activity activity, Context context, String key, String token) {
        AppActions.appId = appId;
        AppActions.activityClass = activityClass;
        AppActions.activity = activity;
        AppActions.context = context;
        AppActions.key = key;
        AppActions.token = token;
    }

    public static void start() {
        // start only sets the flag, and nothing here ever clears it back to false.
        started = true;
    }

    public static void configure(String config) {
        AppActions.config = config;
    }
}
