package streamplayer;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * Owns the stream player's media session: it makes the session active while the player service
 * runs, so the system's media controls reach the player, and ends it on release.
 */
public final class MediaSessionHelper {
    private final Context context;
    private final MediaSessionCompat mediaSession;

    public MediaSessionHelper(Context context, MediaSessionCompat mediaSession) {
        this.context = context;
        this.mediaSession = mediaSession;
        mediaSession.setActive(true);
    }

    /** Deactivates and releases the session; it can't be used afterwards. */
    public void release() {
        mediaSession.setActive(false);
        mediaSession.release();
    }
}
