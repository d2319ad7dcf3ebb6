/*
 * Holds two public, non-final static int fields that other code reads by class name.
 */
package app.resources;

public abstract class ArrayResources {
    public static int firstArrayResId = 2130903042;
    public static int secondArrayResId = 2130903043;
}
