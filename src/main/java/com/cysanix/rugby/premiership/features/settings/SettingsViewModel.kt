/*
 * Exposes a login flag as view state, turns settings actions into navigation events, and runs the
 * logout steps. The init block collects the auth provider's login flow for the life of the view
 * model and writes each value to the state on the main dispatcher. Every action except logout
 * posts exactly one event to the navigation bus and returns at once. logout runs on a coroutine,
 * calls the provider and then the repository in sequence, and clears cookies afterwards.
 */
package com.cysanix.rugby.premiership.features.settings

import androidx.lifecycle.viewModelScope
import app.error.AuthRepository
import jallelix.ClientPreferencesStore
import com.cysanix.fs2.auth.ElratecAuthProvider
import app.cookies.clearCookies
import app.errors.CoroutineErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.di.ClearStackEvent
import app.di.NavigationEventBus
import app.di.OpenHomeEvent
import app.di.OpenProfileEvent
import app.di.OpenSearchEvent
import app.di.ReloadEvent
import app.di.RoundNavigationEvent
import app.di.ShowLoadingEvent
import navigation.SignInOptions
import app.di.SignInScreenEvent
import app.util.CoroutineDispatchers
import app.util.DisposableViewModel
import androidx.annotation.StringRes
import app.di.OpenSettingsEvent
import app.di.WebScreenEvent
import app.resources.ColorIds
import navigation.AccountEvent

class SettingsViewModel(
    private val navigator: NavigationEventBus,
    private val authRepository: AuthRepository,
    private val fsAuthProvider: ElratecAuthProvider,
    private val dispatchers: CoroutineDispatchers,
    private val clientPreferences: ClientPreferencesStore,
) :
    DisposableViewModel() {

    private val mutableState = MutableStateFlow(ViewState())

    val state: StateFlow<ViewState> = mutableState.asStateFlow()

    init {
        // Mirror the login state into the view state on the main dispatcher.
        viewModelScope.launch(dispatchers.defaultDispatcher + CoroutineErrors.getHandler()) {
            // The collection lasts until viewModelScope is cancelled. An exception from the flow
            // goes to the CoroutineErrors handler and ends the collection, so isLoggedIn then
            // stops updating.
            fsAuthProvider.isLoggedInFlow().collect { isLoggedIn ->
                withContext(dispatchers.mainDispatcher) {
                    mutableState.update {
                        it.copy(isLoggedIn = isLoggedIn)
                    }
                }
            }
        }
    }

    fun reload() {
        navigator.postEvent(ReloadEvent.INSTANCE)
    }

    fun onBellaVelClick() {
        // The safe call sends two cases to the home branch: no stored selection at all, and a
        // selection whose id is null.
        if (clientPreferences.getSelectedBellaVel()?.id == null) {
            navigator.postEvent(OpenHomeEvent.INSTANCE)
        } else {
            navigator.postEvent(ShowLoadingEvent.INSTANCE)
        }
    }

    fun openSearch() {
        navigator.postEvent(OpenSearchEvent.INSTANCE)
    }

    fun clearStack() {
        navigator.postEvent(ClearStackEvent.INSTANCE)
    }

    fun openProfile() {
        navigator.postEvent(OpenProfileEvent.INSTANCE)
    }

    fun signIn() {
        navigator.postEvent(SignInScreenEvent(SignInOptions()))
    }

    fun openFixture(roundIndex: Int, fixtureIndex: Int) {
        navigator.postEvent(RoundNavigationEvent(roundIndex, fixtureIndex, true))
    }

    fun logout() {
        // The steps run strictly in order: provider logout, then repository logout on the main
        // dispatcher, then clearCookies back on the default dispatcher. An exception from
        // fsAuthProvider.logout skips the remaining steps.
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            fsAuthProvider.logout()
            withContext(dispatchers.mainDispatcher) {
                authRepository.logout()
            }
            clearCookies()
        }
    }

    fun openMyAccount() {
        navigator.postEvent(AccountEvent)
    }

    fun openNotifications() {
        navigator.postEvent(OpenSettingsEvent.INSTANCE)
    }

    fun openPrivacy() = openLink(ColorIds.privacyTitle, ColorIds.privacyUrl)

    fun openTerms() = openLink(ColorIds.termsTitle, ColorIds.termsUrl)

    fun openHelp() = openLink(ColorIds.helpTitle, ColorIds.helpUrl)

    /** Opens the web page [url] (a string resource), tracked under the settings section. */
    fun openLink(@StringRes title: Int, @StringRes url: Int) {
        navigator.postEvent(WebScreenEvent(url, "Settings", null))
    }

    /**
     * isLoggedIn stays false until the login flow emits its first value.
     */
    data class ViewState(val isLoggedIn: Boolean = false)
}
