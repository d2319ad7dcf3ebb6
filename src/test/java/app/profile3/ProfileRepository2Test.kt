/*
 * Checks that ProfileRepository2 fetches contact preferences for several clients with one request
 * to a canned backend and returns one entry per client in the answer.
 */
package app.profile3

import androidx.test.core.app.ApplicationProvider
import app.profile4.BellaVelStorage
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.api.ProfileApi
import testsupport.AnsweringBackend
import testsupport.SignedOut

/** ProfileRepository2 against ProfileApi, answered by an interceptor, with the app's AuthRepository. */
@RunWith(RobolectricTestRunner::class)
class ProfileRepository2Test {
    @Test
    fun contactPreferencesOfSeveralClientsGoInOneRequest() {
        val backend = AnsweringBackend().answer("contactpreferences", 200,
            """{"status":"success","data":[{"client":"a","name":"A"},{"client":"b","name":"B"}]}""")
        val repository = ProfileRepository2(backend.service(ProfileApi::class.java, "https://profile.service.example/"),
            SignedOut.authRepository(), BellaVelStorage(ApplicationProvider.getApplicationContext()), "a",
            false, false, Schedulers.trampoline(), Schedulers.trampoline())

        // The two client ids are joined with a comma into a single clientId query parameter.
        val result = repository.fetchContactPreferences("a", "b").blockingGet() as List<*>

        // The two entries match the answer's data array.
        assertEquals(2, result.size)
        // single() also fails if more than one request was made.
        assertEquals("a,b", backend.requests.single().url.queryParameter("clientId"))
    }
}
