/*
 * Holds one public, mutable static int, layoutRes, shared by all callers.
 */
package app.cookies;

public abstract class AuthLayout {
    public static int layoutRes = 2131558442;
}
