/*
 * Feeds whole strings to AlphanumericInputFilter as if typed into an empty field. A null result
 * means the input is accepted unchanged, per the InputFilter contract, while a trailing symbol
 * comes back removed.
 */
package app.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlphanumericInputFilterTest {
    private final AlphanumericInputFilter filter = new AlphanumericInputFilter();

    private CharSequence type(String text) {
        return filter.filter(text, 0, text.length(), new SpannedString(""), 0, 0);
    }

    @Test
    public void lettersDigitsAndSpacesAreKeptAsTyped() {
        assertNull(type("Team 15"));
        assertNull(type(""));
    }

    @Test
    public void aLastSymbolIsDropped() {
        assertEquals("Team", type("Team!").toString());
    }
}
