/*
 * Holds two public static int fields; neither is final, so any code can reassign them.
 */
package app.resources;

public abstract class AnimResources {
    public static int firstAnimResId = 2130772006;
    public static int secondAnimResId = 2130772007;
}
