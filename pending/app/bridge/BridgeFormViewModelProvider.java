package app.bridge;

public abstract class BridgeFormViewModelProvider implements qs.a_2 {

    public static String resolveViewModelName() {
        // Passes the fixed name through jr.d_2.d and casts the result.
        return (String) jr.d_2.d(BridgeFormViewModelName.getViewModelName());
    }
}
