package app.account3;

public abstract class RegisterViewModelNameProvider implements qs.a_2 {
    public static String getViewModelName() {
        // The cast throws ClassCastException if jr.d_2.d returns anything but a String.
        return (String) jr.d_2.d(RegisterViewModelNames.getViewModelName());
    }
}
