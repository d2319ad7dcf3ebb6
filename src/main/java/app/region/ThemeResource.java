/*
 * Holds themeResId, a public static int that any code may read or reassign.
 */
package app.region;

public abstract class ThemeResource {
    public static int themeResId = 2131886454;
}
