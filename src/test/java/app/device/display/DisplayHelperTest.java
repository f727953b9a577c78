/*
 * Checks DisplayHelper's conversion of pixel bounds to density-independent units, its screen size
 * writer and its recursive tree comparison, plus the device JSON from DeviceInfo. The node helper
 * builds small trees through toBoundsJson, putIdentifier, putStringList and appendItem, and the
 * equality test varies them one attribute at a time. DisplayHelper.init has to run before bounds
 * or screen size are written, because the conversions use the context it was given.
 */
package app.device.display;

import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.webview.bridge.ActivationHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/**
 * The xhdpi qualifier gives a density of 2, so every expected dp value below is the pixel value
 * halved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class DisplayHelperTest {

    // The hidden bound keys, in the order toBoundsJson writes them.
    private static final String X = "2afbdb42401241c8d1c139d1b588a56f";
    private static final String Y = "0cf76cc25d26fce66fb5201e7eba133c";
    private static final String WIDTH = "42875f6815bb7697d3e0080e209b4a18";
    private static final String HEIGHT = "476d1bdc96b78045d61277aee2b0fcc3";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a 10 by 10 node at horizontal pixel x. A childX of zero or more appends one child
     * named child at that x, and a negative childX leaves the node without children; the child is
     * built with -1, so a tree is at most two levels deep.
     */
    private static JSONObject node(String identifier, int x, int childX, String... tags) {
        JSONObject node = DisplayHelper.toBoundsJson(x, 0, 10, 10);
        DisplayHelper.putIdentifier(node, identifier);
        DisplayHelper.putStringList(node, Arrays.asList(tags));
        if (childX >= 0) {
            DisplayHelper.appendItem(node, node("child", childX, -1));
        }
        return node;
    }

    @Test
    public void boundsAreInDpOfTheInitialisedContext() throws Exception {
        DisplayHelper.init(app);
        // At density 2 the pixels 10, 20, 300 and 401 become 5, 10, 150 and 200.5; the half unit
        // in the height shows the result is not rounded.
        JSONObject bounds = DisplayHelper.toBoundsJson(10, 20, 300, 401);
        assertEquals(5, bounds.getDouble(X), 0);
        assertEquals(10, bounds.getDouble(Y), 0);
        assertEquals(150, bounds.getDouble(WIDTH), 0);
        assertEquals(200.5, bounds.getDouble(HEIGHT), 0);
    }

    @Test
    public void putScreenSizeWritesTheDisplayInDp() throws Exception {
        // The window service's name is hidden, so the context serves it under every name.
        DisplayHelper.init(ActivationHelper.serving(app, Context.WINDOW_SERVICE));
        Point real = new Point();
        // The expected width and height are the real display size read from the same application,
        // halved for xhdpi.
        app.getSystemService(WindowManager.class).getDefaultDisplay().getRealSize(real);

        JSONObject json = new JSONObject();
        DisplayHelper.putScreenSize(json);
        assertEquals(real.x / 2.0, json.getDouble(WIDTH), 0.001);
        assertEquals(real.y / 2.0, json.getDouble(HEIGHT), 0.001);
        // A zero width would let the dp assertions above pass trivially, so the size must be
        // positive.
        assertTrue(real.x > 0);
    }

    @Test
    public void equalDisplaysComparesBoundsIdentifierTagsAndChildren() {
        // The root sits at x 0 with tags a and b and one child at x 1. Each later tree changes one
        // thing: the root x, the identifier, the tag order, the child x, or the child's presence.
        // The reversed tags failing shows tags are compared as an ordered list.
        JSONObject tree = node("root", 0, 1, "a", "b");
        assertTrue(DisplayHelper.equalDisplays(tree, node("root", 0, 1, "a", "b")));
        assertFalse(DisplayHelper.equalDisplays(tree, node("root", 2, 1, "a", "b")));
        assertFalse(DisplayHelper.equalDisplays(tree, node("other", 0, 1, "a", "b")));
        assertFalse(DisplayHelper.equalDisplays(tree, node("root", 0, 1, "b", "a")));
        assertFalse(DisplayHelper.equalDisplays(tree, node("root", 0, 2, "a", "b")));
        assertFalse(DisplayHelper.equalDisplays(tree, node("root", 0, -1, "a", "b")));

        // An object with no bounds does not equal even itself, so equality depends on the bounds
        // being present and not on object identity.
        JSONObject unbounded = new JSONObject();
        assertFalse(DisplayHelper.equalDisplays(unbounded, unbounded));
        // Two nulls compare equal, while a tree compared with null does not.
        assertTrue(DisplayHelper.equalDisplays(null, null));
        assertFalse(DisplayHelper.equalDisplays(tree, null));
    }

    @Test
    public void deviceJsonHasThreeEntriesInAFreshObject() throws Exception {
        JSONObject device = DeviceInfo.getDeviceJson();
        assertEquals(3, device.length());
        // The first entry is Build.MANUFACTURER and Build.MODEL joined around a fixed string, and
        // the second is the SDK level as text.
        assertEquals(Build.MANUFACTURER + "b80ae0cc7082d1d80be9b84898b49334" + Build.MODEL, device.get("eeafd9d27db2ac3d483afb8bc4384025"));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), device.get("58e5e7af24571ddd6b7f70a7e9f66b7f"));
        assertEquals("d998c572c136bd9fa86bc47f725ec5dd", device.get("02dcf3d6fce4266375d2a3ec7b6632de"));

        // Removing an entry from the returned object and calling again shows that each call builds
        // a new object with all three entries, not a shared one that the removal would change.
        device.remove("eeafd9d27db2ac3d483afb8bc4384025");
        JSONObject again = DeviceInfo.getDeviceJson();
        assertNotSame(device, again);
        assertEquals(3, again.length());
    }
}
