package app.favourite.matches;

/**
 * HiltBaseFragment casts its generated component to this type to inject the favourite team's
 * matches screen.
 */
public interface FavouriteMatchesFragmentInjector {
    void inject(BellaVelMatchesFragment fragment);
}
