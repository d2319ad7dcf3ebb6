/*
 * Immutable bundle of Compose image options: a content description, an Alignment, a ContentScale,
 * an alpha and a ColorFilter. A second constructor takes a bit mask and fills in defaults for the
 * flagged arguments before delegating to the main one: Alignment center, ContentScale fit, alpha
 * 1.0 and no color filter. equals, hashCode and toString give value semantics over all five
 * fields. contentDescription and colorFilter may be null.
 */
package imageloader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.layout.ContentScale;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.graphics.ColorFilter;

public final class ImageParameters {
    public static final int UNSET = 0;

    /** Compose's stability flag for callers that pass parameters to a composable: immutable, so stable. */
    public static final int $stable = 0;
    private final String contentDescription;
    private final Alignment alignment;
    private final ContentScale contentScale;
    private final float alpha;
    private final ColorFilter colorFilter;

    public ImageParameters(String contentDescription, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter) {
        super();
        this.contentDescription = contentDescription;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
    }

    // Substitutes defaults for the arguments whose bit is set in mask.
    public ImageParameters(String contentDescription, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int mask, DefaultConstructorMarker marker) {
        // Bit 2 picks Alignment center, bit 4 ContentScale fit, bit 8 alpha 1.0 and bit 16 a null
        // ColorFilter. Bit 1 is not tested, so contentDescription always passes through as given.
        // Example: mask 6 replaces alignment and contentScale and keeps the given alpha and
        // colorFilter.
        this(contentDescription, (mask & 2) != 0 ? Alignment.Companion.getCenter() : alignment, (mask & 4) != 0 ? ContentScale.Companion.getFit() : contentScale,
                (mask & 8) != 0 ? 1.0F : alpha, (mask & 16) != 0 ? null : colorFilter);
    }

    public final Alignment getAlignment() {
        return this.alignment;
    }

    public final float getAlpha() {
        return this.alpha;
    }

    public final ColorFilter getColorFilter() {
        return this.colorFilter;
    }

    public final String getContentDescription() {
        return this.contentDescription;
    }

    public final ContentScale getContentScale() {
        return this.contentScale;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if(this == other) {
            result = true;
        } else if(!(other instanceof ImageParameters)) {
            result = false;
        } else {
            ImageParameters params = (ImageParameters)other;
            if(!Intrinsics.areEqual(this.contentDescription, params.contentDescription)) {
                result = false;
            } else if(!Intrinsics.areEqual(this.alignment, params.alignment)) {
                result = false;
            } else if(!Intrinsics.areEqual(this.contentScale, params.contentScale)) {
                result = false;
            } else if(Float.compare(this.alpha, params.alpha) != 0) {
                result = false;
            } else if(!Intrinsics.areEqual(this.colorFilter, params.colorFilter)) {
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        String contentDescription = this.contentDescription;
        // A null contentDescription or colorFilter counts as 0, while alignment and contentScale
        // are dereferenced and must be non-null. Example: null description, alignment hash 1,
        // contentScale hash 2, alpha 0.0 (hash 0) and no filter give ((0 * 31 + 1) * 31 + 2) * 31
        // + 0 = 1023, then 1023 * 31 + 0 = 31713.
        int result = ((((contentDescription == null ? 0 : contentDescription.hashCode()) * 31 + this.alignment.hashCode()) * 31
                + this.contentScale.hashCode()) * 31 + Float.hashCode(this.alpha)) * 31;
        ColorFilter colorFilter = this.colorFilter;
        return result + (colorFilter != null ? colorFilter.hashCode() : 0);
    }

    @Override
    public String toString() {
        String contentDescription = this.contentDescription;
        Alignment alignment = this.alignment;
        ContentScale contentScale = this.contentScale;
        float alpha = this.alpha;
        ColorFilter colorFilter = this.colorFilter;
        StringBuilder builder = new StringBuilder("ImageParameters(contentDescription=");
        builder.append(contentDescription);
        builder.append(", alignment=");
        builder.append(alignment);
        builder.append(", contentScale=");
        builder.append(contentScale);
        builder.append(", alpha=");
        builder.append(alpha);
        builder.append(", colorFilter=");
        builder.append(colorFilter);
        builder.append(")");
        return builder.toString();
    }
}
