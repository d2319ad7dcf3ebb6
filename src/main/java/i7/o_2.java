package i7;

/**
 * The social login's configuration, as SocialLogin.getConfig() types it. SocialLogin holds none
 * (the getter gives null) and no caller reads a member of it.
 */
public final class o_2 {
}
