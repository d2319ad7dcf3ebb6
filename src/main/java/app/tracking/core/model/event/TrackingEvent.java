package app.tracking.core.model.event;

/**
 * Common type of the events that {@link com.cysanix.tracker.core.TrackingBroadcaster} hands to
 * its subscribers (e.g. the audio-visual events of the video players).
 */
public interface TrackingEvent {
}
