/*
 * A single shared EventEmitter turns method calls into JavaScript call strings and runs them in a
 * WebView. Each public invoke method takes a function name from StringDecryptor and passes it,
 * with its arguments, to invokeFunction. invokeFunction puts the name between fixed prefix and
 * suffix strings, and appendArguments encodes the arguments in between. executeScript then hands
 * the text to loadUrl. With a null WebView no script is built, and the prefixed name goes to
 * CallDispatcher instead. tryLoadUrl and evaluateScript do not go through invokeFunction.
 */
package webview.screen.bridge;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONObject;

import protection.strings.StringDecryptor;
import protection.calls.CallDispatcher;

public class EventEmitter {

    private static EventEmitter INSTANCE = new EventEmitter();

    public static EventEmitter getInstance() {
        return INSTANCE;
    }

    private EventEmitter() {
    }

    public void invokeNoArgs(WebView webView) {
        invokeFunction(webView, StringDecryptor.decryptString("7bd40c8c1df5ef9e3cfe4bc6edf83f7223ed07d26d0cdaf1a86b549bf85156d5"));
    }

    public void invokeWithString(WebView webView, String value) {
        invokeFunction(webView, StringDecryptor.decryptString("432031f6226d9d9dc10e1b16bb236d6ed66218ac0a36e3258c12d711d5b800fd"), value);
    }

    public void notifyString(WebView webView, String value) {
        invokeFunction(webView, StringDecryptor.decryptString("0b04a35350f7fd0e2d8957aefcca25cb"), value);
    }

    /**
     * Returns false without touching anything when the view is null or the url is null or empty.
     * Otherwise it loads the url behind a fixed prefix and returns true.
     */
    public boolean tryLoadUrl(WebView webView, String url) {
        if (webView == null || TextUtils.isEmpty(url)) {
            return false;
        }
        webView.loadUrl(StringDecryptor.decryptString("df8784ecfe3161d627e98639a5fe71fc") + url);
        return true;
    }

    public void invokeWithObject(WebView webView, JSONObject data) {
        invokeFunction(webView, StringDecryptor.decryptString("6ba41a1ce3086f3ab0e7a83bc19a44f8"), data);
    }

    /**
     * A null param is left out, so the function gets one argument. It is not passed on, because
     * appendArguments would write a null as an empty string literal.
     */
    public void invokeWithParam(WebView webView, String event, JSONObject param) {
        if (param != null) {
            invokeFunction(webView, StringDecryptor.decryptString("083b4acfab9d0e13adcd3335f36d84c8f86676d6ebd3848c8ed09d1c76e577a3"), event, param);
        } else {
            invokeFunction(webView, StringDecryptor.decryptString("083b4acfab9d0e13adcd3335f36d84c8f86676d6ebd3848c8ed09d1c76e577a3"), event);
        }
    }

    public void invokeWithTwoParams(WebView webView, String event, JSONObject p1, JSONObject p2) {
        invokeFunction(webView, StringDecryptor.decryptString("c1780df1655b8c2f1a20e564d156ac32"), event, p1, p2);
    }

    public void invokeFloat(WebView webView, float num) {
        invokeFunction(webView, StringDecryptor.decryptString("b7707b759d7e4af578217565408de1d0"), num);
    }

    public void invokeVoid(WebView webView) {
        invokeFunction(webView, StringDecryptor.decryptString("3f26528e7bf79f3f35eec59a1ade38fa"));
    }

    @VisibleForTesting
    void invokeFunction(WebView webView, String name, Object... args) {
        if (webView != null) {
            StringBuilder script = new StringBuilder(128);
            script.append(StringDecryptor.decryptString("2e040b318068e1d67551de5f1b955423b404484941ccdb3bd1495427abdfde70385dd06db2c3a0060376cacbd3c6f9660226cd207b10474aa4b3574c3b53ad22"));
            script.append(name);
            script.append(StringDecryptor.decryptString("e2b28ca11edacccf260b8d4b924a41a0"));

            appendArguments(script, args);

            script.append(StringDecryptor.decryptString("71ae4243d0b34eb1fee4dff845edbcf0"));

            executeScript(webView, script);
        } else {
            // With no WebView, only the prefixed function name is passed on to CallDispatcher with
            // code 203. The arguments are dropped.
            String prefix = StringDecryptor.decryptString("3bef68d19ed68f2b0d62d22a4b08a4f6e9a5af102e6407f86fbc390169127106");
            CallDispatcher.obfuscate(203, null, new Object[]{
                    prefix + name
            });
        }
    }

    @VisibleForTesting
    void appendArguments(StringBuilder script, Object[] args) {
        if (args != null && args.length > 0) {
            for (Object arg : args) {
                // A null argument becomes two quote characters, an empty JavaScript string.
                if (arg == null) {
                    script.append('"');
                    script.append('"');
                } else if (arg instanceof String) {
                    String strValue = arg.toString();
                    // Strings with this prefix are inserted unquoted. Every other string goes
                    // through JSONObject.quote, so a"b becomes "a\"b".
                    if (strValue.startsWith(StringDecryptor.decryptString("b0228bd67a6286fc9bfb8bd8de755eeb"))) {
                        script.append(strValue);
                    } else {
                        script.append(JSONObject.quote(strValue));
                    }
                } else {
                    // Other values use their string form: a JSONObject becomes its JSON text, and
                    // 1.5f becomes 1.5.
                    script.append(arg);
                }
                script.append(StringDecryptor.decryptString("0cd22cd5e8982ff2597856abf410983c"));
            }

            // Cuts off the separator added after the last argument. It removes exactly one
            // character, so it depends on that separator being one character long. For example,
            // ("x", null) comes out as "x", "" with the separator between them and none at the
            // end.
            script.setLength(script.length() - 1);
        }
    }

    public void evaluateScript(WebView webView, final String script) {
        if (script != null) {
            // A null script is ignored. Otherwise String.replace puts the script in place of every
            // copy of the placeholder. CallDispatcher then receives this object, the WebView and
            // the filled template.
            String template = StringDecryptor.decryptString("2e56106a770b50e7ee2df638fb222437a687510463725f5afdf856ed14376922bfa5c5bcaa9bd64857703fba11468e96a9e0c1d0fdf34c7c9a33a8842ddeafb5b7e37ff0fe3f25439c82f02b2377276ec269312e443cd5255ea398aedd986c1437652b9f83085135cfbe2640ef8b406714cb133de5b02c4723df1fd11010d5433269502ae521c09eca04bdc6161e81623dbc4ab5e161de673d07309ee2e242db319e6763f6d9191f3b866f17de7fd0fe");
            String placeholder = StringDecryptor.decryptString("9fc1f4022f77291a80bff9a4f2a45874");
            CallDispatcher.obfuscate(204, this, new Object[]{
                    webView,
                    template.replace(placeholder, script)
            });
        }
    }

    @VisibleForTesting
    void executeScript(final WebView webView, final StringBuilder builder) {
        // The text is copied to a String before any posting, so the Runnable does not read the
        // builder later.
        final String script = builder.toString();

        Handler handler = webView.getHandler();
        // getHandler is null when the view has no handler, and then the load runs on the current
        // thread. If the caller is already on the handler's looper it also loads directly.
        // Otherwise the load is posted so loadUrl runs on the view's thread.
        if (handler != null && Looper.myLooper() != handler.getLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(script);
                }
            });
        } else {
            webView.loadUrl(script);
        }
    }
}
