/*
 * Runs MainStreamPresenter against a fake screen that records each callback as a line of text,
 * with the stub server rule answering the stream repository. Stream video is configured before the
 * presenter is built. The tests call checkLiveCoverage first, then pause, and only then ask for
 * live video. They compare the whole recorded list, so any extra or missing callback fails them.
 */
package com.cysanix.video.stream

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.cysanix.tracker.core.TrackingBroadcaster
import com.cysanix.video.stream.core.ICStreamVideo
import com.cysanix.video.stream.core.data.main.LiveStreamRepository
import com.cysanix.video.stream.core.data.main.MainStreamContract
import com.cysanix.video.stream.ui.main.presenter.MainStreamPresenter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServerRule

/** The legacy stream screen's live coverage: looked up for the user's country on the stream API, then played. */
@RunWith(RobolectricTestRunner::class)
class MainStreamPresenterTest {
    @get:Rule val stub = StubServerRule()

    /** What the screen is told; the country is the one location would give. */
    private class Screen(private val country: String) : MainStreamContract.View {
        val events = mutableListOf<String>()
        override fun getCountryCode(): Single<String> = Single.just(country)
        override fun onCheckLiveCoverageSuccess(audioAvailable: Boolean, videoAvailable: Boolean) { events += "coverage video=$audioAvailable audio=$videoAvailable" }
        override fun onCheckLiveCoverageError(throwable: Throwable) { events += "error $throwable" }
        override fun onPlayLiveVideoSuccess(streamUrl: String, streamId: String, wideVineUrl: String) { events += "video $streamUrl $streamId" }
        override fun onPlayLiveAudioSuccess(streamUrl: String, streamId: String) { events += "audio $streamUrl $streamId" }
        override fun onLoginError(throwable: Throwable) { events += "login error" }
        override fun onPlayVideoSuccess(streamUrl: String, streamId: String, videoFree: Boolean, videoTitle: String?, videoId: String?) {}
        override fun onRequestingLogin() {}
        override fun onLoginSuccess() {}
        override fun getOnAudioClickListener(): Function1<Boolean, Unit> = {}
        override fun setOnAudioClickListener(listener: Function1<Boolean, Unit>) {}
        override fun stopAudio() {}
        override fun promptForLocation() {}
        override fun isAudioPlaying(): Single<Boolean> = Single.just(false)
        override fun onCheckAudioStatusError(throwable: Throwable) {}
        override fun onCheckAudioStatusSuccess(audioPlaying: Boolean) {}
    }

    private fun presenter(screen: Screen): MainStreamPresenter {
        // Configured before its check that sign-in (ICAuth) is set up, which this screen's live
        // coverage doesn't need.
        runCatching {
            // Sets club-1, partner 2001 and the stream-session base URL; the partner appears in
            // the played stream URL.
            ICStreamVideo.init(ApplicationProvider.getApplicationContext<Application>(), "club-1", false, "2001", "https://stream-session.service.example/", 10,
                true, false, true)
        }
        // Trampoline schedulers on both sides make each presenter call finish its work, callbacks
        // included, before it returns.
        return MainStreamPresenter(screen, LiveStreamRepository(), Schedulers.trampoline(), Schedulers.trampoline(), TrackingBroadcaster())
    }

    @Test
    fun liveCoverageForTheCountryPlaysTheLiveVideoWithoutLoginWhenNotDrm() {
        // A listed country, so coverage reports true for both flags.
        val screen = Screen("gb")
        val presenter = presenter(screen)

        presenter.checkLiveCoverage()
        presenter.pause()
        // The expected URL is built from partner 2001, which appears as p/2001 and sp/200100, and
        // from the entry live-video-1, which also comes back as the stream id. No login line
        // appears before it.
        presenter.onPlayLiveVideo()

        assertEquals(listOf(
            "coverage video=true audio=true",
            "video https://open.http.mp.streamamg.com/p/2001/sp/200100/playManifest/entryId/live-video-1/format/applehttp/protocol/https/a.m3u8 live-video-1"
        ), screen.events)
    }

    @Test
    fun noCoverageOutsideTheListedCountries() {
        // FR gets a success callback with both flags false, not an error.
        val screen = Screen("FR")
        // No play is requested here, so coverage is the only line.
        presenter(screen).apply { checkLiveCoverage(); pause() }

        assertEquals(listOf("coverage video=false audio=false"), screen.events)
    }
}
