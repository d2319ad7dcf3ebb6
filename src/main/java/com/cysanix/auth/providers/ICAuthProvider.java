package com.cysanix.auth.providers;

/**
 * A list of possible authentication providers for users.
 */
public enum ICAuthProvider {
    /**
     * Reordering constants changes ordinal() values, so add new providers at the end.
     */
    SPORTS_ALLIANCE,
    MPP,
    PURPOSE,
    GREEN4,
    RIPPLE,
    BORO_RIPPLE,
    NEULION,
    STREAM,
    ELRATEC;
}
