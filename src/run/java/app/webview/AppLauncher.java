package app.webview;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host: builds and resumes WebViewActivity in Robolectric and prints what
 * the screen holds. Under the hidden-string rule onCreate's first config decode fails, and the
 * activity's own catch ends the program there.
 */
public final class AppLauncher {

    public static void main(String[] args) {
        run(Start.class);
    }

    /**
     * Runs a Robolectric-hosted class's steps and exits with their outcome.
     */
    public static void run(Class<?> hosted) {
        Result result = JUnitCore.runClasses(hosted);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Start {
        @Test
        public void start() {
            System.out.println("Building WebViewActivity (onCreate decodes its hidden config first)...");
            WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
            WebView webView = activity.findViewById(R.id.webview);
            System.out.println("The screen holds a WebView, visible: " + webView.isShown()
                    + ", loading: " + shadowOf(webView).getLastLoadedUrl());
        }
    }
}
