package app.adsession;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdSessionContextTest {

    private final StringPair publisher = StringPair.of("publisher", "1.0");
    private final WebView webView = new WebView(RuntimeEnvironment.getApplication());
    private final List<VerificationScript> scripts = new ArrayList<>();

    @Test
    public void ownerFollowsWhetherAScriptListWasGiven() {
        AdSessionContext web = AdSessionContext.createForWebView(publisher, webView, "https://content");
        assertEquals(PageInfo.WEB_VIEW, web.getOwner());
        assertSame(webView, web.getWebView());
        assertNull(web.getCustomReferenceData());
        assertTrue(web.getVerificationScripts().isEmpty());

        AdSessionContext empty = AdSessionContext.createForScripts(publisher, "reference", scripts, null);
        assertEquals(PageInfo.NATIVE, empty.getOwner());
        assertNull(empty.getWebView());
    }

    @Test
    public void scriptListIsAReadOnlyCopy() {
        VerificationScript script = new VerificationScript("vendor", "https://vendor/v.js");
        scripts.add(script);
        AdSessionContext context = AdSessionContext.createForScripts(publisher, "reference", scripts, null);
        scripts.add(script);

        assertEquals(Collections.singletonList(script), context.getVerificationScripts());
        assertThrows(UnsupportedOperationException.class, () -> context.getVerificationScripts().add(script));
    }

    @Test
    public void missingPartsAndLongContentUrlsAreRefused() {
        String longest = new String(new char[256]).replace('\0', 'u');
        AdSessionContext.createForWebView(publisher, webView, longest);
        AdSessionContext.createForScripts(publisher, "reference", scripts, longest);

        assertThrows(IllegalArgumentException.class, () -> AdSessionContext.createForWebView(null, webView, null));
        assertThrows(IllegalArgumentException.class, () -> AdSessionContext.createForWebView(publisher, null, null));
        assertThrows(IllegalArgumentException.class, () -> AdSessionContext.createForWebView(publisher, webView, longest + "u"));
        assertThrows(IllegalArgumentException.class, () -> AdSessionContext.createForScripts(null, "reference", scripts, null));
        assertThrows(IllegalArgumentException.class, () -> AdSessionContext.createForScripts(publisher, null, scripts, null));
        assertThrows(IllegalArgumentException.class, () -> AdSessionContext.createForScripts(publisher, "reference", null, null));
        assertThrows(IllegalArgumentException.class, () -> AdSessionContext.createForScripts(publisher, "reference", scripts, longest + "u"));
    }

    @Test
    public void stringPairRefusesAnEmptyPart() {
        StringPair.of("name", "2.0");
        assertThrows(IllegalArgumentException.class, () -> StringPair.of("", "2.0"));
        assertThrows(IllegalArgumentException.class, () -> StringPair.of("name", null));
    }
}
