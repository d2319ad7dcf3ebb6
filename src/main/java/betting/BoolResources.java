/*
 * Holds the id that ServiceFactory resolves with getBoolean and passes to OddsRepository.
 */
package betting;

public abstract class BoolResources {
    public static int boolResId = 2131034118;
}
