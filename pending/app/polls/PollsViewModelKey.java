package app.polls;

/**
 * Supplies the polls view model's class name.
 */
public abstract class PollsViewModelKey implements qs.a_2 {
    public static String resolveViewModelName() {
        // The class name goes through jr.d_2.d, and the result is cast back to String.
        return (String) jr.d_2.d(PollsViewModelName.getClassName());
    }
}
