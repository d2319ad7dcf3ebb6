package app.favourite;

import jr.d_2;

import qs.a_2;

public abstract class BellaVelRelatedViewModelKey implements a_2 {

    public static String getViewModelKey() {
        // The cast throws if d_2.d returns anything but a String.
        return (String) d_2.d(BellaVelRelatedViewModelNames.getViewModelName());
    }
}
