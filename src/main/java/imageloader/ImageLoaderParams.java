/*
 * Immutable value holder for one image load: the UrlSource to load, the placeholder and error
 * placeholders, and the crossFade and resizeBridgeImages flags. equals compares all five fields in
 * order and stops at the first mismatch. hashCode folds the same five fields, so equal params hash
 * alike, and toString lists every field by name.
 */
package imageloader;

import app.images.UrlSource;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoaderParams {
    public static final int UNSET = 0;
    private final UrlSource data;
    private final UrlSource.Placeholder placeholder;
    private final UrlSource.Placeholder error;
    private final boolean crossFade;
    private final boolean resizeBridgeImages;

    public ImageLoaderParams(UrlSource data, UrlSource.Placeholder placeholder, UrlSource.Placeholder error, boolean crossFade, boolean resizeBridgeImages) {
        this.data = data;
        this.placeholder = placeholder;
        this.error = error;
        this.crossFade = crossFade;
        this.resizeBridgeImages = resizeBridgeImages;
    }

    public final boolean getCrossFade() {
        return this.crossFade;
    }

    public final UrlSource getData() {
        return this.data;
    }

    public final UrlSource.Placeholder getError() {
        return this.error;
    }

    public final UrlSource.Placeholder getPlaceholder() {
        return this.placeholder;
    }

    public final boolean getResizeBridgeImages() {
        return this.resizeBridgeImages;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ImageLoaderParams)) {
            return false;
        }
        ImageLoaderParams params = (ImageLoaderParams)other;
        // areEqual treats two nulls as equal and otherwise defers to the field's own equals.
        if(!Intrinsics.areEqual(this.data, params.data)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.placeholder, params.placeholder)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.error, params.error)) {
            return false;
        }
        if(this.crossFade != params.crossFade) {
            return false;
        }
        // Once every earlier field has matched, the last flag's comparison gives the result
        // directly.
        return this.resizeBridgeImages == params.resizeBridgeImages;
    }

    @Override
    public int hashCode() {
        // Example with data hash 1, placeholder 2, error 3, crossFade true and resizeBridgeImages
        // false: ((1 * 31 + 2) * 31 + 3) * 31 = 31806, plus 1 is 31807, times 31 is 986017, plus 0
        // stays 986017. data, placeholder and error are dereferenced, so a null in any of them
        // throws NullPointerException.
        int result = ((this.data.hashCode() * 31 + this.placeholder.hashCode()) * 31 + this.error.hashCode()) * 31;
        result = (result + (this.crossFade ? 1 : 0)) * 31;
        return result + (this.resizeBridgeImages ? 1 : 0);
    }

    @Override
    public String toString() {
        UrlSource data = this.data;
        UrlSource.Placeholder placeholder = this.placeholder;
        UrlSource.Placeholder error = this.error;
        boolean crossFade = this.crossFade;
        boolean resizeBridgeImages = this.resizeBridgeImages;
        StringBuilder builder = new StringBuilder("ImageLoaderParams(data=");
        builder.append(data);
        builder.append(", placeholder=");
        builder.append(placeholder);
        builder.append(", error=");
        builder.append(error);
        builder.append(", crossFade=");
        builder.append(crossFade);
        builder.append(", resizeBridgeImages=");
        builder.append(resizeBridgeImages);
        builder.append(")");
        return builder.toString();
    }
}
