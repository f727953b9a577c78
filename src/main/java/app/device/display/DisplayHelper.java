/*
 * Converts view bounds into density-independent JSON nodes and compares trees of such nodes. The
 * static density is seeded from the system resources when the class loads, and init replaces it
 * with the context's density and also captures the WindowManager used for the real screen size. A
 * node holds four bound values, an identifier, a string list and a children array. appendItem and
 * putStringList build these trees, and equalDisplays compares two of them field by field.
 * putScreenSize writes a width and height taken either from the real display or from the extent of
 * the node's children.
 */
package app.device.display;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import protection.strings.StringDecryptor;
import protection.calls.CallDispatcher;

public class DisplayHelper {

  /**
   * Stays null until init receives a non-null context; until then computeScreenSize leaves the
   * size at 0 on API 17 and above.
   */
  private static WindowManager windowManager;
  /**
   * These are the same four keys, in the same order, that toBoundsJson writes for x, y, width and
   * height, and they are exactly the keys sameBounds compares.
   */
  private static String[] boundKeys;
  /**
   * Physical pixels per dp. It is package-visible and mutable: it starts as the system density and
   * init overwrites it.
   */
  static float density;

  static {
    boundKeys = new String[]{
        StringDecryptor.decryptString("2afbdb42401241c8d1c139d1b588a56f"),
        StringDecryptor.decryptString("0cf76cc25d26fce66fb5201e7eba133c"),
        StringDecryptor.decryptString("42875f6815bb7697d3e0080e209b4a18"),
        StringDecryptor.decryptString("476d1bdc96b78045d61277aee2b0fcc3")};
    // Resources.getSystem supplies a density without a Context, so toDp works before init is
    // called.
    density = Resources.getSystem().getDisplayMetrics().density;
  }

  static float toDp(int pixels) {
    // Float division, so with density 2.0 a value of 300 px becomes 150.0 dp.
    return pixels / density;
  }

