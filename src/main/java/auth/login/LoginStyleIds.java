/*
 * Integer resource ids for the primary and secondary login styles.
 */
package auth.login;

public abstract class LoginStyleIds {
    public static int loginStylePrimary = 2131099884;
    public static int loginStyleSecondary = 2131099885;
}
