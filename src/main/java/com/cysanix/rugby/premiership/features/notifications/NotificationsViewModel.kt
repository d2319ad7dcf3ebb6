/*
 * Turns the saved device tags into a fixed list of ten alert toggles and writes toggle changes
 * back as tags. At construction it subscribes to TagsMediator.observeTags for the life of
 * viewModelScope. It maps each emission onto ALERT_TYPES on the IO dispatcher, then publishes the
 * result through LiveData on the main dispatcher. updateTag saves a single tag on IO and never
 * touches the view state, so a toggle's new value shows only when observeTags emits again.
 */
package com.cysanix.rugby.premiership.features.notifications

import alerts.NotificationStringIds
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cysanix.notification.tags.core.data.models.DeviceTag
import app.errors.CoroutineErrors
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.notification.tags.NotificationItem
import app.tags.TagsMediator
import app.util.CoroutineDispatchers

class NotificationsViewModel(
    private val tagsMediator: TagsMediator,
    private val dispatchers: CoroutineDispatchers
): ViewModel() {

    companion object {

        /**
         * Defines the display order of the toggles. Each tag name must match the name of the saved
         * tag it mirrors, and every entry starts unchecked.
         */
        private val ALERT_TYPES = listOf(
            NotificationItem(NotificationStringIds.lineUpRUAlert, "lineUpRUAlert", false),
            NotificationItem(NotificationStringIds.kickOffRUAlert, "kickOffRUAlert", false),
            NotificationItem(NotificationStringIds.stateRUAlert, "stateRUAlert", false),
            NotificationItem(NotificationStringIds.tryRUAlert, "tryRUAlert", false),
            NotificationItem(NotificationStringIds.conversionRUAlert, "conversionRUAlert", false),
            NotificationItem(NotificationStringIds.penaltyTryRUAlert, "penaltyTryRUAlert", false),
            NotificationItem(NotificationStringIds.penaltyRUAlert, "penaltyRUAlert", false),
            NotificationItem(NotificationStringIds.dropGoalRUAlert, "dropGoalRUAlert", false),
            NotificationItem(NotificationStringIds.bookingRUAlert, "bookingRUAlert", false),
            NotificationItem(NotificationStringIds.substitutionRUAlert, "substitutionRUAlert", false)
        )

    }

    data class ViewState(val items: List<NotificationItem> = listOf())

    /**
     * Starts with an empty item list, so the value is never null and currentViewState can rely on
     * it from construction on.
     */
    private val mutableViewState = MutableLiveData(ViewState())
    val viewState: LiveData<ViewState> = mutableViewState

    init {
        tagsMediator.observeTags()
            .map { savedTags ->
                // An alert is checked only when its saved tag is enabled
                ALERT_TYPES.map { alert ->
                    val tag = savedTags.find { it.name == alert.tagName }
                    // For example, a saved tag tryRUAlert with value true gives a checked item. A
                    // missing tag, or a value that is not a Boolean such as the string "true",
                    // gives false. If names are duplicated, find uses the first match.
                    alert.copy(alert.text, alert.tagName, tag?.value as? Boolean ?: false)
                }
            }
            .flowOn(dispatchers.ioDispatcher + CoroutineErrors.getHandler())
            .onEach {
                // Setting LiveData.value is only allowed on the main thread, so the update
                // switches to the main dispatcher first.
                withContext(dispatchers.mainDispatcher) {
                    mutableViewState.value = currentViewState.copy(
                        items = it
                    )
                }
            }.launchIn(viewModelScope)
    }

    fun updateTag(tagName: String, checked: Boolean) {
        val tags = listOf(DeviceTag(tagName, checked))
        // The save runs without waiting for a result and is cancelled along with viewModelScope
        // when the view model is cleared.
        viewModelScope.launch(dispatchers.ioDispatcher + CoroutineErrors.getHandler()) {
            tagsMediator.saveTags(tags)
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException on null; the initial ViewState keeps this
     * from happening.
     */
    private val currentViewState get() = requireNotNull(viewState.value)

}
