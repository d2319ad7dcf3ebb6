package app.garremex.stats;

/**
 * Entry point that inject in HiltBaseFragment calls for GarreMexStatsFragment.
 */
public interface FragmentComponent {
    void inject(GarreMexStatsFragment garreMexStatsFragment);
}
