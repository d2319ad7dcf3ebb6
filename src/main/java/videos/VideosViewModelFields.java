/*
 * Static setter that writes dispatchers straight into a VideosFragment2's dispatchers field.
 */
package videos;

import app.util.CoroutineDispatchers;

public abstract class VideosViewModelFields {
    public static void setDispatchers(VideosFragment2 videosFragment2, CoroutineDispatchers coroutineDispatchers) {
        videosFragment2.dispatchers = coroutineDispatchers;
    }
}
