package app.webview.bridge;

import android.app.Application;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import app.adsession.AdSessionContext;
import app.adsession.AdSessionWrapper;
import app.adsession.StringPair;
import app.adsession.TweenSpec;
import app.adsession.ViewTransition;
import app.webview.AppLauncher;

import static org.robolectric.Shadows.shadowOf;

/**
 * The library's short example, run in Robolectric: activation, then one WebView session.
 */
public final class LibraryExample {

    public static void main(String[] args) {
        AppLauncher.run(Example.class);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Example {
        @Test
        public void run() {
            Application context = RuntimeEnvironment.getApplication();
            try {
                Sdk.activate(Sdk.getVersion(), context);
            } catch (IllegalArgumentException refused) {
                System.out.println("Sdk.activate refused (the version format is hidden): " + refused.getMessage());
            }
            // Begins behind activation, as the tests do.
            ActivationHelper.activate(context);

            WebView webView = new WebView(context);
            ShadowWebView shadow = shadowOf(webView);
            AdSessionContext adSessionContext = AdSessionContext.createForWebView(StringPair.of("example", "1.0"), webView, null);
            ViewTransition session = ViewTransition.createAdSession(new TweenSpec(true, true), adSessionContext);
            System.out.println("created: " + shadow.getLastLoadedUrl());
            session.attach(new View(context));
            session.start();
            System.out.println("started: " + shadow.getLastLoadedUrl());
            AdSessionWrapper.wrap(session).start();
            System.out.println("impression: " + shadow.getLastLoadedUrl());
            session.stop();
            System.out.println("stopped: " + shadow.getLastLoadedUrl());
        }
    }
}
