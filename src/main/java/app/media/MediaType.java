/*
 * Names the three media kinds: video, audio and text.
 */
package app.media;

public enum MediaType {
    VIDEO,
    AUDIO,
    TEXT
}
