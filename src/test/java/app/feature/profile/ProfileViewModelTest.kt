/*
 * Builds ProfileViewModel through its factory from a signed-out auth repository, a PrizesGate and
 * a RulesFetcher over an answering backend. The prizes flag and the region lock are chosen per
 * test. It checks that fullProfile follows the login subject. It also checks that the tab index
 * list drops entries when prizes are off, or when a region-locked setup runs under a French
 * locale.
 */
package app.feature.profile

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.prizes.api.PrizesApi
import app.region.RegionChecker
import app.rules.RulesFetcher
import app.rules2.RulesApi
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import predictor.prizes.PrizesGate
import testsupport.AnsweringBackend
import testsupport.SignedOut

/** The profile tabs follow the sign-in state and offer prizes and rules only where they are available. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = AnsweringBackend()
    private val authRepository = SignedOut.authRepository()

    private fun viewModel(prizesFlag: Boolean, regionLocked: Boolean) = ProfileViewModelFactory(authRepository,
        PrizesGate(backend.service(PrizesApi::class.java, "https://cdn.example/"), true, regionLocked, RegionChecker(app), "c"),
        RulesFetcher(backend.service(RulesApi::class.java, "https://cdn.example/"), Schedulers.trampoline(),
            Schedulers.trampoline(), true, regionLocked, RegionChecker(app)),
        prizesFlag, true, Schedulers.trampoline(), Schedulers.trampoline()).create(ProfileViewModel::class.java)

    @Test
    fun signingInSwitchesTheProfileTabToTheFullProfile() {
        val viewModel = viewModel(prizesFlag = false, regionLocked = false)
        ShadowLooper.idleMainLooper()
        assertEquals(false, viewModel.fullProfile.value)
        // With the prizes flag off, index 1 is missing and 0, 2 and 3 remain.
        assertEquals(listOf(0, 2, 3), viewModel.tabs.value)

        // isLoggedIn exposes a subject, so pushing true acts as signing in.
        authRepository.isLoggedIn().onNext(true)
        ShadowLooper.idleMainLooper()
        assertEquals(true, viewModel.fullProfile.value)
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    fun regionLockedPrizesAndRulesAreLeftOutAbroad() {
        val viewModel = viewModel(prizesFlag = true, regionLocked = true)
        authRepository.isLoggedIn().onNext(true)
        ShadowLooper.idleMainLooper()
        // Under fr-rFR with the region lock on, indexes 1 and 2 are both left out even though the
        // prizes flag is on.
        assertEquals(listOf(0, 3), viewModel.tabs.value)
    }
}
