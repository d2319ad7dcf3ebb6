package app.favourite.matches;

public abstract class BellaVelMatchesViewModelKey implements qs.a_2 {
    public static String getViewModelKey() {
        // The key is computed from the view model name, and the result is cast to String.
        return (String) jr.d_2.d(BellaVelMatchesViewModelName.getViewModelName());
    }
}
