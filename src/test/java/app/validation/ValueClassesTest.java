/*
 * Checks three value classes, DeviceInfo with twenty-one string fields, PageVisit and
 * SessionState, for null refusal, masked copying, field-wise equality and hashing, and toString
 * order. The fields helper builds placeholder strings that are distinct per field, so any swapped
 * or dropped field shows up; device and copy spread such an array over the constructor and
 * copyWithDefaults in order. In every copy method, a set bit i in the mask makes field i come from
 * the original rather than from the argument.
 */
package app.validation;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class ValueClassesTest {

    private static final List<String> COOKIES = Collections.singletonList("c=1");
    /**
     * A single shared visit list keeps SessionState instances built by session equal to one
     * another.
     */
    private static final List<PageVisit> VISITS = Collections.singletonList(new PageVisit("u", 1, 200, COOKIES));

    /**
     * fields("a") gives "<a0>" through "<a20>". The closing bracket stops "<a1>" from matching
     * inside "<a10>" when assertInOrder searches.
     */
    private static String[] fields(String tag) {
        String[] fields = new String[21];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = "<" + tag + i + ">";
        }
        return fields;
    }

    private static DeviceInfo device(String[] f) {
        return new DeviceInfo(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11], f[12], f[13], f[14], f[15], f[16], f[17], f[18], f[19], f[20]);
    }

    private static DeviceInfo copy(DeviceInfo d, String[] f, int mask) {
        return DeviceInfo.copyWithDefaults(d, f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11], f[12], f[13], f[14], f[15], f[16], f[17], f[18], f[19], f[20], mask, null);
    }

    private static SessionState session(String... s) {
        // The int, long and visit list are fixed at 2, 3L and VISITS; s[0] comes first and s[1] to
        // s[5] follow the list.
        return new SessionState(s[0], 2, 3L, VISITS, s[1], s[2], s[3], s[4], s[5]);
    }

    /**
     * Each value's string form is searched from just past the previous match, so values must
     * appear in the given order without overlapping; a missing value gives -1, which fails the
     * check.
     */
    private static void assertInOrder(String text, Object... values) {
        int from = 0;
        for (Object value : values) {
            int at = text.indexOf(String.valueOf(value), from);
            assertTrue(value + " in order in " + text, at >= from);
            from = at + String.valueOf(value).length();
        }
    }

    @Test
    public void constructorsRefuseANullReference() {
        // Each pass nulls exactly one of the 21 fields, so every constructor parameter is checked
        // on its own.
        for (int i = 0; i < 21; i++) {
            String[] f = fields("a");
            f[i] = null;
            assertThrows(IllegalArgumentException.class, () -> device(f));
        }
        assertThrows(IllegalArgumentException.class, () -> new PageVisit(null, 1, 200, COOKIES));
        assertThrows(IllegalArgumentException.class, () -> new PageVisit("u", 1, 200, null));
        assertThrows(IllegalArgumentException.class, () -> new SessionState("i", 2, 3L, null, "lu", "lh", "li", "p", "m"));
        assertThrows(IllegalArgumentException.class, () -> session("i", "lu", "lh", "li", "p", null));
    }

    @Test
    public void copiesTakeEachMaskedFieldFromTheOriginal() {
        PageVisit visit = new PageVisit("u", 5, 200, COOKIES);
        // Mask 10 is binary 1010, setting bits 1 and 3, so the int (5 kept over 9) and the cookies
        // (kept over null) come from the original, while the url and status take u2 and 404. Mask
        // 15 takes all four fields, so the copy equals the original.
        assertEquals(new PageVisit("u2", 5, 404, COOKIES), PageVisit.copyDefault(visit, "u2", 9, 404, null, 10, null));
        assertEquals(visit, PageVisit.copyDefault(visit, null, 0, 0, null, 15, null));
        // Mask 10 leaves bit 0 clear, so the null url argument is used and refused.
        assertThrows(IllegalArgumentException.class, () -> PageVisit.copyDefault(visit, null, 9, 404, COOKIES, 10, null));

        SessionState state = session("i", "lu", "lh", "li", "p", "m");
        // 8 | 32 | 4 is 44, setting bits 2, 3 and 5, so the long (3L over 8L), the visit list and
        // lh come from the original, and the rest take i2, 7, lu2, li2, p2 and m2.
        SessionState copied = SessionState.copyDefault(state, "i2", 7, 8L, null, "lu2", null, "li2", "p2", "m2", 8 | 32 | 4, null);
        assertEquals(new SessionState("i2", 7, 3L, VISITS, "lu2", "lh", "li2", "p2", "m2"), copied);
        // 511 sets all nine bits, so nine nulls and zeros still copy the original; 510 clears bit
        // 0, so the null id is used and refused.
        assertEquals(state, SessionState.copyDefault(state, null, 0, 0L, null, null, null, null, null, null, 511, null));
        assertThrows(IllegalArgumentException.class, () -> SessionState.copyDefault(state, null, 0, 0L, null, null, null, null, null, null, 510, null));

        String[] original = fields("a");
        String[] given = fields("b");
        given[0] = null;
        String[] expected = fields("b");
        expected[0] = original[0];
        expected[20] = original[20];
        // Mask 1 | 1 << 20 takes fields 0 and 20 from the original, so the null at given[0] is
        // never used and no exception is thrown.
        assertEquals(device(expected), copy(device(original), given, 1 | 1 << 20));
        // (1 << 21) - 1 sets all 21 bits, so an array of nulls copies the original unchanged.
        assertEquals(device(original), copy(device(original), new String[21], (1 << 21) - 1));
        // Only bit 20 is set here, so the null at given[0] is used and refused.
        assertThrows(IllegalArgumentException.class, () -> copy(device(original), given, 1 << 20));
    }

    @Test
    public void equalityFollowsEveryField() {
        DeviceInfo device = device(fields("a"));
        assertEquals(device, device(fields("a")));
        assertEquals(device.hashCode(), device(fields("a")).hashCode());
        for (int i = 0; i < 21; i++) {
            String[] other = fields("a");
            other[i] = "other";
            assertNotEquals(device, device(other));
        }
        // After setPublisherId the object no longer equals a fresh one, so equality reads the
        // current field value. A null publisher is refused and leaves the earlier value in place.
        device.setPublisherId("other");
        assertNotEquals(device(fields("a")), device);
        assertThrows(IllegalArgumentException.class, () -> device.setPublisherId(null));
        assertEquals("other", device.getPublisherId());

        PageVisit visit = new PageVisit("u", 5, 200, COOKIES);
        // A singleton list and an Arrays.asList with the same element compare equal, so cookies
        // are compared by content.
        assertEquals(visit, new PageVisit("u", 5, 200, Arrays.asList("c=1")));
        assertEquals(visit.hashCode(), new PageVisit("u", 5, 200, Arrays.asList("c=1")).hashCode());
        assertNotEquals(visit, new PageVisit("u", 5, 200, Collections.<String>emptyList()));
        assertNotEquals(visit, new PageVisit("v", 5, 200, COOKIES));

        String[] values = {"i", "lu", "lh", "li", "p", "m"};
        SessionState state = session(values);
        assertEquals(state, session(values.clone()));
        assertEquals(state.hashCode(), session(values.clone()).hashCode());
        assertNotEquals(state, new SessionState("i", 2, 4L, VISITS, "lu", "lh", "li", "p", "m"));
        assertNotEquals(state, new SessionState("i", 2, 3L, Collections.<PageVisit>emptyList(), "lu", "lh", "li", "p", "m"));
        for (int i = 0; i < values.length; i++) {
            String[] other = values.clone();
            other[i] = "other";
            assertNotEquals(state, session(other));
        }
    }

    @Test
    public void toStringHoldsEveryFieldInOrder() {
        // The cast passes the array as the varargs themselves rather than as one element.
        assertInOrder(device(fields("a")).toString(), (Object[]) fields("a"));
        PageVisit visit = new PageVisit("<url>", 5, 200, COOKIES);
        assertInOrder(visit.toString(), "<url>", 5, 200, COOKIES);
        // The numbers and the list are searched in their String.valueOf forms, so the long 3L
        // appears as 3.
        assertInOrder(session("<i>", "<lu>", "<lh>", "<li>", "<p>", "<m>").toString(), "<i>", 2, 3, VISITS, "<lu>", "<lh>", "<li>", "<p>", "<m>");
    }
}
