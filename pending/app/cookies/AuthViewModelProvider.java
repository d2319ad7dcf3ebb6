package app.cookies;

public abstract class AuthViewModelProvider implements qs.a_2 {
    /**
     * Returns the literal from AuthViewModelName, cast back to String.
     */
    public static String provide() {
        return (String) jr.d_2.d(AuthViewModelName.getClassName());
    }
}
