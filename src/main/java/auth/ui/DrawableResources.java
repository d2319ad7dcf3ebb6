/*
 * Holds four static int IDs: three lettered ones and an avatar placeholder written in hex.
 */
package auth.ui;

public abstract class DrawableResources {
    public static int drawableA = 2131231029;
    public static int drawableB = 2131231031;
    public static int drawableC = 2131231032;
    public static int avatarPlaceholder = 0x7f081980;

    public DrawableResources() {
    }
}
