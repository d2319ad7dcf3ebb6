/*
 * Integer resource ids for views in the login layout, one public static field per view.
 */
package auth.login;

/**
 * The fields are not final, so any code may reassign an id and later readers see the new value.
 */
public abstract class LoginLayoutIds {
    public static int loginLayoutRoot = 2131361896;
    public static int loginLayoutHeader = 2131361897;
    public static int loginLayoutButton = 2131361899;
    public static int loginLayoutFooter = 2131361900;
    public static int loginLayoutTitle = 2131361901;
    public static int loginLayoutSubtitle = 2131361902;
    public static int loginLayoutIcon = 2131361903;
    public static int loginLayoutDivider = 2131361904;
    public static int loginLayoutProgress = 2131362458;
    public static int loginLayoutError = 2131362459;
    public static int loginLayoutEmail = 2131362460;
    public static int loginLayoutPassword = 2131362461;
    public static int loginLayoutSubmit = 2131362463;
    public static int loginLayoutContainer = 2131362971;
}
