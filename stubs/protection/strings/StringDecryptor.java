/*
 * Static-only utility whose private constructor blocks instances; decryptString passes any input
 * through, null included.
 */
package protection.strings;

/**
 * Stand-in for the obfuscation runtime's string decoder. The project hides its own strings, and by
 * rule they stay hidden: this returns its argument unchanged, so each hidden value runs as an
 * opaque token.
 */
public final class StringDecryptor {

    private StringDecryptor() {
    }

    public static String decryptString(String hidden) {
        return hidden;
    }
}
