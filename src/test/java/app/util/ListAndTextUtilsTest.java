/*
 * Checks small list and text helpers: clamped insertion, replacement by predicate into a new list,
 * equality lookup among varargs, duration formatting, time left until a moment, and email pattern
 * matching.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListAndTextUtilsTest {
    @Test
    public void insertClampedAppendsPastTheEnd() {
        List<String> list = new ArrayList<>(Arrays.asList("a", "b"));
        // 12 is past the end of a two-item list, so the item goes last; index 1 then lands between
        // a and b, which gives a, x, b, pcb.
        ListUtils.insertClamped(list, 12, "pcb");
        ListUtils.insertClamped(list, 1, "x");
        assertEquals(Arrays.asList("a", "x", "b", "pcb"), list);
    }

    @Test
    public void replaceIfReplacesMatchesOnly() {
        List<String> list = Arrays.asList("a", "b", "a");
        assertEquals(Arrays.asList("z", "b", "z"), ListUtils.replaceIf(list, "z", s -> s.equals("a")));
        // The input still reads a, b, a, so replaceIf returns a new list instead of changing the
        // one it was given.
        assertEquals(Arrays.asList("a", "b", "a"), list);
    }

    @Test
    public void containsAnyComparesByEquality() {
        assertTrue(ListUtils.containsAny("HALF_TIME", "LIVE", "HALF_TIME"));
        // HALF is a prefix of HALF_TIME but not equal to it, so it does not match; with no
        // candidates the answer is false.
        assertFalse(ListUtils.containsAny("HALF", "HALF_TIME"));
        assertFalse(ListUtils.containsAny("LIVE"));
    }

    @Test
    public void durationsDropZeroHours() {
        // 3725 s is 3600 + 120 + 5, or 1 h 2 min 5 s, with each part in two digits. 125 s is 2 min
        // 5 s, and the zero hour is left out rather than shown as 00.
        assertEquals("01:02:05", DateUtilsKt.formatDurationSeconds(3725, ":"));
        assertEquals("02:05", DateUtilsKt.formatDurationSeconds(125, ":"));
    }

    @Test
    public void timeUntilSplitsTheRestAndIsNullOnceItHasPassed() {
        assertNull(DateUtilsKt.timeUntil(LocalDateTime.now().minusSeconds(5)));
        // The moment is 1 day, 2 hours and 30 seconds ahead. The 30 seconds, less the few
        // milliseconds since now() ran, stay under a minute, so minutes is 0.
        TimeLeft left = DateUtilsKt.timeUntil(LocalDateTime.now().plusDays(1).plusHours(2).plusSeconds(30));
        assertEquals(1, left.getDays());
        assertEquals(2, left.getHours());
        assertEquals(0, left.getMinutes());
    }

    @Test
    public void emailsAreValidatedTrimmedAndLowerCased() {
        // Surrounding spaces and mixed case still match, while an address with nothing after the
        // at sign does not.
        assertTrue(TextValidator.matchesPattern(" Fan@Example.ORG "));
        assertFalse(TextValidator.matchesPattern("fan@"));
        assertFalse(TextValidator.matchesPattern(""));
    }
}
