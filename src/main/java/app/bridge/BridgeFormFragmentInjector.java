package app.bridge;

/**
 * BridgeFormHiltFragment casts its component to this type, so the component must implement it.
 */
public interface BridgeFormFragmentInjector {

    void inject(BridgeFormFragment fragment);
}
