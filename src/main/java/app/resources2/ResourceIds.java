package app.resources2;

/**
 * Holds one public, non-final identifier, so any caller can reassign it.
 */
public abstract class ResourceIds {

    // Raw Android resource identifier.
    public static int resourceId = 2131886523;
}
