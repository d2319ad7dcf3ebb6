/*
 * Declares the injection entry point that fills an OverviewFragment's dependencies.
 */
package app.drarelin;

public interface FragmentInjector {
    void injectOverviewFragment(OverviewFragment overviewFragment);
}
