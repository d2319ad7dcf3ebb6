package app.obvotra;

/**
 * BaseBindingFragment casts its component to this type to inject the match centre's related-news
 * page (GarreMexFragment of this package).
 */
public interface GarreMex3FragmentInjector {
    void inject(GarreMexFragment fragment);
}
