package imageloader2;

import android.widget.ImageView;

/**
 * The image view loads with their Kotlin default arguments, for Java callers: a set bit of mask
 * marks an argument as omitted (2 crossfade, 4 placeholder, 8 error image).
 */
public final class ImageViewExtensionsKt {
    private ImageViewExtensionsKt() {
    }

    public static void loadImage$default(ImageView view, String url, boolean crossfade, ImageModel.ImagePlaceholder placeholder, ImageModel.ImagePlaceholder errorImage, int mask, Object marker) {
        ImageViewsKt.loadImage(view, url, (mask & 2) != 0 || crossfade, (mask & 4) != 0 ? null : placeholder, (mask & 8) != 0 ? null : errorImage);
    }

    public static void loadResizedMedia$default(ImageView view, String url, boolean crossfade, ImageModel.ImagePlaceholder placeholder, ImageModel.ImagePlaceholder errorImage, int mask, Object marker) {
        ImageViewsKt.loadResizedMedia(view, url, (mask & 2) != 0 || crossfade, (mask & 4) != 0 ? null : placeholder, (mask & 8) != 0 ? null : errorImage);
    }
}
