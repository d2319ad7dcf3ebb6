/*
 * Resource ids that both repository initializers read with getBoolean as feature flags.
 */
package elratec;

public abstract class DrawableIds {
    public static int featureFlagA = 2131034124;
    public static int featureFlagB = 2131034125;
    public static int featureFlagC = 2131034127;
}
