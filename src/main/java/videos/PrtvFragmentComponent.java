/*
 * Injection entry point that Hilt_PRTVFragment.inject calls with a VideosFragment.
 */
package videos;

public interface PrtvFragmentComponent {
    void inject(VideosFragment fragment);
}
