package app.analytics2;

/**
 * Common type of the events that screens post to {@link app.tracking.EventBus}: screen views,
 * web links, content shares, answered questions and generic category/action events.
 */
public interface TrackingEvent2 extends app.tracking.core.model.event.TrackingEvent {
}
