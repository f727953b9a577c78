/*
 * Exercises Validator's argument guards, which throw IllegalArgumentException, and its state
 * guards, which throw IllegalStateException, against sessions made through
 * ViewTransition.createAdSession. ActivationHelper opens the gate before sessions are created and
 * closes it afterwards. The session test walks one session through creation, start, bridge
 * attachment and stop, showing which guards pass at each stage.
 */
package app.device.display;

import android.app.Application;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adsession.AdSessionContext;
import app.adsession.AdSessionWrapper;
import app.adsession.DefaultAdSession;
import app.adsession.Mode;
import app.adsession.StringPair;
import app.adsession.TweenSpec;
import app.adsession.ViewTransition;
import app.webview.bridge.ActivationHelper;

import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class ValidatorTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a web view session for a fixed publisher pair; the cast gives the DefaultAdSession
     * type that the guards and start and stop are called with.
     */
    private DefaultAdSession create(TweenSpec spec) {
        return (DefaultAdSession) ViewTransition.createAdSession(spec,
                AdSessionContext.createForWebView(StringPair.of("publisher", "1.0"), new WebView(app), null));
    }

    @Test
    public void argumentGuardsThrowOnlyOnBadArguments() {
        Validator.requireNonNull("value", "message");
        // A five-character string passes with a limit of 5, so the limit is inclusive; six
        // characters fail below.
        Validator.requireMaxLength("abcde", 5, "message");
        Validator.requireNonEmpty("a", "message");
        assertThrows(IllegalArgumentException.class, () -> Validator.requireNonNull(null, "message"));
        assertThrows(IllegalArgumentException.class, () -> Validator.requireMaxLength("abcdef", 5, "message"));
        assertThrows(IllegalArgumentException.class, () -> Validator.requireNonEmpty(null, "message"));
        // An empty string is refused just like null.
        assertThrows(IllegalArgumentException.class, () -> Validator.requireNonEmpty("", "message"));
        assertThrows(IllegalArgumentException.class, () -> Validator.rejectMode(Mode.INVALID));
        // Once the gate is closed checkInitialized throws, which is why the next test activates
        // before creating sessions.
        ActivationHelper.deactivate();
        assertThrows(IllegalStateException.class, Validator::checkInitialized);
    }

    @Test
    public void sessionGuardsFollowTheSessionState() {
        ActivationHelper.activate(app);
        Validator.checkInitialized();
        // The two specs differ only in which flag is set: the first passes requireNotShown and
        // requireReady, and the second fails both.
        DefaultAdSession tracked = create(new TweenSpec(true, false));
        DefaultAdSession shown = create(new TweenSpec(false, true));
        try {
            Validator.requireNotShown(tracked);
            Validator.requireReady(tracked);
            Validator.requireNotCompleted(tracked);
            Validator.requireNoTopBridge(tracked);
            Validator.requireNoParentBridge(tracked);
            assertThrows(IllegalStateException.class, () -> Validator.requireNotShown(shown));
            assertThrows(IllegalStateException.class, () -> Validator.requireReady(shown));
            // Before start, both requireActive and startRequest throw.
            assertThrows(IllegalStateException.class, () -> Validator.requireActive(tracked));
            assertThrows(IllegalStateException.class, () -> Validator.startRequest(tracked));

            // After start, the same two guards pass.
            tracked.start();
            Validator.requireActive(tracked);
            Validator.startRequest(tracked);
            AdSessionWrapper wrapper = AdSessionWrapper.wrap(tracked);
            // Once a top bridge wrapping this session is set, both requireNoParentBridge and
            // requireNoTopBridge throw.
            tracked.getMediaEvents().setTopBridge(wrapper);
            assertThrows(IllegalStateException.class, () -> Validator.requireNoParentBridge(tracked));
            assertThrows(IllegalStateException.class, () -> Validator.requireNoTopBridge(tracked));
        } finally {
            // Both sessions are stopped and the gate closed even if an assertion fails, so later
            // tests never see a running session or an open gate.
            tracked.stop();
            shown.stop();
            ActivationHelper.deactivate();
        }
        // After stop, requireNotCompleted throws.
        assertThrows(IllegalStateException.class, () -> Validator.requireNotCompleted(tracked));
    }
}
