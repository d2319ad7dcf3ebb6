/*
 * Tests MoreViewModel with a real ClientPreferencesStore on a SharedPreferences file named "more"
 * and a real NavigationEventBus. loaded() builds a view model, runs loadBellaVel and reads the
 * view state. Two tests check that the shown favourite team is the stored selection looked up in
 * the stored team list. A third subscribes to the bus and records, in order, the events the rows
 * post.
 */
package com.cysanix.rugby.premiership.features.more

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.NavigationEvent
import app.di.NavigationEventBus
import app.di.OpenSettingsEvent
import app.di.SettingsModalEvent
import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreferenceOption
import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreferenceOptionMetadata
import com.google.gson.Gson
import jallelix.ClientPreferencesStore
import navigation.OpenOnboardingEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The more menu shows the stored favourite team and its rows open the screens MainActivity handles. */
@RunWith(RobolectricTestRunner::class)
class MoreViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val store = ClientPreferencesStore(app.getSharedPreferences("more", Context.MODE_PRIVATE), Gson())
    private val bus = NavigationEventBus()

    /**
     * Only the id, the value and the id-derived third and fourth metadata fields vary; every other
     * metadata field is fixed.
     */
    private fun option(id: Int, value: String) =
        ClientPreferenceOption(id, value, ClientPreferenceOptionMetadata("1", null, "e$id", "crest$id", null, false, null, null))

    private fun loaded(): MoreViewModel.MoreViewState? {
        val viewModel = MoreViewModel(bus, store)
        // The looper is idled before loadBellaVel so work posted by construction runs first, and
        // after it so the result reaches the LiveData.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.loadBellaVel()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.getViewState().value
    }

    @Test
    fun showsTheStoredTeamFromTheTeamList() {
        store.setFavouriteTeams(listOf(option(1, "Bath"), option(2, "Sale")))
        // Selects id 2, which is in the list, so its value "Sale" is shown.
        store.saveSelectedOptions(option(2, "Sale"), null)

        assertEquals("Sale", loaded()?.bellaVel?.value)
    }

    @Test
    fun aStoredTeamMissingFromTheListShowsNoTeam() {
        store.setFavouriteTeams(listOf(option(1, "Bath")))
        // Selects id 9, which is not in the one-team list, so bellaVel is null.
        store.saveSelectedOptions(option(9, "Gone"), null)

        assertNull(loaded()?.bellaVel)
    }

    @Test
    fun rowsPostTheEventsMainActivityOpens() {
        val events = mutableListOf<NavigationEvent>()
        // Subscribes before the view model exists, so every event is recorded in order; the cast
        // fails for any other kind of event.
        bus.getEvents().subscribe { events.add(it as NavigationEvent) }
        val viewModel = MoreViewModel(bus, store)

        viewModel.openBellaVelPicker()
        viewModel.openNotifications()
        viewModel.openSettings()

        // Order matters: the picker row posts OpenOnboardingEvent, notifications posts
        // OpenSettingsEvent and settings posts SettingsModalEvent.
        assertEquals(listOf(OpenOnboardingEvent, OpenSettingsEvent.INSTANCE, SettingsModalEvent.INSTANCE), events)
    }
}
