package app.di;

import android.os.Parcelable;

import et.k_2;

/**
 * Abstract base class. Subclasses must still implement writeToParcel and describeContents from
 * Parcelable.
 */
public abstract class ParcelableScreenEvent extends NavigationEvent implements Parcelable {
    private ParcelableScreenEvent() {
        super(null);
    }

    // Constructor for subclasses; the marker argument is not used.
    public ParcelableScreenEvent(k_2 marker) {
        this();
    }
}
