/*
 * Injection hook that HiltBaseFragment.inject() casts its generated component to before injecting
 * the fragment.
 */
package app.feed;

public interface FragmentInjector {
  void injectWebViewFragment(WebViewFragment webViewFragment);
}
