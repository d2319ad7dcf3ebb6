package app.polls;

/**
 * Supplies the polls view model's class name.
 */
public abstract class PollsViewModelKey implements javax.inject.Provider {
    public static String resolveViewModelName() {
        // The class name goes through dagger.internal.Preconditions.checkNotNullFromProvides, and the result is cast back to String.
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(PollsViewModelName.getClassName());
    }
}
