/*
 * Gates a one-time startup on a version string. activate first checks the version's format and
 * passes the context to a dispatched check. It then compares the integer before the first
 * separator of the version with the same part of the getKey value. If they match and the gate is
 * not yet active, it sets active and then sends the context to four dispatched calls, so later
 * matching calls return true without repeating them. A different major number returns false and
 * changes nothing, and a malformed version throws IllegalArgumentException before any comparison.
 */
package app.webview.bridge;

import android.content.Context;

import webview.screen.bridge.ContextInitializer;
import webview.screen.bridge.ScreenStateMonitor;
import webview.screen.bridge.ContextProvider;

import protection.strings.StringDecryptor;
import protection.calls.CallDispatcher;

public class VersionGate {

    /**
     * Keeps the startup calls in activate to one run per instance while true; only setActive
     * changes it.
     */
    private boolean active;
    private boolean activeExtra;
    private boolean pendingFlagB;

    private void checkVersionFormat(String version) {
        CallDispatcher.obfuscate(184, null, new Object[]{version, StringDecryptor.decryptString("978b2059bc4918bedc032d477ae5f1018aa5a0c74ac521142840b1b60252ac5b")});
        // String.matches must match the whole string, so extra text around a valid version also
        // fails.
        if (!version.matches(StringDecryptor.decryptString("9f19dbde4d57a88ec63b25f4f9a8e9afaf4be66ba4715b8b46d54f4421e8f438"))) {
            throw new IllegalArgumentException(StringDecryptor.decryptString("0916a95a46221de89301688058c6ef7323e05f502799c42e9aa8bfccfdd798bb") + version);
        }
    }

    private void verifyContext(String version, Context context) {
        checkVersionFormat(version);

        CallDispatcher.obfuscate(183, null, new Object[]{context, StringDecryptor.decryptString("c4a733a5b6a41bdfbae32cb5e741e76c2da2f49bc59d30805a731c2ac6b5a9eda7f77bf5d8ff320c702a921542a1e32f")});
    }

    String getKey() {
        return StringDecryptor.decryptString("9f6b024f0119dc88a57b66fe1bab53c5");
    }

    void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Both sides go through parseMajor, so a key that fails the format check throws here as well.
     */
    boolean sameMajorVersion(String version) {
        return parseMajor(getKey()) == parseMajor(version);
    }

    int parseMajor(String version) {
        checkVersionFormat(version);

        // With a limit of 2 the split keeps everything after the first separator in parts[1], so
        // only the leading piece is parsed; Integer.parseInt throws NumberFormatException if that
        // piece is not an integer.
        String[] parts = version.split(StringDecryptor.decryptString("bebb9890c4e9d746029f97e96dfb3b0d"), 2);
        return Integer.parseInt(parts[0]);
    }

    boolean isActive() {
        return active;
    }

    boolean activate(String version, Context context) {
        verifyContext(version, context);

        if (sameMajorVersion(version)) {
            if (!isActive()) {
                // Set before the startup calls run, so it is already true while they run.
                setActive(true);
                CallDispatcher.obfuscate(186, (ContextInitializer) CallDispatcher.obfuscate(185, null, null), new Object[]{context});
                CallDispatcher.obfuscate(188, (ScreenStateMonitor) CallDispatcher.obfuscate(187, null, null), new Object[]{context});
                CallDispatcher.obfuscate(189, null, new Object[]{context});
                CallDispatcher.obfuscate(191, (ContextProvider) CallDispatcher.obfuscate(190, null, null), new Object[]{context});
            }
            return true;
        } else {
            return false;
        }
    }

}
