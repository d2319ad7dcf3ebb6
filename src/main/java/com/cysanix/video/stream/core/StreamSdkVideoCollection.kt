/*
 * Fetches cloud-matrix items, either by searching with query or by reading a paged feed by id,
 * turns them into Video entries sorted newest first, and passes them to the caller's Callback. The
 * raw items are kept in cloudVideos, so playVideo can later find the item that matches a Video by
 * id and build a StreamVideo for the constructor callback. Each next call, and each clear call,
 * disposes any unfinished request first. Requests run on the io scheduler and deliver results on
 * the Android main thread.
 */
package com.cysanix.video.stream.core

import com.belralin.icutils.utils.toDate
import com.cysanix.video.core.Callback
import com.cysanix.video.core.Result
import com.cysanix.video.core.VideoCollection
import com.cysanix.video.core.VideoCollectionResult
import com.cysanix.video.core.models.Video
import com.cysanix.video.stream.core.models.CloudMatrixItem
import com.cysanix.video.stream.core.models.CloudMatrixItemMetadata
import com.cysanix.video.stream.core.models.StreamVideo

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The callback given here receives the StreamVideo built by playVideo; while it is null, playVideo
 * has no visible effect.
 */
class StreamSdkVideoCollection(
    private var callback: ((StreamVideo) -> Unit)? = null
) : VideoCollection {

    /**
     * Replaced as a whole on each successful load, so playVideo only finds videos from the latest
     * page or search.
     */
    private var cloudVideos: List<CloudMatrixItem>? = null
    private var getVideosDisposable: Disposable? = null
    var limit: Int? = null
    var page: Int? = null
    /**
     * A non-null query makes next search instead of reading the feed, and that search sends
     * neither limit nor page.
     */
    var query: String? = null

    override fun next(offset: Long, callback: Callback<VideoCollectionResult>, feedId: String?) {
        // Disposing first keeps a slower earlier request from overwriting cloudVideos or reaching
        // its callback after a newer one.
        getVideosDisposable?.dispose()
        // A null feedId requests nothing, and neither success nor failure is called.
        if (feedId != null) {
            val videosObservable = if(query != null) {
                getFeedWithQuery()
            } else {
                getFeed(feedId, limit, page)
            }

            getVideosDisposable = videosObservable.subscribe({ cloudMatrixItems ->
                cloudVideos = cloudMatrixItems
                // A missing title becomes an empty string and a null createdAt gives a null date;
                // the mapped list is sorted again by parsed date, newest first.
                val video = cloudMatrixItems.map { item ->
                    Video(
                        id = item.id,
                        title = item.metaData.title ?: "",
                        description = item.metaData.body,
                        tags = item.metaData.tags,
                        date = item.publicationData.createdAt?.let {
                            // The pattern has no zone field, so the timestamp is read without an
                            // explicit offset.
                            it.toDate("yyyy-MM-dd'T'HH:mm:ss")
                        },
                        imageUrl = item.mediaData.thumbnailUrl + "?height=676&width=1200",
                        streamingURL = item.mediaData.entryId,
                        isPaid = false,
                        categories = item.metaData.categories,
                        videoDuration = item.metaData.videoDuration,
                        isLive = item.mediaData.mediaType?.lowercase() == "live"
                    )
                }
                    .sortedByDescending { it.date }
                // Success is reported even when the list is empty.
                callback.success(Result(VideoCollectionResult(video)))
            }, { error ->
                callback.failure(Exception(error))
                // The stack trace is printed only after the failure has already been passed to the
                // callback.
                error.printStackTrace()
            })
        }
    }

    /**
     * Results are ordered by createdAt, newest first, before the mapping in next sorts them again.
     */
    private fun getFeedWithQuery(): Single<List<CloudMatrixItem>> {
        return ICStreamSdk.cloudMatrixService.searchFeed(
            cloudMatrixUser = ICStreamSdk.cloudMatrixUser,
            cloudMatrixKey = ICStreamSdk.cloudMatrixKey,
            query = query
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                it.items.sortedByDescending { item -> item.publicationData.createdAt }
            }
    }

    /**
     * The limit and page passed in are sent to the service; afterwards the collection's own limit
     * trims the reply.
     */
    private fun getFeed(
        feedId: String,
        limit: Int?,
        page: Int?
    ): Single<List<CloudMatrixItem>> {
        return ICStreamSdk.cloudMatrixService.getFeed(
            cloudMatrixUser = ICStreamSdk.cloudMatrixUser,
            cloudMatrixKey = ICStreamSdk.cloudMatrixKey,
            cloudMatrixTarget = ICStreamSdk.cloudMatrixTarget,
            feedId = feedId,
            limit = limit,
            page = page
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // The current limit of the collection is applied, not the one passed in
                return@map if (this.limit != null) {
                    // For example, with limit 10 and 25 items returned, only the first 10 are
                    // kept.
                    it.items.take(this.limit!!)
                } else {
                    it.items
                }
            }
    }

    /**
     * Only the pending request is cancelled; cloudVideos is kept, so playVideo still works on the
     * last loaded list.
     */
    override fun clear() {
        getVideosDisposable?.dispose()
    }

    /**
     * No load yet or no matching id means the callback is not invoked; isFree is true unless the
     * item's entitlements contain PAID, posterURL is empty, and a missing releasedFrom gives an
     * empty source.
     */
    override fun playVideo(video: Video) {
        cloudVideos?.firstOrNull {
            it.id == video.id
        }?.let { cloudVideo ->
            callback?.invoke(
                StreamVideo(
                    streamId = video.id,
                    streamingURL = cloudVideo.mediaData.entryId,
                    title = video.title,
                    description = video.description,
                    tags = video.tags,
                    thumbURL = video.imageUrl,
                    posterURL = "",
                    source = cloudVideo.publicationData.releasedFrom ?: "",
                    isFree = !cloudVideo.metaData.sysEntryEntitlements.contains(
                        CloudMatrixItemMetadata.Entitlements.PAID
                    )
                )
            )
        }
    }

    /**
     * Details and playback take the same path.
     */
    override fun showVideoDetails(video: Video) {
        playVideo(video = video)
    }
}
