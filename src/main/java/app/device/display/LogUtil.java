/*
 * Logging helpers: logDebug discards its message, and logError writes to the Android error log
 * under a constant tag only when an exception is given.
 */
package app.device.display;

import android.util.Log;

import protection.strings.StringDecryptor;

public final class LogUtil {

  public static void logDebug(String message) {
  }

  public static void logError(String message, Exception exception) {
    if (exception != null) {
      Log.e(StringDecryptor.decryptString("d972bf421ac77212687493cbd53c3d97"), message, exception);
    }
  }
}
