package webview.screen.bridge;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Singleton that keeps the context given at activation.
 */
public class ContextProvider {

    @SuppressLint("StaticFieldLeak")
    private static final ContextProvider INSTANCE = new ContextProvider();
    private Context context;

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    private ContextProvider() {
    }

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
