/*
 * Checks how EventEmitter turns arguments into script text and loads it into a RecordingWebView,
 * which keeps every loaded string in loads. The emitter is one shared instance, while JUnit builds
 * a new test object, and so a new view with empty loads, for each test. Expected scripts come from
 * script() and the template constants in Scripts, so only the argument text is spelled out here.
 */
package webview.screen.bridge;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import app.webview.bridge.RecordingWebView;

import static app.webview.bridge.Scripts.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EventEmitterTest {

    private final EventEmitter emitter = EventEmitter.getInstance();
    private final RecordingWebView webView = new RecordingWebView(RuntimeEnvironment.getApplication());

    @Test
    public void argumentsAreQuotedAndSeparated() throws Exception {
        StringBuilder script = new StringBuilder();
        // The first string gains outer quotes, with its inner quotes and trailing backslash
        // escaped; null becomes an empty quoted string; the JSON object and 1.5 go in bare; the
        // final token stays unquoted. LAST closes the list.
        emitter.appendArguments(script, new Object[]{"say \"hi\"\\", null, new JSONObject().put("k", 1), 1.5f, "b0228bd67a6286fc9bfb8bd8de755eebraw"});
        assertEquals("\"say \\\"hi\\\"\\\\\"" + SEPARATOR + "\"\"" + SEPARATOR + "{\"k\":1}" + SEPARATOR + "1.5" + SEPARATOR
                + "b0228bd67a6286fc9bfb8bd8de755eebraw" + LAST, script.toString());

        StringBuilder none = new StringBuilder("x");
        // An empty array and a null array both add nothing, not even LAST.
        emitter.appendArguments(none, new Object[0]);
        emitter.appendArguments(none, null);
        assertEquals("x", none.toString());
    }

    @Test
    public void eachCallLoadsOneScript() throws Exception {
        JSONObject first = new JSONObject().put("a", 1);
        JSONObject second = new JSONObject().put("b", 2);
        emitter.invokeWithTwoParams(webView, "e", first, second);
        // A null parameter is dropped, leaving only the event name and LAST; with no arguments at
        // all, as in invokeNoArgs, LAST is left out too.
        emitter.invokeWithParam(webView, "e", null);
        emitter.invokeWithParam(webView, "e", first);
        emitter.invokeFloat(webView, 0.25f);
        emitter.invokeNoArgs(webView);

        assertEquals(Arrays.asList(
                script(TWO_PARAMS, "\"e\"" + SEPARATOR + first + SEPARATOR + second + LAST),
                script(WITH_PARAM, "\"e\"" + LAST),
                script(WITH_PARAM, "\"e\"" + SEPARATOR + first + LAST),
                script(FLOAT, "0.25" + LAST),
                script(NO_ARGS, "")), webView.loads);
    }

    @Test
    public void urlsLoadOnlyWithAViewAndAUrl() {
        // A null view or an empty url refuses the load and returns false.
        assertFalse(emitter.tryLoadUrl(null, "u"));
        assertFalse(emitter.tryLoadUrl(webView, ""));
        assertTrue(emitter.tryLoadUrl(webView, "u"));
        // Without a view the call is logged and nothing is loaded.
        emitter.invokeVoid(null);
        emitter.evaluateScript(webView, null);
        assertEquals(Collections.singletonList(LOAD_PREFIX + "u"), webView.loads);

        // The template and its placeholder are hidden, so only the load itself can be seen.
        emitter.evaluateScript(webView, "https://vendor/script.js");
        assertEquals(2, webView.loads.size());
        assertTrue(webView.lastLoad().startsWith(LOAD_PREFIX));
    }
}
