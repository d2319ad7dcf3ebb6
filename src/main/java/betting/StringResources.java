package betting;

/**
 * ServiceFactory passes each of these to getString for the two base URLs. Both fields are
 * reassignable.
 */
public abstract class StringResources {
    public static int bettingUrlResId = 2131886436;
    public static int verifyOddsUrlResId = 2131886437;
}
