package app.di;

import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract base class. Subclasses must still implement writeToParcel and describeContents from
 * Parcelable.
 */
public abstract class ParcelableScreenEvent extends NavigationEvent implements Parcelable {
    private ParcelableScreenEvent() {
        super(null);
    }

    // Constructor for subclasses; the marker argument is not used.
    public ParcelableScreenEvent(DefaultConstructorMarker marker) {
        this();
    }
}
