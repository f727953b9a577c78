/*
 * Checks that Sdk.activate refuses versions and leaves both the gate and the context provider
 * untouched. It also checks that injectScript puts the wrapped script just after the first
 * insertion pattern outside a skipped range, or at the very start when there is no such pattern.
 */
package app.webview.bridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webview.screen.bridge.ContextProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {

    // The hidden pieces that injectScript wraps a script in, the markers of a skipped range, and one
    // insertion pattern: under the stand-in each pattern matches its own token.
    private static final String WRAP_OPEN = "5016f0b837997acdfe4edeb5938108ce84deb10efe8d2122a95bf8c5320c943c";
    private static final String WRAP_CLOSE = "32fa61033fc902572aeba07a6a7bd69a";
    private static final String SKIP_OPEN = "5b9c157a709fbec67af424858ef3eb31";
    private static final String SKIP_CLOSE = "a068cf159d40f959ab094105b3ac07ab";
    private static final String PATTERN = "034a64c15b2af4735cb4293e443ff4e16c686d8d545410b6a828260f4cd7bdd0";

    @Test
    public void activationRefusesWhatItCannotCheck() {
        // The gate is closed and the provider cleared first, so the final assertions see only what
        // the refused calls did.
        ActivationHelper.deactivate();
        ContextProvider.getInstance().init(null);

        // The version format is hidden, so every version, even the library's own, is refused.
        assertThrows(IllegalArgumentException.class, () -> Sdk.activate(Sdk.getVersion(), RuntimeEnvironment.getApplication()));
        assertThrows(IllegalArgumentException.class, () -> Sdk.activate(Sdk.getVersion(), null));
        // An empty version is refused too.
        assertThrows(IllegalArgumentException.class, () -> Sdk.activate("", RuntimeEnvironment.getApplication()));
        // After the refusals the gate is still off and no context has been stored.
        assertFalse(Sdk.isActive());
        assertNull(ContextProvider.getInstance().getContext());
    }

    @Test
    public void injectScriptInsertsAfterTheFirstMatchOutsideSkippedRanges() {
        // Wrapped is the exact text injectScript inserts; skipped holds a pattern inside a skipped
        // range.
        String wrapped = WRAP_OPEN + "script" + WRAP_CLOSE;
        String skipped = SKIP_OPEN + PATTERN + SKIP_CLOSE;

        // The pattern inside the skipped range is passed over, and the script lands right after
        // the later pattern, before "<b>".
        assertEquals(skipped + "<a>" + PATTERN + wrapped + "<b>", Sdk.injectScript("script", skipped + "<a>" + PATTERN + "<b>"));
        // With no pattern the wrapped script is put before the whole input.
        assertEquals(wrapped + "<html>", Sdk.injectScript("script", "<html>"));
        // An unclosed range runs to the end.
        assertEquals(wrapped + "<a>" + SKIP_OPEN + PATTERN, Sdk.injectScript("script", "<a>" + SKIP_OPEN + PATTERN));
        // Empty HTML is refused rather than returning just the wrapped script.
        assertThrows(IllegalArgumentException.class, () -> Sdk.injectScript("script", ""));
    }
}
