/*
 * Holds the user's onboarding choices of age range and team, seeded from ClientPreferencesStore,
 * and publishes them to the screen as an OnboardingViewState through liveState. loadOptions fills
 * the state with the visible teams plus a no-team entry and the age ranges sorted by metadata
 * order. setAgeOption and setTeamOption record the user's picks. savePreferences checks both picks
 * and sends the selected option ids with an auth or anonymous token. Only after the server accepts
 * them does it store the picks locally, tag the device, track events and tell the screen to close.
 * Validation failures and errors reach the UI as UIEvent fields of the state.
 */
package com.cysanix.rugby.premiership.features.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.events.UIEvent
import app.tracker.TrackerHolder
import app.util.DisposableViewModel
import jallelix.ClientPreferencesApi
import jallelix.ClientPreferencesStore
import com.cysanix.fs2.auth.ElratecAuthProvider
import com.cysanix.notification.tags.core.DeviceTagManager
import com.cysanix.notification.tags.core.data.models.DeviceTag
import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreferenceOption
import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreferencesRequestBody
import com.cysanix.tracker2.models.TrackingEvent
import kotlinx.coroutines.rx2.rxSingle
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Scheduler
import timber.log.Timber

class OnboardingViewModel(
    private val clientPreferences: ClientPreferencesStore,
    private val fsAuthProvider: ElratecAuthProvider,
    private val clientPreferencesService: ClientPreferencesApi,
    private val io: Scheduler,
    private val ui: Scheduler
) : DisposableViewModel() {
    /**
     * Every later update is state.value?.copy(...) on the current value, so the init block must
     * set the first value. Each copy keeps any fields it does not name.
     */
    private val state: MutableLiveData<OnboardingViewState> = MutableLiveData()
    val liveState: LiveData<OnboardingViewState>
        get() = state

    private var ageOption: ClientPreferenceOption?
    private var teamOption: ClientPreferenceOption?

    // we need to be able to tell if the user has actually set a team option or not
    private var hasTeamPreference: Boolean

    init {
        ageOption = clientPreferences.getSelectedAgeRange()
        teamOption = clientPreferences.getSelectedBellaVel()
        // A stored team counts as a preference. A user with no stored team must go through
        // setTeamOption before saving, even if they pass null to choose no team.
        hasTeamPreference = teamOption != null

        state.value = OnboardingViewState(
            selectedAge = ageOption?.value,
            selectedTeam = teamOption?.id?.toString()
        )
    }

    private fun sendAgeTrackingEvents(isUpdated: Boolean) {
        val ageTrackingEvent = TrackingEvent.Structured(
            subjectId = "user_age",
            verb = if (isUpdated) "update_age_bracket" else "select_age_bracket",
            objectId = ageOption?.value.toString()
        )
        TrackerHolder.INSTANCE.trackingEventBus.track(ageTrackingEvent)
    }

    private fun sendTeamTrackingEvents(isUpdated: Boolean) {
        val teamTrackingEvent = TrackingEvent.Structured(
            subjectId = "favourite_team",
            verb = if (isUpdated) "update_favorite_team" else "select_favourite_team",
            objectId = teamOption?.value.toString(),
            objectName = teamOption?.id.toString()
        )
        TrackerHolder.INSTANCE.trackingEventBus.track(teamTrackingEvent)
    }

    fun loadOptions() {
        val favouriteAdapterTeams = clientPreferences.getFavouriteTeams()
            .filter { !it.metadata.hidden }
            .map { BellaVelAdapter.TeamItem.BellaVel(it) }
            .toMutableList<BellaVelAdapter.TeamItem>()

        // NoTeam is appended after the filtered teams, so it is always the last entry in the list.
        favouriteAdapterTeams.add(BellaVelAdapter.TeamItem.NoTeam())

        val sortedAgeOptions = clientPreferences.getAgeRanges().sortedWith(OptionOrderComparator())

        // On this early return, any favouriteTeams and ageRanges already in the state are left
        // unchanged.
        if (sortedAgeOptions.isEmpty() || favouriteAdapterTeams.isEmpty()) {
            state.value = state.value?.copy(bellaVelError = UIEvent(Unit))
            return
        }

        state.value = state.value?.copy(
            favouriteTeams = favouriteAdapterTeams,
            ageRanges = sortedAgeOptions
        )
    }

    fun savePreferences(isUpdated: Boolean) {
        // A null teamOption is accepted when hasTeamPreference is true, which means the user
        // picked no team. listOfNotNull then sends only the age id.
        if (teamOption == null && !hasTeamPreference) {
            // user has not selected a team
            state.value = state.value?.copy(noTeamSelectedError = UIEvent(Unit))
        } else if (ageOption == null) {
            // user has not selected an age
            state.value = state.value?.copy(noAgeSelectedError = UIEvent(Unit))
        } else rxSingle { fsAuthProvider.getAuthOrAnonToken()!! }
            .flatMapCompletable { token: String ->
                clientPreferencesService.updateClientPreferences(
                    token,
                    ClientPreferencesRequestBody(
                        selectedOptionIds = listOfNotNull(teamOption?.id, ageOption?.id)
                    )
                )
            }
            .subscribeOn(io)
            .observeOn(ui)
            .subscribeBy(
                {
                    Timber.e(it)
                    state.value = state.value?.copy(error = UIEvent(Unit))
                },
                {
                    // Local saving, device tagging and tracking run only after the request
                    // completes. On error none of them run, and the stored picks keep their old
                    // values.
                    clientPreferences.saveSelectedOptions(teamOption, ageOption)
                    // The age tag falls back to an empty string when ageOption has no value.
                    DeviceTagManager.tag(tags = listOf(DeviceTag(key = "club", value = teamOption?.metadata?.ellipseId.toString()), DeviceTag(key = "age", value = ageOption?.value?: "")))

                    // send tracking events for age and team preferences
                    sendTeamTrackingEvents(isUpdated)
                    sendAgeTrackingEvents(isUpdated)

                    // closeOnboarding is set last, after the preferences are saved and the
                    // tracking events are sent.
                    state.value = state.value?.copy(closeOnboarding = UIEvent(Unit))
                }
            ).addTo(disposables)
    }

    fun setAgeOption(option: ClientPreferenceOption) {
        ageOption = option
        state.value = state.value?.copy(selectedAge = option.value)
    }

    fun setTeamOption(option: ClientPreferenceOption?) {
        teamOption = option
        // The flag is set even for null, which records an explicit no-team choice and lets
        // savePreferences pass its team check.
        hasTeamPreference = true
        state.value = state.value?.copy(selectedTeam = option?.id?.toString())
    }
}
