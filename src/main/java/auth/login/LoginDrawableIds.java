/*
 * Integer resource ids for the Google and Facebook login icons.
 */
package auth.login;

public abstract class LoginDrawableIds {
    public static int loginIconGoogle = 2131558443;
    public static int loginIconFacebook = 2131558444;
}
