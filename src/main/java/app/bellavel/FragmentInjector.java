/*
 * Entry point that the generated component is cast to for fragment injection.
 */
package app.bellavel;

public interface FragmentInjector {
    void inject(BellaVelFragment fragment);
}
