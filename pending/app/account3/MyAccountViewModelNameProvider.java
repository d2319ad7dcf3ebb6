package app.account3;

public abstract class MyAccountViewModelNameProvider implements qs.a_2 {
    public static String getViewModelName() {
        // The cast throws ClassCastException if jr.d_2.d returns anything but a String.
        return (String) jr.d_2.d(MyAccountViewModelNames.getViewModelName());
    }
}
