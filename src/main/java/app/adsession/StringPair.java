/*
 * An immutable pair of strings, created only through of, which hands each argument with a message
 * to a dispatched check before building the pair.
 */
package app.adsession;

import protection.strings.StringDecryptor;
import protection.calls.CallDispatcher;

/**
 * Par de strings usado pela sessão de anúncios.
 */
public class StringPair {

    private final String first;
    private final String second;

    private StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The key goes to its check before the value does.
     */
    public static StringPair of(String key, String value) {
        CallDispatcher.obfuscate(154, null,
                new Object[]{key, StringDecryptor.decryptString("706cd3729694602ee4b905998551cdc4465b54209fb9803ecc136950335b68ff")});
        CallDispatcher.obfuscate(155, null,
                new Object[]{value, StringDecryptor.decryptString("5e55d7e77181b953fb05973976f8057cb1fe90d72b8576a73a9ad11238990f87")});

        return new StringPair(key, value);
    }

    /**
     * first holds the key passed to of, and second holds the value.
     */
    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
