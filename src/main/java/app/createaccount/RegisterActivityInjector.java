package app.createaccount;

/**
 * Injects the view model factory into a CreateAccountFragment.
 */
public abstract class RegisterActivityInjector {

    public static void injectViewModelFactory(CreateAccountFragment fragment, RegisterViewModelFactory viewModelFactory) {
        // Must run before the fragment reads viewModelFactory.
        fragment.viewModelFactory = viewModelFactory;
    }
}
