/*
 * Injection entry point that Hilt_VideosFragment.inject calls with a VideosFragment2.
 */
package videos;

public interface VideosFragmentComponent {
    void inject(VideosFragment2 videosFragment);
}
