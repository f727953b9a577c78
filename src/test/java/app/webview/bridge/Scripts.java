/*
 * Holds the fixed strings from which EventEmitter scripts are built, and the script helper that
 * joins one call from the prefix, a function token, the opening token, the argument text and the
 * closing token. Tests build expected URLs with script and compare them with what RecordingWebView
 * recorded.
 */
package app.webview.bridge;

/**
 * The hidden tokens that EventEmitter builds each script from, as the stand-in runs them.
 */
public final class Scripts {

    public static final String PREFIX = "2e040b318068e1d67551de5f1b955423b404484941ccdb3bd1495427abdfde70385dd06db2c3a0060376cacbd3c6f9660226cd207b10474aa4b3574c3b53ad22";
    public static final String OPEN = "e2b28ca11edacccf260b8d4b924a41a0";
    public static final String CLOSE = "71ae4243d0b34eb1fee4dff845edbcf0";
    public static final String SEPARATOR = "0cd22cd5e8982ff2597856abf410983c";
    /** The separator after the last argument, less the one character that is trimmed. */
    public static final String LAST = SEPARATOR.substring(0, SEPARATOR.length() - 1);
    public static final String LOAD_PREFIX = "df8784ecfe3161d627e98639a5fe71fc";

    /**
     * Function tokens, one for each kind of call the emitter makes.
     */
    public static final String NO_ARGS = "7bd40c8c1df5ef9e3cfe4bc6edf83f7223ed07d26d0cdaf1a86b549bf85156d5";
    public static final String WITH_STRING = "432031f6226d9d9dc10e1b16bb236d6ed66218ac0a36e3258c12d711d5b800fd";
    public static final String NOTIFY_STRING = "0b04a35350f7fd0e2d8957aefcca25cb";
    public static final String WITH_PARAM = "083b4acfab9d0e13adcd3335f36d84c8f86676d6ebd3848c8ed09d1c76e577a3";
    public static final String TWO_PARAMS = "c1780df1655b8c2f1a20e564d156ac32";
    public static final String FLOAT = "b7707b759d7e4af578217565408de1d0";
    public static final String VOID = "3f26528e7bf79f3f35eec59a1ade38fa";
    public static final String WITH_OBJECT = "6ba41a1ce3086f3ab0e7a83bc19a44f8";

    /** The events that WebViewBridge.notifyVisibility sends for a visible and a hidden view. */
    public static final String VISIBLE = "\"74cdd07da1971ad43e1a5e1482de552e\"";
    public static final String HIDDEN = "\"896ecc7ffb8306a68635b200be6a34bf\"";

    private Scripts() {
    }

    /**
     * script(WITH_STRING, "\"e\"" + LAST) gives PREFIX, WITH_STRING, OPEN, the quoted e, LAST and
     * CLOSE in that order, matching a call with one argument.
     */
    public static String script(String function, String arguments) {
        return PREFIX + function + OPEN + arguments + CLOSE;
    }
}
