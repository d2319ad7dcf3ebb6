/*
 * Checks the suffixes from OrdinalFormatter.toOrdinal. A last digit of 1, 2 or 3 takes st, nd or
 * rd, and any other takes th. Numbers ending in 11 to 13 take th, as 112 and 213 show.
 */
package league;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OrdinalFormatterTest {
    @Test
    public void lastDigitPicksTheSuffix() {
        assertEquals("1st", OrdinalFormatter.toOrdinal(1));
        assertEquals("22nd", OrdinalFormatter.toOrdinal(22));
        assertEquals("103rd", OrdinalFormatter.toOrdinal(103));
        assertEquals("4th", OrdinalFormatter.toOrdinal(4));
    }

    @Test
    public void elevenToThirteenTakeTh() {
        assertEquals("11th", OrdinalFormatter.toOrdinal(11));
        assertEquals("112th", OrdinalFormatter.toOrdinal(112));
        assertEquals("213th", OrdinalFormatter.toOrdinal(213));
    }
}
