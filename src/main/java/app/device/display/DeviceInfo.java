/*
 * Builds device-description values from android.os.Build: a manufacturer-and-model name, a
 * constant platform string, the API level as text, and a JSON object with three entries. Every
 * method is static and keeps no state.
 */
package app.device.display;

import android.os.Build;

import org.json.JSONObject;

import protection.strings.StringDecryptor;
import protection.calls.CallDispatcher;

public final class DeviceInfo {

  public static String getDeviceName() {
    // Manufacturer and model are joined by a constant separator that is decoded on each call.
    return (Build.MANUFACTURER + StringDecryptor.decryptString("b80ae0cc7082d1d80be9b84898b49334") + Build.MODEL);
  }

  public static String getPlatform() {
    return StringDecryptor.decryptString("d998c572c136bd9fa86bc47f725ec5dd");
  }

  public static JSONObject getDeviceJson() {
    JSONObject deviceJson = new JSONObject();
    // Each entry pairs a decoded key with a String returned by one dispatched call (235, 237,
    // 239), and the object, key and value go to a second call (236, 238, 240). The object is
    // returned with whatever those calls put in it.
    CallDispatcher.obfuscate(236, null, new Object[]{deviceJson, StringDecryptor.decryptString("eeafd9d27db2ac3d483afb8bc4384025"), (String) CallDispatcher.obfuscate(235, null, null)});
    CallDispatcher.obfuscate(238, null, new Object[]{deviceJson, StringDecryptor.decryptString("58e5e7af24571ddd6b7f70a7e9f66b7f"), (String) CallDispatcher.obfuscate(237, null, null)});
    CallDispatcher.obfuscate(240, null, new Object[]{deviceJson, StringDecryptor.decryptString("02dcf3d6fce4266375d2a3ec7b6632de"), (String) CallDispatcher.obfuscate(239, null, null)});
    return deviceJson;
  }

  public static String getSdkVersion() {
    // SDK_INT is the integer API level, so level 17 becomes "17".
    return Integer.toString(Build.VERSION.SDK_INT);
  }
}
