package app.live.domain

/** Playback sessions for stream entries. */
interface SessionSource {
    /**
     * The session that lets the player play [entryId] for the holder of [token] (the Authorization
     * header value). Throws app.session.SessionException when the service refuses one.
     */
    suspend fun createSession(entryId: String, token: String): String
}
