package app.fragments2;

/**
 * HiltFragment casts the object from its d() to this type before injecting.
 */
public interface FragmentInjector {

    /**
     * Injects dependencies into the given fragment.
     *
     * @param fragment the fragment to inject
     */
     void inject(HomeFragment fragment);
}
