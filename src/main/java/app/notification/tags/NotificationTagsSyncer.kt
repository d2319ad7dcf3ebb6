/*
 * Pushes device tags to TagsManager: five fixed alert tags set to true, and profile tags taken
 * from the stored club and age-range selections. syncTags launches the alert sync in a coroutine
 * and then builds the profile tags synchronously. The two updates are therefore not ordered
 * relative to each other. The launch runs on the default dispatcher with the CoroutineErrors
 * handler, while the tag lookup itself runs on the IO dispatcher.
 */
package app.notification.tags

import app.errors.CoroutineErrors
import app.tags.TagsMediator
import app.util.CoroutineDispatchers
import jallelix.ClientPreferencesStore
import com.cysanix.notification.tags.core.TagsManager
import com.cysanix.notification.tags.core.data.models.DeviceTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationTagsSyncer(
    private val clientPreferences: ClientPreferencesStore,
    private val tagsMediator: TagsMediator,
    private val dispatchers: CoroutineDispatchers
) {
    /**
     * The SupervisorJob keeps a failure in one launch from cancelling the scope for later syncTags
     * calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.getMainDispatcher())

    fun syncTags() {
        syncAlertTags()
        buildProfileTags()
    }

    private fun buildProfileTags() {
        val tags = mutableListOf<DeviceTag>()
        // Each tag is added only when its whole value chain is non-null, so the list can be empty,
        // and updateTags is still called with it.
        clientPreferences.getSelectedBellaVel()?.metadata?.ellipseId?.let {
            tags.add(DeviceTag(key = "club", value = it, null))
        }
        clientPreferences.getSelectedAgeRange()?.value?.let {
            tags.add(DeviceTag(key = "age", value = it, null))
        }

        TagsManager.updateTags(tags = tags)
    }

    private fun syncAlertTags() {
        val alertTagNames = listOf(
            "kickOffRUAlert",
            "stateRUAlert",
            "tryRUAlert",
            "penaltyRUAlert",
            "dropGoalRUAlert"
        )

        val tagsToSync = alertTagNames.map { DeviceTag(key = it, value = true, null) }
        scope.launch(dispatchers.getDefaultDispatcher() + CoroutineErrors.getHandler()) {
            val tags = withContext(dispatchers.getIoDispatcher()) {
                // first() takes a single snapshot of the observed tags instead of collecting
                // further updates.
                tagsMediator.observeTags().first()
            }

            // Only the first alert name is looked up: a matching tag is taken to mean that all
            // five alert tags are present, so none are sent again.
            if (tags.find { it.name == tagsToSync.first().name } != null) {
                // Alert tags already synced
                return@launch
            }

            TagsManager.updateTags(tags = tagsToSync)
        }
    }
}
