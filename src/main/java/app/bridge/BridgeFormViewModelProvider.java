package app.bridge;

public abstract class BridgeFormViewModelProvider implements javax.inject.Provider {

    public static String resolveViewModelName() {
        // Passes the fixed name through dagger.internal.Preconditions.checkNotNullFromProvides and casts the result.
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(BridgeFormViewModelName.getViewModelName());
    }
}
