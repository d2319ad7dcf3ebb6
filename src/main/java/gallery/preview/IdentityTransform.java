/*
 * Provides one shared Function1 whose invoke casts its argument to String and returns it;
 * BridgeGalleryPreviewStyle's default uses it as the title transform.
 */
package gallery.preview;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Title transform that returns the text unchanged. */
final class IdentityTransform extends Lambda implements Function1 {

    public static final IdentityTransform INSTANCE = new IdentityTransform();

    IdentityTransform() {
        super(1);
    }

    /**
     * A null argument fails checkNotNullParameter, and a non-String fails the cast in invoke
     * before this runs.
     */
    public final String transform(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it;
    }

    @Override
    public Object invoke(Object o) {
        return transform((String) o);
    }
}
