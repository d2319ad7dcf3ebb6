package app.analytics2;

import et.t_2;

/**
 * Content tracking event. All four strings are checked at construction and have no getters.
 */
public final class ContentEvent implements TrackingEvent2 {

    private String name;
    private String target;
    private String contentDescription;
    private String contentId;

    public ContentEvent(String name, String target, String contentDescription, String contentId) {
        t_2.g(name, "name");
        t_2.g(target, "target");
        t_2.g(contentDescription, "contentDescription");
        t_2.g(contentId, "contentId");
        this.name = name;
        this.target = target;
        this.contentDescription = contentDescription;
        this.contentId = contentId;

    }
}
