package imageloader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import m1.f_2;

import t0.b_2;

import y0.j1_2;

/**
 * Immutable set of image drawing options. Equality and hash cover all five fields.
 */
public final class ImageParameters {
    public static final int UNSET = 0;
    private final String contentDescription;
    private final b_2 alignment;
    private final f_2 contentScale;
    private final float alpha;
    private final j1_2 colorFilter;

    public ImageParameters(String contentDescription, b_2 alignment, f_2 contentScale, float alpha, j1_2 colorFilter) {
        super();
        this.contentDescription = contentDescription;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
    }

    // Substitutes defaults for the arguments whose bit is set in mask.
    public ImageParameters(String contentDescription, b_2 alignment, f_2 contentScale, float alpha, j1_2 colorFilter, int mask, DefaultConstructorMarker marker) {
        // Mask bits: 2 resets alignment, 4 resets contentScale, 8 sets alpha to 1.0F and 16 clears
        // colorFilter. No bit touches contentDescription, so it is always passed through. For
        // example, mask 24 keeps alignment and scale and resets alpha and the filter.
        this(contentDescription, (mask & 2) != 0 ? b_2.a.d() : alignment, (mask & 4) != 0 ? f_2.a.c() : contentScale,
                (mask & 8) != 0 ? 1.0F : alpha, (mask & 16) != 0 ? null : colorFilter);
    }

    public final b_2 getAlignment() {
        return this.alignment;
    }

    public final float getAlpha() {
        return this.alpha;
    }

    public final j1_2 getColorFilter() {
        return this.colorFilter;
    }

    public final String getContentDescription() {
        return this.contentDescription;
    }

    public final f_2 getContentScale() {
        return this.contentScale;
    }

    @Override
    public boolean equals(Object other) {
        // A single result is set in one branch and returned at the end. Any mismatching field
        // gives false.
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
            } else if(!Intrinsics.areEqual(this.alpha, params.alpha)) {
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
        // contentDescription and colorFilter may be null and then hash as 0. alignment and
        // contentScale must be non-null, or this throws.
        int result = ((((contentDescription == null ? 0 : contentDescription.hashCode()) * 31 + this.alignment.hashCode()) * 31
                + this.contentScale.hashCode()) * 31 + Float.hashCode(this.alpha)) * 31;
        j1_2 colorFilter = this.colorFilter;
        return result + (colorFilter != null ? colorFilter.hashCode() : 0);
    }

    @Override
    public String toString() {
        String contentDescription = this.contentDescription;
        b_2 alignment = this.alignment;
        f_2 contentScale = this.contentScale;
        float alpha = this.alpha;
        j1_2 colorFilter = this.colorFilter;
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
