/*
 * Runs MembershipViewModel end to end through ClientConfigListRepository and a Retrofit
 * MembershipApi. An OkHttp interceptor records each request and answers with a fixed JSON body and
 * the status held in `code`. load() sets the token handler, builds that stack, and calls
 * loadMemberships. It then polls the view state on the main looper until the state leaves null or
 * LOADING. A test that wants another status sets `code` before calling load(), because the
 * interceptor reads it on each call.
 */
package membership

import android.os.Looper
import app.flow.Ticketing
import io.reactivex.Single
import network.NetworkConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import ticketing.api.ClientConfigListRepository
import tickets.api.MembershipApi

/** Memberships: MembershipViewModel → ClientConfigListRepository → MembershipApi, season ones left out. */
@RunWith(RobolectricTestRunner::class)
class MembershipViewModelTest {
    /**
     * Filled by the interceptor; the assertions use single(), so one load must make exactly one
     * request.
     */
    private val requests = mutableListOf<Request>()
    private var code = 200
    /**
     * Holds one plain membership and one with "season":true, so the season entry must be filtered
     * out; the same body is also returned with a 500.
     */
    private val body = """{"status":"success","data":[
        {"id":"m1","name":"Club member","year":2026,"loyaltyPoints":12.5,"memberId":"M-1"},
        {"id":"s1","name":"Season seat","season":true,"seatNumber":"4"}]}"""

    private fun load(): MembershipViewModel.ViewState {
        // Global handler; the first test expects "token-1" as the Authorization header exactly as
        // given, with nothing added.
        Ticketing.authTokenHandler = { Single.just("token-1") }
        val api = Retrofit.Builder().baseUrl("http://tickets.test/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                requests += chain.request()
                // The answer is built without chain.proceed, so no request leaves the process.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("m")
                    .body(body.toResponseBody("application/json".toMediaType())).build()
            }.build())
            .addConverterFactory(NetworkConfig.converterFactory)
            .build().create(MembershipApi::class.java)
        val viewModel = MembershipViewModel(ClientConfigListRepository(api))
        viewModel.loadMemberships()
        // Polls for at most 5 s of wall time; the state is still read after a timeout, so a stuck
        // LOADING state fails the assertions instead of hanging.
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.viewState.value?.memberships?.status.let { it == null || it == app.resource.Status.LOADING } &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Idling the main looper delivers results posted to it, while the sleep gives
            // background work time to finish.
            shadowOf(Looper.getMainLooper()).idle()
        }
        return viewModel.viewState.value!!
    }

    @Test
    fun membershipsAreLoadedWithTheTokenAndSeasonTicketsLeftOut() {
        val state = load()
        assertEquals("token-1", requests.single().header("Authorization"))
        assertEquals("/memberships", requests.single().url.encodedPath)
        // Expected row: 12.5 is read as 12.5f, missing fields become null, and isSeason is false.
        assertEquals(listOf(MembershipItem("m1", "Club member", 2026, 12.5f, "M-1", null, false, null)), state.memberships?.data)
        assertFalse(state.isErrorState() || state.isEmptyResult())
    }

    @Test
    fun serverErrorGivesTheErrorStateWithoutRows() {
        // With a 500 and the same success-looking body, the state must still be an error with no
        // data.
        code = 500
        val state = load()
        assertTrue(state.isErrorState())
        // After the failed load the state counts as empty as well as erroneous.
        assertTrue(state.isEmptyAfterRefresh())
        assertEquals(null, state.memberships?.data)
    }
}
