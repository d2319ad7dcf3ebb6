/*
 * Loads a page of StreamVideo objects for a fixed optaId and limit, converts them to Video entries
 * sorted newest first, and passes them to the Callback. The raw list is kept in streamVideos so
 * playVideo can hand the original object to the callback property. Every next call disposes any
 * unfinished request before it starts a new one, and clear does the same.
 */
package com.cysanix.video.stream.core

import com.cysanix.video.core.Callback
import com.cysanix.video.core.Result
import com.cysanix.video.core.VideoCollection
import com.cysanix.video.core.VideoCollectionResult
import com.cysanix.video.core.models.Video
import com.cysanix.video.stream.core.models.StreamVideo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Because callback is a public var, it can be set or replaced after construction.
 */
class StreamVideoCollection(
    private val optaId: String,
    private val limit: Int,
    var callback: ((StreamVideo) -> Unit)? = null
) : VideoCollection {

    private var streamVideos: List<StreamVideo>? = null
    private var getVideosDisposable: Disposable? = null

    /**
     * offset is narrowed with toInt, which keeps only its low 32 bits when it lies outside the Int
     * range; a date that does not match the pattern makes parse throw a ParseException.
     */
    override fun next(offset: Long, callback: Callback<VideoCollectionResult>, feedId: String?) {
        getVideosDisposable?.dispose()
        getVideosDisposable = ICStreamVideo.videoService
            .getVideos(optaId, offset.toInt(), 0, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->

                streamVideos = response.data

                // Null data gives an empty list rather than a failure. 'Z' is quoted, so it is
                // matched literally and the time is read in UTC.
                val videos = streamVideos?.map { video ->
                    Video(
                        id = video.streamId,
                        title = video.title,
                        description = video.description,
                        tags = video.tags,
                        date = SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            Locale.getDefault()
                        ).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(video.date),
                        imageUrl = video.thumbnailURL,
                        streamingURL = video.streamingURL,
                        isPaid = !video.free
                    )
                }
                    ?.sortedByDescending { it.date }
                    ?: emptyList()

                // Success is reported even when the list is empty.
                callback.success(Result(VideoCollectionResult(videos)))
            }, { error ->
                callback.failure(Exception(error))
            })
    }

    override fun clear() {
        getVideosDisposable?.dispose()
    }

    /**
     * The stored StreamVideo is passed on unchanged; with no match, or before any load, nothing is
     * invoked.
     */
    override fun playVideo(video: Video) {
        streamVideos?.firstOrNull {
            it.streamId == video.id
        }?.let { streamVideo ->
            callback?.invoke(streamVideo)
        }
    }

    /**
     * Details and playback take the same path.
     */
    override fun showVideoDetails(video: Video) {
        playVideo(video = video)
    }
}
