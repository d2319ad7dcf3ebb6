package app.account3;

public abstract class ResetPasswordViewModelNameProvider implements javax.inject.Provider {
    public static String getViewModelName() {
        // The cast throws ClassCastException if dagger.internal.Preconditions.checkNotNullFromProvides returns anything but a String.
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ResetPasswordViewModelNames.getViewModelName());
    }
}
