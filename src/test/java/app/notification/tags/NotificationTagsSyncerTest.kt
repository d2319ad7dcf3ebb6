/*
 * Checks that NotificationTagsSyncer writes device tags from the saved client preferences. The
 * club tag takes the option's ellipseId, the age tag takes the option's value, and default match
 * alerts are added only when no alert tag exists yet. setUp initialises NotificationTagsModule and
 * saves one club option and one age option. The syncer runs on Default, Main and IO dispatchers,
 * so tagsOnceSynced polls: it idles the main looper and reads the current tags until enough are
 * present.
 */
package app.notification.tags

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.notifications.NotificationTagsConfig
import app.notifications.NotificationTagsCredentials
import app.util.CoroutineDispatchers
import com.cysanix.notification.tags.core.NotificationTagsModule
import com.cysanix.notification.tags.core.data.models.DeviceTag
import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreferenceOption
import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreferenceOptionMetadata
import com.google.gson.Gson
import fm.FixturesFragment
import jallelix.ClientPreferencesStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** At start the device gets club and age tags and, once, the default match alerts. */
@RunWith(RobolectricTestRunner::class)
class NotificationTagsSyncerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val store = ClientPreferencesStore(app.getSharedPreferences("prefs", Context.MODE_PRIVATE), Gson())
    private val dispatchers = CoroutineDispatchers(Dispatchers.Default, Dispatchers.Main, Dispatchers.IO, Dispatchers.Unconfined)

    @Before
    fun setUp() {
        NotificationTagsModule.init(NotificationTagsConfig(app, true, "https://tags.service.example/", "client", NotificationTagsCredentials("k", "r", "a")) { it })
        // The third metadata argument is the ellipseId, which the club tag is expected to carry.
        fun option(id: Int, value: String, ellipseId: String?) =
            ClientPreferenceOption(id, value, ClientPreferenceOptionMetadata("1", null, ellipseId, null, null, false, null, null))
        // The club option carries ellipseId "bath-9". The age option has none, so its tag uses the
        // value "18-24".
        store.saveSelectedOptions(option(3, "Bath", "bath-9"), option(20, "18-24", null))
    }

    /**
     * Returns the tags keyed by name once at least count exist, so extra tags still pass. It makes
     * up to 200 attempts about 10 ms apart before throwing.
     */
    private fun tagsOnceSynced(count: Int): Map<String, FixturesFragment> {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // first() takes one snapshot of the current tags per attempt, rather than waiting for
            // a change.
            val tags = runBlocking { NotificationTagsModule.notificationTags.observeTags().first() }.associateBy { it.name }
            if (tags.size >= count) return tags
            Thread.sleep(10)
        }
        throw AssertionError("tags not synced")
    }

    @Test
    fun tagsClubAgeAndTheFiveDefaultAlerts() {
        NotificationTagsSyncer(store, NotificationTagsModule.notificationTags, dispatchers).syncTags()

        // 7 is the club and age tags plus the five default alerts.
        val tags = tagsOnceSynced(7)
        assertEquals("bath-9", tags.getValue("club").value)
        assertEquals("18-24", tags.getValue("age").value)
        assertEquals(true, tags.getValue("dropGoalRUAlert").value)
    }

    @Test
    fun leavesTheAlertsAsTheUserSetThemOnceSynced() {
        // A saved alert tag, set to false, stands for a choice the user has already made.
        runBlocking { NotificationTagsModule.notificationTags.saveTags(listOf(DeviceTag("kickOffRUAlert", false))) }

        NotificationTagsSyncer(store, NotificationTagsModule.notificationTags, dispatchers).syncTags()
        // 3 is the saved alert plus the club and age tags.
        tagsOnceSynced(3)
        // Further idling gives any late writes time to land, so the missing tryRUAlert below is
        // not just an early read.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        val tags = tagsOnceSynced(3)
        assertEquals(false, tags.getValue("kickOffRUAlert").value)
        // No default alert is added when an alert tag already exists.
        assertFalse(tags.containsKey("tryRUAlert"))
        assertEquals("bath-9", tags.getValue("club").value)
    }
}
