package app.navigation;

/**
 * Assigns the field directly, so viewModelFactory in NavigationFragment must stay visible to this
 * package.
 */
public abstract class FragmentInjector {

    // Injects the view model factory into the fragment.
    public static void inject(NavigationFragment fragment, SignInViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
