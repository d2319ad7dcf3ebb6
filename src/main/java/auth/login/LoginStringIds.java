/*
 * Integer resource ids for login screen texts: title, hint, footer, submit and cancel labels, and
 * an error message.
 */
package auth.login;

public abstract class LoginStringIds {
    public static int loginStringTitle = 2131886120;
    public static int loginStringHint = 2131886123;
    public static int loginStringFooter = 2131886124;
    public static int loginStringSubmit = 2131886125;
    public static int loginStringCancel = 2131886126;
    public static int loginStringError = 2131886751;

}
