/*
 * Builds a real Retrofit ICYouTubeService whose OkHttp client never touches the network: an
 * interceptor records each request path and returns a set code and JSON body. YouTubeRepository
 * wraps the service for one client id, and the factory gets trampoline schedulers so getVideos
 * completes inline. Idling the main looper then delivers the LiveData value.
 */
package com.cysanix.video.youtube.v2.viewmodels

import com.cysanix.video.youtube.v2.ICYouTubeService
import com.cysanix.video.youtube.v2.YouTubeRepository
import android.os.Looper
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The client's YouTube videos, read through ICYouTubeService and published only on a "success" status. */
@RunWith(RobolectricTestRunner::class)
class YouTubeViewModelTest {
    private val paths = mutableListOf<String>()

    private fun viewModel(code: Int, body: String): YouTubeViewModel {
        // An application interceptor that returns its own Response ends the chain, so no request
        // is sent; request() ties the response to the call being made.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            paths += chain.request().url.encodedPath
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("M")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val service = Retrofit.Builder().baseUrl("https://youtube.service.example/").client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(ICYouTubeService::class.java)
        val t = Schedulers.trampoline()
        // The same trampoline scheduler fills both scheduler slots of the factory.
        return YouTubeViewModelFactory(YouTubeRepository(service, "client-1"), t, t).create(YouTubeViewModel::class.java)
    }

    @Test
    fun videosOfASuccessfulAnswerArePublished() {
        val vm = viewModel(200, """{"status":"success","data":[{"id":"yt1","title":"Try of the week"}]}""")
        vm.getVideos(); shadowOf(Looper.getMainLooper()).idle()
        // The client id given to the repository becomes a segment of the request path.
        assertEquals("/v1/client-1/videos", paths.single())
        assertEquals(listOf("yt1"), vm.videosLiveData.value!!.map { it.id })
    }

    @Test
    fun otherStatusesAndFailuresPublishNothing() {
        val refused = viewModel(200, """{"status":"error","data":[{"id":"yt1"}]}""")
        refused.getVideos(); shadowOf(Looper.getMainLooper()).idle()
        // A 200 whose status is not success publishes nothing, even though data is present.
        assertNull(refused.videosLiveData.value)
        val failed = viewModel(500, "{}")
        // A 500 ends the Rx chain in an error, nothing is published, and the value stays null
        // without any idling.
        failed.getVideos()
        assertNull(failed.videosLiveData.value)
    }
}
