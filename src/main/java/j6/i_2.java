package j6;

/**
 * The social login's tracker, as SocialLogin.getTracker() types it. SocialLogin holds none (the
 * getter gives null) and no caller reads a member of it.
 */
public final class i_2 {
}