  /**
   * Every value is converted to dp before it is stored. With density 3.0, bounds (30, 60, 300, 90)
   * are stored as 10, 20, 100, 30.
   */
  public static JSONObject toBoundsJson(int x, int y, int width, int height) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put(StringDecryptor.decryptString("2afbdb42401241c8d1c139d1b588a56f"), DisplayHelper.toDp(x));
      jsonObject.put(StringDecryptor.decryptString("0cf76cc25d26fce66fb5201e7eba133c"), DisplayHelper.toDp(y));
      jsonObject.put(StringDecryptor.decryptString("42875f6815bb7697d3e0080e209b4a18"), DisplayHelper.toDp(width));
      jsonObject.put(StringDecryptor.decryptString("476d1bdc96b78045d61277aee2b0fcc3"), DisplayHelper.toDp(height));

    } catch (JSONException exception) {
      // On a JSONException the partly filled object is still returned, and the message and
      // exception go to dispatched call 241.
      CallDispatcher.obfuscate(241, null, new Object[]{StringDecryptor.decryptString("563d2b9efeedcc8ddebee2a3bbfed870f89f8c8043c6d93734de280c131c50f57329daf2817f1cc2162f921fd7e6b80f"), exception});
    }
    return jsonObject;
  }

  /**
   * A null context is ignored, which leaves density and windowManager unchanged. The
   * system-service name is decoded on each call.
   */
  public static void init(Context pContext) {
    if (pContext != null) {
      density = pContext.getResources().getDisplayMetrics().density;

      windowManager = ((WindowManager) pContext.getSystemService(StringDecryptor.decryptString("8360a9fdef000e97b3a66677035065e6")));
    }
  }

  public static void putScreenSize(JSONObject pJson) {
    // The size must be computed before anything is written, because the fallback path reads this
    // same object's children.
    ScreenSize screenSize = computeScreenSize(pJson);
    try {
      // Overwrites any width and height already in pJson, using the same keys as the node bounds.
      pJson.put(StringDecryptor.decryptString("42875f6815bb7697d3e0080e209b4a18"), screenSize.width);
      pJson.put(StringDecryptor.decryptString("476d1bdc96b78045d61277aee2b0fcc3"), screenSize.height);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public static void putIdentifier(JSONObject pJson, String identifier) {
    try {
      // Uses the same key that sameIdentifier reads.
      pJson.put(StringDecryptor.decryptString("b3acbd9158beb710bceeac6dc2882769"), identifier);
    } catch (JSONException e) {
      CallDispatcher.obfuscate(242, null, new Object[]{StringDecryptor.decryptString("55c37fdee53a013f4a830372ebb12239284f478d87eddad7e883af980e59a8f9612384ed8a0c468fec72931909f53050"), e});
    }
  }

  public static void putSafe(JSONObject pJson, String pKey, Object pValue) {
    try {
      // Callers need not handle JSONException; on failure the key is included in the message sent
      // to call 243. With org.json, a null value removes the key.
      pJson.put(pKey, pValue);
    } catch (JSONException ex) {
      CallDispatcher.obfuscate(243, null, new Object[]{StringDecryptor.decryptString("63e39fbad81c572a183034d026ea41d235ed481777cadde62fbb953549b85eb7ed231406146e0681dbfd4dd0939ed8ba") + pKey + StringDecryptor.decryptString("738cf7857779e63a2aad3e80f17072ad"), ex});
    }
  }

  public static void putStringList(JSONObject pJson, List<String> pList) {
    JSONArray array = new JSONArray();
    // A null list throws NullPointerException here, outside the try. The new array replaces any
    // list stored earlier under the key that sameTags reads.
    for (String iter : pList) {
      array.put(iter);
    }
    try {
      pJson.put(StringDecryptor.decryptString("70965be734a452a15346a41142ef8e0f5fad52f8da62255f534949eb1fe996e2"), array);
    } catch (JSONException e) {
      CallDispatcher.obfuscate(244, null, new Object[]{StringDecryptor.decryptString("55c37fdee53a013f4a830372ebb12239c612d56eca99bac061dc3e88220403bd3860549cbc8434caff6e3fe0b70dec64"), e});
    }
  }

  public static void appendItem(JSONObject parent, JSONObject child) {
    try {
      // The children array is created on the first append, so a node with no children has no such
      // key. sameChildren treats two such nodes as equal.
      JSONArray nodeChildren = parent.optJSONArray(StringDecryptor.decryptString("a65e3a00f4b972a919365931f3cb7d1f"));

      if (nodeChildren == null) {
        nodeChildren = new JSONArray();
        parent.put(StringDecryptor.decryptString("a65e3a00f4b972a919365931f3cb7d1f"), nodeChildren);
      }

      // Children are appended in call order, and the comparison is by position, so the order of
      // calls matters.
      nodeChildren.put(child);

    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Two nulls count as the same length; one null against a non-null array does not.
   */
  private static boolean sameLength(JSONArray arrayA, JSONArray arrayB) {
    if (arrayA == null && arrayB == null) {
      return true;
    } else if (arrayA == null || arrayB == null) {
      return false;
    } else {
      return arrayA.length() == arrayB.length();
    }
  }

  private static boolean sameBounds(JSONObject nodeA, JSONObject nodeB) {
    for (String key : boundKeys) {
      // optDouble gives NaN for a missing or non-numeric key, and NaN never equals itself, so a
      // node missing any bound key never matches, not even against a copy of itself.
      if (nodeA.optDouble(key) != nodeB.optDouble(key)) {
        return false;
      }
    }

    return true;
  }

  private static boolean sameIdentifier(JSONObject nodeA, JSONObject nodeB) {
    // A missing identifier is read as "", so a missing identifier equals an empty one.
    return nodeA.optString(StringDecryptor.decryptString("b3acbd9158beb710bceeac6dc2882769"), "").equals(nodeB.optString(StringDecryptor.decryptString("b3acbd9158beb710bceeac6dc2882769"), ""));
  }

  private static boolean sameChildren(JSONObject nodeA, JSONObject nodeB) {
    JSONArray childrenA = nodeA.optJSONArray(StringDecryptor.decryptString("a65e3a00f4b972a919365931f3cb7d1f"));
    JSONArray childrenB = nodeB.optJSONArray(StringDecryptor.decryptString("a65e3a00f4b972a919365931f3cb7d1f"));

    // If only one array is absent, sameLength returns false, so both arrays are non-null once the
    // loop is reached.
    if (childrenA == null && childrenB == null) {
      return true;
    }

    if (!sameLength(childrenA, childrenB)) {
      return false;
    }

    for (int i = 0; i < childrenA.length(); i++) {
      // Children are compared pairwise by index through dispatched call 245, stopping at the first
      // mismatch. optJSONObject gives null for entries that are not objects.
      if (!((Boolean) CallDispatcher.obfuscate(245, null, new Object[]{childrenA.optJSONObject(i), childrenB.optJSONObject(i)}))) {
        return false;
      }
    }

    return true;
  }

  private static ScreenSize computeScreenSize(JSONObject pJson) {
    float width = 0;
    float height = 0;

    // Display.getRealSize needs API 17. It gives the full display size in pixels, which is then
    // converted to dp.
    if (Build.VERSION.SDK_INT >= 17) {
      if (windowManager != null) {
        Point point = new Point(0, 0);
        windowManager.getDefaultDisplay().getRealSize(point);

        width = DisplayHelper.toDp(point.x);
        height = DisplayHelper.toDp(point.y);
      }
    } else {
      // Without getRealSize, take the extent covered by the child bounds.
      JSONArray children = pJson.optJSONArray(StringDecryptor.decryptString("a65e3a00f4b972a919365931f3cb7d1f"));
      if (children != null) {
        // Child bounds are already in dp, so they are not converted again. Children (0,0,100,50)
        // and (20,40,90,30) give width max(100,110)=110 and height max(50,70)=70. A missing key
        // yields NaN, and Math.max then returns NaN.
        for (int i = 0, l = children.length(); i < l; i++) {
          JSONObject child = children.optJSONObject(i);
          if (child != null) {
            final double x = child.optDouble(StringDecryptor.decryptString("2afbdb42401241c8d1c139d1b588a56f"));
            final double y = child.optDouble(StringDecryptor.decryptString("0cf76cc25d26fce66fb5201e7eba133c"));
            final double childWidth = child.optDouble(StringDecryptor.decryptString("42875f6815bb7697d3e0080e209b4a18"));
            final double childHeight = child.optDouble(StringDecryptor.decryptString("476d1bdc96b78045d61277aee2b0fcc3"));

            width = Math.max(width, (float) (x + childWidth));
            height = Math.max(height, (float) (y + childHeight));
          }
        }
      }
    }

    ScreenSize screenSize = new ScreenSize(width, height);

    return screenSize;
  }

  public static boolean equalDisplays(@NonNull JSONObject nodeA, @Nullable JSONObject nodeB) {
    // Although nodeA is marked @NonNull, null is handled: two nulls are equal and a single null is
    // unequal.
    if (nodeA == null && nodeB == null) {
      return true;
    } else if (nodeA == null || nodeB == null) {
      return false;
    }

    // The checks short-circuit in this order, so the children are compared only when bounds,
    // identifier and tags already match.
    return (sameBounds(nodeA, nodeB)) && (sameIdentifier(nodeA, nodeB)) && (sameTags(nodeA, nodeB)) && (sameChildren(nodeA, nodeB));
  }

  private static boolean sameTags(JSONObject nodeA, JSONObject nodeB) {
    JSONArray childrenA = nodeA.optJSONArray(StringDecryptor.decryptString("70965be734a452a15346a41142ef8e0f5fad52f8da62255f534949eb1fe996e2"));
    JSONArray childrenB = nodeB.optJSONArray(StringDecryptor.decryptString("70965be734a452a15346a41142ef8e0f5fad52f8da62255f534949eb1fe996e2"));

    if (childrenA == null && childrenB == null) {
      return true;
    }

    if (!sameLength(childrenA, childrenB)) {
      return false;
    }

    for (int i = 0; i < childrenA.length(); i++) {
      // Tags are compared by position. optString converts non-string entries to text and gives ""
      // for missing ones.
      String tagA = childrenA.optString(i, "");
      String tagB = childrenB.optString(i, "");

      if (!tagA.equals(tagB)) {
        return false;
      }
    }

    return true;
  }
}
