/*
 * Process-wide slot for the image renderer: setImageAdapter stores it in a static field and
 * getImageAdapter reads it back. Reading throws an uninitialized-property exception if nothing has
 * been set yet.
 */
package app.images;

import kotlin.jvm.internal.Intrinsics;

public final class ImageAdapterHolder {

    public static final ImageAdapterHolder INSTANCE = new ImageAdapterHolder();
    public static final int stability;
    private static ImageRenderer imageAdapter;

    static {
        stability = 8;
    }

    private ImageAdapterHolder() {
        // Private constructor to prevent instantiation
    }

    public final ImageRenderer getImageAdapter() {
        ImageRenderer imageRenderer = imageAdapter;
        if (imageRenderer != null) {
            return imageRenderer;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
            return null;
        }
    }

    /**
     * Rejects null with an exception, so once set, the slot never goes back to empty.
     */
    public final void setImageAdapter(ImageRenderer imageRenderer) {
        Intrinsics.checkNotNullParameter(imageRenderer, "imageAdapter");
        imageAdapter = imageRenderer;
    }
}
