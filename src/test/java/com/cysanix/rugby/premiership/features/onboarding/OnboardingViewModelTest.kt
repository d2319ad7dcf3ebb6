/*
 * Tests OnboardingViewModel with a real ClientPreferencesStore and Retrofit-built services. Rx
 * work runs on trampoline schedulers and LiveData updates run inline, so each call's state can be
 * read right after it returns. Options are seeded into the store, and loadOptions builds the team
 * grid and age list from them. savePreferences reports the first missing choice.
 */
package com.cysanix.rugby.premiership.features.onboarding

import android.content.Context
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.test.core.app.ApplicationProvider
import app.util.CoroutineDispatchers
import com.cysanix.fs2.auth.AuthService
import com.cysanix.fs2.auth.ElratecAuthProvider
import com.cysanix.fs2.auth.social.SocialLoginService
import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreferenceOption
import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreferenceOptionMetadata
import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import jallelix.ClientPreferencesApi
import jallelix.ClientPreferencesStore
import kotlinx.coroutines.Dispatchers
import network.NetworkConfig
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/** The team grid and age list come from the stored options; saving needs a team choice and an age. */
@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelTest {
    private lateinit var store: ClientPreferencesStore

    /**
     * The order string is the first metadata field and hidden the sixth; the value is "v" plus the
     * id.
     */
    private fun option(id: Int, order: String, hidden: Boolean = false) =
        ClientPreferenceOption(id, "v$id", ClientPreferenceOptionMetadata(order, null, "e$id", null, null, hidden, null, null))

    @Before
    fun setUp() {
        // Runs disk-IO and main-thread tasks at once and reports the main thread, so LiveData
        // setValue and postValue take effect before the call returns.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        val app = ApplicationProvider.getApplicationContext<Context>()
        store = ClientPreferencesStore(app.getSharedPreferences("onboarding", Context.MODE_PRIVATE), Gson())
    }

    private fun viewModel(): OnboardingViewModel {
        val d = Dispatchers.Unconfined
        // The three services are built from one Retrofit, using NetworkConfig's converter factory.
        val retrofit = Retrofit.Builder().baseUrl("https://prefs.example/").client(OkHttpClient())
            .addConverterFactory(NetworkConfig.converterFactory()).build()
        val auth = ElratecAuthProvider(retrofit.create(AuthService::class.java),
            retrofit.create(SocialLoginService::class.java), "client-1", "device-1", CoroutineDispatchers(d, d, d, d))
        // The trampoline schedulers run the Rx work on the calling thread, so liveState is already
        // set when each call returns.
        return OnboardingViewModel(store, auth, retrofit.create(ClientPreferencesApi::class.java),
            Schedulers.trampoline(), Schedulers.trampoline())
    }

    @Test
    fun loadOptionsHidesHiddenTeamsAddsNoTeamLastAndSortsAges() {
        // Team 2 is hidden and so dropped, and NO_TEAM is appended after the rest, giving "1",
        // "3", "NO_TEAM".
        store.setFavouriteTeams(listOf(option(1, "1"), option(2, "2", hidden = true), option(3, "3")))
        // The ages are stored as 12 then 11, with orders "2" and "1", and must come back as 11,
        // 12.
        store.setAgeRanges(listOf(option(12, "2"), option(11, "1")))
        val vm = viewModel()

        vm.loadOptions()

        val state = vm.liveState.value!!
        assertEquals(listOf("1", "3", "NO_TEAM"), state.favouriteTeams!!.map { (it as BellaVelAdapter.TeamItem).id })
        assertEquals(listOf(11, 12), state.ageRanges!!.map { (it as ClientPreferenceOption).id })
    }

    @Test
    fun loadOptionsWithoutAgesRaisesTheOptionsError() {
        // No age ranges are stored, so loading must fail as a whole.
        store.setFavouriteTeams(listOf(option(1, "1")))
        val vm = viewModel()

        vm.loadOptions()

        assertNotNull(vm.liveState.value!!.bellaVelError)
        // Teams are not published when the ages are missing.
        assertNull(vm.liveState.value!!.favouriteTeams)
    }

    @Test
    fun savingAsksForATeamFirstThenForAnAge() {
        val vm = viewModel()

        vm.savePreferences(false)
        // With nothing chosen, only the team error is set; the age is not checked yet.
        assertNotNull(vm.liveState.value!!.noTeamSelectedError)
        assertNull(vm.liveState.value!!.noAgeSelectedError)

        // Choosing "no team" counts as a choice, so the age is asked for next.
        vm.setTeamOption(null)
        vm.savePreferences(false)
        assertNotNull(vm.liveState.value!!.noAgeSelectedError)
    }
}
