/*
 * Entry point that injects dependencies into a RoundPreviewsFragment2, called from
 * RoundPreviewsFragment.inject.
 */
package app.cms;

public interface RoundPreviewsComponent {

    void inject(RoundPreviewsFragment2 fragment);
}
