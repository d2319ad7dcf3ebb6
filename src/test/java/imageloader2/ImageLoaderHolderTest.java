/*
 * Checks that ImageLoaderHolder shows the placeholder when the URL is only whitespace: the
 * ImageView has no drawable before the load call and has one right after it.
 */
package imageloader2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderHolderTest {
    @Test
    public void blankUrlShowsThePlaceholderThroughPicasso() {
        ImageView view = new ImageView(ApplicationProvider.getApplicationContext());
        assertNull(view.getDrawable());
        // The same placeholder fills both placeholder slots, so the view gets a drawable whichever
        // slot the loader uses.
        ImageModel.ImagePlaceholder placeholder = new ImageModel.ImagePlaceholder.ResourceImage(android.R.drawable.ic_delete);
        ImageLoaderHolder.INSTANCE.load(view.getContext(), new ImageLoaderBuilder(new ImageModel.UrlImage(" "),
                new ImageTarget.ImageViewTarget(view), placeholder, placeholder, true, null, null));
        assertNotNull(view.getDrawable());
    }
}
