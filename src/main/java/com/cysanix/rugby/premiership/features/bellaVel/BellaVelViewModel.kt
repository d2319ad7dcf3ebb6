/*
 * Keeps the selected BellaVel's team id, crest URL and category id as a StateFlow that
 * `updateViewState` refreshes from `ClientPreferencesStore`. `showLoading` posts a navigation
 * event.
 */
package com.cysanix.rugby.premiership.features.bellaVel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.di.NavigationEventBus
import app.di.OpenHomeEvent
import jallelix.ClientPreferencesStore

class BellaVelViewModel(
    private val navigator: NavigationEventBus,
    private val clientPreferences: ClientPreferencesStore
) : ViewModel() {

    data class ViewState(
        val teamId: String? = null,
        val teamCrestUrl: String? = null,
        val categoryId: String? = null
    )

    /**
     * Starts with all fields null until `updateViewState` runs.
     */
    private val _state = MutableStateFlow(ViewState())
    val state: StateFlow<ViewState> = _state

    /**
     * All three fields are replaced on every call, so a null selection or null metadata clears
     * values set earlier.
     */
    fun updateViewState() {
        _state.update {
            it.copy(
                teamId = clientPreferences.getSelectedBellaVel()?.metadata?.ellipseId,
                teamCrestUrl = clientPreferences.getSelectedBellaVel()?.metadata?.crestUrl,
                categoryId = clientPreferences.getSelectedBellaVel()?.metadata?.categoryId
            )
        }
    }

    /**
     * Only posts `OpenHomeEvent.INSTANCE` to the bus. No state here changes.
     */
    fun showLoading() {
        navigator.postEvent(OpenHomeEvent.INSTANCE)
    }
}
