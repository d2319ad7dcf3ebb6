package com.cysanix.rugby.premiership.features.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jallelix.ClientPreferencesStore
import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreferenceOption
import app.di.AuthCancelledEvent
import app.di.ExitScreenEvent
import app.di.NavigationEventBus
import app.di.OpenHomeEvent
import app.di.OpenSettingsEvent
import app.di.OpenUrlEvent
import app.di.OverlayModalEvent
import navigation.FinalsEvent
import navigation.OpenOnboardingEvent
import app.di.SettingsModalEvent
import app.di.WebScreenEvent
import app.resources.ColorIds
import app.util.DisposableViewModel

class MoreViewModel(
    private val navigator: NavigationEventBus,
    private val clientPreferences: ClientPreferencesStore
) : DisposableViewModel() {

    private val viewState = MutableLiveData<MoreViewState>()

    /**
     * Starts from an empty state so that loadBellaVel has a current value to copy from.
     */
    init {
        viewState.value = MoreViewState()
    }

    fun getViewState(): LiveData<MoreViewState> = viewState

    fun openAbout() = navigator.postEvent(ExitScreenEvent.INSTANCE)

    /**
     * Does nothing when no team is selected. The stored selection is matched by id against
     * favouriteTeams. If that id is not in the list, bellaVel becomes null and the row falls
     * back to its no-team layout.
     */
    fun loadBellaVel() {
        clientPreferences.getSelectedBellaVel()?.let { selectedBellaVel ->
            viewState.value?.let { viewState.postValue(it.copy(bellaVel = clientPreferences.getFavouriteTeams().find { it.id == selectedBellaVel.id })) }
                ?: viewState.postValue(null)
        }
    }

    fun openBellaVelPicker() = navigator.postEvent(OpenOnboardingEvent)

    fun openFinals() = navigator.postEvent(FinalsEvent)

    fun openShop() = navigator.postEvent(WebScreenEvent(ColorIds.shop, "Shop Gilbert", "menu"))

    fun openNotifications() = navigator.postEvent(OpenSettingsEvent.INSTANCE)

    fun openTeamSelection() = navigator.postEvent(OpenHomeEvent.INSTANCE)

    fun openSettings() = navigator.postEvent(SettingsModalEvent.INSTANCE)

    fun openContactUs() = navigator.postEvent(OverlayModalEvent.INSTANCE)

    fun openTerms() = navigator.postEvent(AuthCancelledEvent.INSTANCE)

    fun openLogin() = navigator.postEvent(OpenUrlEvent(null, false))

    /**
     * A null bellaVel means there is no team to show, which is also the initial state.
     */
    data class MoreViewState(
        val bellaVel: ClientPreferenceOption? = null
    )

}
