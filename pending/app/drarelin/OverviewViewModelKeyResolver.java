package app.drarelin;

import jr.d_2;

import qs.a_2;

public abstract class OverviewViewModelKeyResolver implements a_2 {
    public static String resolve() {
        // The cast throws ClassCastException if d_2.d returns something other than a String.
        return (String) d_2.d(OverviewViewModelClassName.getClassName());
    }
}
