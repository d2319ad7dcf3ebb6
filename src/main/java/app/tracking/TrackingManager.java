package app.tracking;

/**
 * The analytics back end that {@link Tracking#init} is given; {@link Tracking} keeps it for every
 * caller.
 */
public interface TrackingManager {
}
