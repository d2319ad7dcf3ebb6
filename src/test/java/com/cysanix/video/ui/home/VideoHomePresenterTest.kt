/*
 * Tests VideoHomePresenter against a recording view and a fake VideoCollection. The fake's next
 * answers synchronously with whatever answer holds, so loadData fills the view within the call,
 * and playVideo records what onClicked plays. The view appends one key=value string per setter
 * call, so the asserted list fixes both the values and the order the presenter sets them in. One
 * test changes the default locale, and it is restored after each test.
 */
package com.cysanix.video.ui.home

import com.cysanix.video.core.Callback
import com.cysanix.video.core.Result
import com.cysanix.video.core.VideoCollection
import com.cysanix.video.core.VideoCollectionResult
import com.cysanix.video.core.models.Video
import java.util.GregorianCalendar
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class VideoHomePresenterTest {
    private val shown = mutableListOf<String>()
    private val played = mutableListOf<Video>()
    private var answer: List<Video> = emptyList()

    /**
     * Each setter appends in call order, so the assertions also pin down the order of the view
     * updates.
     */
    private val view = object : VideoHomeContract.View {
        override fun setTitle(title: String) { shown += "title=$title" }
        override fun setDescription(description: String) { shown += "description=$description" }
        override fun setCategory(category: String?) { shown += "category=$category" }
        override fun setDate(date: String) { shown += "date=$date" }
        override fun setPremiumOverlay(premium: Boolean) { shown += "premium=$premium" }
        override fun setHeroMedia(imageUrl: String?) { shown += "image=$imageUrl" }
        override fun displayMessage(message: String) { shown += "message=$message" }
    }

    /**
     * next ignores offset and feedId and succeeds with the current answer every time; clear and
     * showVideoDetails do nothing.
     */
    private val videos = object : VideoCollection {
        override fun next(offset: Long, callback: Callback<VideoCollectionResult>, feedId: String?) =
            callback.success(Result(VideoCollectionResult(answer)))
        override fun clear() = Unit
        override fun playVideo(video: Video) { played += video }
        override fun showVideoDetails(video: Video) = Unit
    }

    private val savedLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(savedLocale)

    /**
     * The GregorianCalendar month is zero-based. Every video gets the same date, an image URL
     * built from its id and a final argument of true, which the view receives as premium=true.
     */
    private fun video(id: String, tags: List<String>?) = Video(id, "Title $id", null, tags,
        GregorianCalendar(2024, 0, 6).time, "https://img.example/$id.jpg", "0_$id", true)

    @Test
    fun showsTheFirstVideoAndPlaysItOnClick() {
        Locale.setDefault(Locale.UK)
        answer = listOf(video("a", listOf("Highlights", "Round 1")), video("b", null))
        val presenter = VideoHomePresenter(view, videos)
        presenter.loadData()
        presenter.onClicked()
        // Only the first video is shown. Its first tag becomes the category, and its date is
        // formatted under Locale.UK as weekday, day, then one-based month.
        assertEquals(listOf("title=Title a", "description=", "category=Highlights", "date=Sat 6/1", "premium=true",
            "image=https://img.example/a.jpg"), shown)
        assertEquals(listOf("a"), played.map { it.id })
    }

    @Test
    fun withNothingLoadedAClickShowsAnErrorAndPlaysNothing() {
        val presenter = VideoHomePresenter(view, videos)
        // Before loadData, and again after loading an empty answer, there is no video to play, so
        // each click shows the error message and playVideo is never called.
        presenter.onClicked()
        presenter.loadData()
        presenter.onClicked()
        assertEquals(listOf("message=An error occurred", "message=An error occurred"), shown)
        assertEquals(emptyList<Video>(), played)
    }
}
