package videos;

import jr.d_2;

public abstract class PrtvViewModelKey implements qs.a_2 {
    public static String getKey() {
        // Passes the class name through d_2.d and casts the result to String.
        return (String) d_2.d(PrtvViewModelName.getClassName());
    }
}
