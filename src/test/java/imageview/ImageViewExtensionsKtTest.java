/*
 * Calls the rank and tier image extensions on one ImageView and reads which drawable resource it
 * now shows through the Robolectric drawable shadow. Each call replaces the previous image, so the
 * assertions run in sequence on the same view.
 */
package imageview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import icons.Drawables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageViewExtensionsKtTest {
    private final ImageView view = new ImageView(ApplicationProvider.getApplicationContext());

    /**
     * Robolectric records the resource id a drawable was created from, and this id is compared
     * with the Drawables constants.
     */
    private int shownId() {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void ranksOneToFiveHaveTheirOwnImageAndOthersTheDefault() {
        ImageViewExtensionsKt.setRankImage(view, 1);
        assertEquals(Drawables.rank1, shownId());
        ImageViewExtensionsKt.setRankImage(view, 5);
        assertEquals(Drawables.rank5, shownId());
        ImageViewExtensionsKt.setRankImage(view, 0);
        assertEquals(Drawables.rankDefault, shownId());
        ImageViewExtensionsKt.setRankImage(view, 6);
        assertEquals(Drawables.rankDefault, shownId());
    }

    @Test
    public void tiersGoInBandsOfFiveFromTheirLowerBound() {
        // 12 falls in the band that starts at 10, while 25 starts its own band. 30 and -1 both map
        // to the top image.
        ImageViewExtensionsKt.setTierImage(view, 12);
        assertEquals(Drawables.tier10, shownId());
        ImageViewExtensionsKt.setTierImage(view, 25);
        assertEquals(Drawables.tier25, shownId());
        ImageViewExtensionsKt.setTierImage(view, 30);
        assertEquals(Drawables.tierTop, shownId());
        ImageViewExtensionsKt.setTierImage(view, -1);
        assertEquals(Drawables.tierTop, shownId());
        // Below the lowest band no drawable is set at all, rather than a default one.
        ImageViewExtensionsKt.setTierImage(view, 4);
        assertNull(view.getDrawable());
    }
}
