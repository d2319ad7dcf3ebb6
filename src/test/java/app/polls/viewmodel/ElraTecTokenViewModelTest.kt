package app.polls.viewmodel

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.brivavex.ElraTecConfig
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServerRule

/** The polls' ElraTec token: a refresh counts only for a verified e-mail; an unverified fan can ask for the e-mail again. */
@RunWith(RobolectricTestRunner::class)
class ElraTecTokenViewModelTest {
    @get:Rule val stub = StubServerRule()

    /** The ElraTec session is process-wide: leave it signed out for the tests after this one. */
    @After
    fun signOut() = ElraTecConfig.instance.authRepository.logout()

    private fun signedIn(email: String, password: String): ElraTecTokenViewModel {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ElraTecConfig.instance.initialize(app, false, false, { "en" }, "app", "predictor", "android")
        val repository = ElraTecConfig.instance.authRepository
        repository.logout()
        repository.login(email, password).blockingAwait()
        return ElraTecTokenViewModelFactory(repository, Schedulers.trampoline(), Schedulers.trampoline())
            .create(ElraTecTokenViewModel::class.java) as ElraTecTokenViewModel
    }

    /** What the view model has posted once its calls (run on the auth repository's own threads) are done. */
    private fun ElraTecTokenViewModel.posted(): ElraTecTokenViewModel.State? {
        val deadline = System.currentTimeMillis() + 2000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            state.value?.content?.let { return it }
            Thread.sleep(20)
        } while (System.currentTimeMillis() < deadline)
        return null
    }

    @Test
    fun aVerifiedFansRefreshedTokenIsPosted() {
        val viewModel = signedIn("fan@club.example", "secret1")
        viewModel.refreshToken()
        assertEquals(ElraTecTokenViewModel.State.Refreshed.INSTANCE, viewModel.posted())
    }

    @Test
    fun anUnverifiedFanGetsNoRefreshButCanHaveTheVerificationSentAgain() {
        val viewModel = signedIn("guest@club.example", "secret2")
        viewModel.refreshToken()
        assertNull(viewModel.posted())
        viewModel.resendVerification()
        assertEquals(ElraTecTokenViewModel.State.VerificationSent.INSTANCE, viewModel.posted())
    }
}
