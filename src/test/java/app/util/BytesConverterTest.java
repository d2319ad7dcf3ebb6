/*
 * Checks BytesConverter's Base64 output and that bytes which are not an image give no bitmap;
 * native graphics mode makes bitmap decoding actually run.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BytesConverterTest {
    @Test
    public void encodesWithDefaultBase64Flags() {
        // {1, 2, 3} encodes to AQID, and Android's Base64 DEFAULT flag appends the trailing
        // newline.
        assertEquals("AQID\n", BytesConverter.encodeBase64(new byte[]{1, 2, 3}));
    }

    @Test
    public void undecodableBytesGiveNoBitmap() {
        assertNull(BytesConverter.decodeBitmap(new byte[]{1, 2, 3}));
    }
}
