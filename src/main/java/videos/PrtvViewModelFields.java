/*
 * Static setters that write a mapper and dispatchers straight into a VideosFragment's
 * adapterMapper and dispatchers fields.
 */
package videos;

import app.util.CoroutineDispatchers;

public abstract class PrtvViewModelFields {
    public static void setFeedMapper(VideosFragment videosFragment, ContentItemMapper contentItemMapper) {
        videosFragment.adapterMapper = contentItemMapper;
    }

    public static void setDispatchers(VideosFragment videosFragment, CoroutineDispatchers coroutineDispatchers) {
        videosFragment.dispatchers = coroutineDispatchers;
    }
}
