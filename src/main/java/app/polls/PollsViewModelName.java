package app.polls;

/**
 * Fully qualified class name of the polls view model.
 */
public abstract class PollsViewModelName {
    /**
     * This is a literal string, so renaming or moving the view model class must be mirrored here.
     */
    public static String getClassName() {
        return "com.cysanix.rugby.premiership.features.polls.PollsViewModel";
    }
}
