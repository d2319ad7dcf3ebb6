/*
 * Tests NotificationsViewModel over in-memory tag storage and real coroutine dispatchers, so the
 * list fills and updates off the test thread. Tags are seeded with runBlocking before the view
 * model is built. checked() polls until the checked tag names match the expected list. The test
 * seeds one checked alert and one non-alert tag, checks the ten-item list, toggles two alerts and
 * confirms both the list and the store.
 */
package com.cysanix.rugby.premiership.features.notifications

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.tags.inMemoryTags
import app.util.CoroutineDispatchers
import com.cysanix.notification.tags.core.data.models.DeviceTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The alert list shows the stored alert tags, and a toggle stores its tag. */
@RunWith(RobolectricTestRunner::class)
class NotificationsViewModelTest {
    private val tags = inMemoryTags(ApplicationProvider.getApplicationContext())
    /**
     * Real Default, Main and IO dispatchers mean updates arrive asynchronously, which is why
     * checked() polls.
     */
    private val dispatchers = CoroutineDispatchers(Dispatchers.Default, Dispatchers.Main, Dispatchers.IO, Dispatchers.Unconfined)

    /** The checked alerts once they read [expected] (the list is filled and updated asynchronously). */
    private fun checked(vm: NotificationsViewModel, expected: List<String>): List<String> {
        // Up to 200 passes of idling the looper, reading the checked names and sleeping 10 ms; it
        // returns as soon as they equal expected, or else the last list seen, so assertEquals
        // shows the actual list.
        var current: List<String> = emptyList()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            current = vm.viewState.value!!.items.filter { it.isChecked }.map { it.tagName }
            if (current == expected) return current
            Thread.sleep(10)
        }
        return current
    }

    @Test
    fun listsTheTenAlertsCheckedAsStoredAndStoresAToggle() {
        // "club" holds the string "7", not an alert flag, so only tryRUAlert should come out
        // checked.
        runBlocking { tags.saveTags(listOf(DeviceTag("tryRUAlert", true), DeviceTag("club", "7"))) }
        val vm = NotificationsViewModel(tags, dispatchers)

        assertEquals(listOf("tryRUAlert"), checked(vm, listOf("tryRUAlert")))
        assertEquals(10, vm.viewState.value!!.items.size)
        // The view model fixes the order of the ten alerts, with lineUpRUAlert first.
        assertEquals("lineUpRUAlert", vm.viewState.value!!.items.first().tagName)

        vm.updateTag("kickOffRUAlert", true)
        // One alert is turned on and the other off, so exactly one checked alert must remain.
        vm.updateTag("tryRUAlert", false)

        assertEquals(listOf("kickOffRUAlert"), checked(vm, listOf("kickOffRUAlert")))
        // Reads the store itself to confirm the toggle was saved with value true.
        assertEquals(true, runBlocking { tags.observeTags().first() }.single { it.name == "kickOffRUAlert" }.value)
    }
}
