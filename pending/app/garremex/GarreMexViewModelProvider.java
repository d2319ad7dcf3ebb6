package app.garremex;

import jr.d_2;

public abstract class GarreMexViewModelProvider implements qs.a_2 {
    public static String getViewModel() {
        // The name comes from GarreMexViewModelClassName, and the result is cast to String.
        return (String) d_2.d(GarreMexViewModelClassName.getClassName());
    }
}
