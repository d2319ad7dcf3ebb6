/*
 * Fixed set of nine site identifiers with no fields or methods.
 */
package app.sites;

public enum Site {
    SPORTS_ALLIANCE,
    MPP,
    PURPOSE,
    GREEN4,
    RIPPLE,
    BORO_RIPPLE,
    NEULION,
    STREAM,
    ELRATEC
}
