/*
 * Entry point that injects dependencies into a TeamNewsFragment2, called from
 * TeamNewsFragment.inject.
 */
package app.cms;

public interface TeamNewsComponent {

    void inject(TeamNewsFragment2 fragment);
}
