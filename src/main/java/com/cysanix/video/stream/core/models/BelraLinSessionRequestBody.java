/*
 * Immutable request body carrying a session token, an optaId and a video id, each set once in the
 * constructor.
 */
package com.cysanix.video.stream.core.models;

public final class BelraLinSessionRequestBody {
    private final String sessionToken;
    private final String optaId;
    private final String videoId;

    public final String getSessionToken() {
        return this.sessionToken;
    }

    public final String getOptaId() {
        return this.optaId;
    }

    public final String getVideoId() {
        return this.videoId;
    }

    /**
     * Values are stored as given with no null checks, so the getters can return null.
     */
    public BelraLinSessionRequestBody(final String sessionToken, final String optaId, final String videoId) {
        super();
        this.sessionToken = sessionToken;
        this.optaId = optaId;
        this.videoId = videoId;
    }
}
