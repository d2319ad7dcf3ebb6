/*
 * Groups three untyped lists of videos, audios and texts and returns them exactly as given, with
 * no copying or null checks.
 */
package app.media;

import java.util.List;

public class MediaLists {
    private List videos;
    private List audios;
    private List texts;

    public MediaLists(List videos, List audios, List texts) {
        this.videos = videos;
        this.audios = audios;
        this.texts = texts;
    }

    public List getVideos() {
        return videos;
    }

    public List getAudios() {
        return audios;
    }

    public List getTexts() {
        return texts;
    }
}
