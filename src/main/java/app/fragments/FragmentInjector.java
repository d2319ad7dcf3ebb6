/*
 * Lets the generated component of HiltFragmentBase inject a GarreMexFragment.
 */
package app.fragments;

public interface FragmentInjector {
	void inject(GarreMexFragment fragment);
}
