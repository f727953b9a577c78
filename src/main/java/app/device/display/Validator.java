/*
 * Precondition checks that return normally when the condition holds and otherwise throw
 * IllegalArgumentException for bad arguments or IllegalStateException for the wrong state.
 * Questions about global or session state go to CallDispatcher with numeric ids, passing the
 * session as the call target. Each failure message is decoded only when the exception is thrown.
 * startRequest is the only method that also acts: once requireStarted passes, it passes the
 * session to call 249.
 */
package app.device.display;

import android.text.TextUtils;

import app.adsession.DefaultAdSession;
import app.adsession.Mode;
import app.webview.bridge.js.WebViewBridge;

import protection.strings.StringDecryptor;
import protection.calls.CallDispatcher;

public class Validator {

  public static void checkInitialized() {
    // Call 246 takes no target and no arguments; a false result throws.
    if (!(Boolean) CallDispatcher.obfuscate(246, null, null)) {
      throw new IllegalStateException(
          StringDecryptor.decryptString("7b2d15fe79b499eb406a2e3342c765168f948972ea719189bdb6e9c92a7988d5e867424978a21ee61325729e406d60cb"));
    }
  }

  /**
   * The caller supplies the message, which is used unchanged.
   */
  public static void requireNonNull(Object value, String message) {
    if (value == null) {
      throw new IllegalArgumentException(message);
    }
  }

  public static void requireMaxLength(String string, int maxLength, String message) {
    // A null string throws NullPointerException instead. With maxLength 5, a length of 5 passes
    // and a length of 6 throws.
    if (string.length() > maxLength) {
      throw new IllegalArgumentException(message);
    }
  }

  public static void requireNonEmpty(String string, String message) {
    // TextUtils.isEmpty treats null and "" alike, so both throw.
    if (TextUtils.isEmpty(string)) {
      throw new IllegalArgumentException(message);
    }
  }

  public static void rejectMode(Mode mode) {
    // A null mode throws NullPointerException from equals.
    if (mode.equals(Mode.INVALID)) {
      throw new IllegalArgumentException(
          StringDecryptor.decryptString("da64ba94c367f6f472f0d4e525a9db746bbf7bc3d9ca20c5019123549ffb1cc8"));
    }
  }

  public static void requireNotShown(DefaultAdSession adSession) {
    // The session is the target of call 247, and a true result throws.
    if ((Boolean) CallDispatcher.obfuscate(247, adSession, null)) {
      throw new IllegalStateException(
          StringDecryptor.decryptString("104da65a51c1458eb1dda39d58d59ab54ebb59cbda7c01592aa4c1a69e6103c6"));
    }
  }

  private static void requireStarted(DefaultAdSession adSession) {
    if (!(Boolean) CallDispatcher.obfuscate(254, adSession, null)) {
      throw new IllegalStateException(
          StringDecryptor.decryptString("e3cb993af70523bd2e554f74669f2c261b464afe2d8f30d8a24d7ff70f7284b1"));
    }
  }

  public static void startRequest(DefaultAdSession adSession) {
    // Order matters: call 249 runs only after the started check has passed.
    requireStarted(adSession);
    CallDispatcher.obfuscate(249, null, new Object[]{adSession});
  }

  public static void requireNoTopBridge(DefaultAdSession adSession) {
    // Throws when the bridge returned by call 250 for this session already has a top bridge.
    if (((WebViewBridge) CallDispatcher.obfuscate(250, adSession, null)).getTopBridge() != null) {
      throw new IllegalStateException(StringDecryptor.decryptString(
          "8061da6344945fd6012f8866fe0522f5468509ddb6e8b83d24bfb4a60d268802155bf1bb72560d5ec53ff6ab19aa5668"));
    }
  }

  public static void requireReady(DefaultAdSession adSession) {
    if (!(Boolean) CallDispatcher.obfuscate(252, adSession, null)) {
      throw new IllegalStateException(StringDecryptor.decryptString(
          "924d4e0978070323d7761ed4ef4e27db7d53c0dcc2154f146971135882357f43e65540f4c72191311efe1bd740358ac1582c73ff33b5dd783bf6221fbbeff561"));
    }
  }

  public static void requireNotCompleted(DefaultAdSession adSession) {
    // The polarity is the reverse of requireReady and requireActive: a true result from call 248
    // throws.
    if ((Boolean) CallDispatcher.obfuscate(248, adSession, null)) {
      throw new IllegalStateException(
          StringDecryptor.decryptString("b1a29e05d8464d18f257e8c662716c5b5429347154ca6a98585aed862394dcab"));
    }
  }

  public static void requireActive(DefaultAdSession adSession) {
    if (!(Boolean) CallDispatcher.obfuscate(253, adSession, null)) {
      throw new IllegalStateException(StringDecryptor.decryptString(
          "c6f09ce779564f02dc4be0aaf70c56d9bc45b40070b7ef534662dae7c3bb8cf1c58d48e803a4755780c5be149607a420a0afd358de5afcf02e6831c16e336a08"));
    }
  }

  public static void requireNoParentBridge(DefaultAdSession adSession) {
    // This mirrors requireNoTopBridge but tests getParentBridge.
    if (((WebViewBridge) CallDispatcher.obfuscate(251, adSession, null)).getParentBridge() != null) {
      throw new IllegalStateException(StringDecryptor.decryptString(
          "11d0d3d2cf433d453211576681ac701a15400c0aa219069355160dee1d7ad453de33172d4513279f3be9a47ab1fb45db"));
    }
  }
}
