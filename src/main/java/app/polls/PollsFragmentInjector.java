/*
 * Injection hook that PollsBaseFragment.refreshToolbar() casts its generated component to, handing
 * over the fragment as a PollsFragment.
 */
package app.polls;

public interface PollsFragmentInjector {
  void injectPollsFragment(PollsFragment pollsFragment);
}
