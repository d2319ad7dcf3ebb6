/*
 * Carries a content event's name, target, description and id as a TrackingEvent2; the class has no
 * getters or setters, so the values stay as set by the constructor.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

public final class ContentEvent implements TrackingEvent2 {

    private String name;
    private String target;
    private String contentDescription;
    private String contentId;

    /**
     * Each argument must be non-null, and every check runs before any field is assigned.
     */
    public ContentEvent(String name, String target, String contentDescription, String contentId) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        this.name = name;
        this.target = target;
        this.contentDescription = contentDescription;
        this.contentId = contentId;

    }
}
