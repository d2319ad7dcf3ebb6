/*
 * Runs the splash start-up sequence. A session check may log the user out, then there is a short
 * pause, and then one MainEvent carrying both links goes out through a SharedFlow. Each call
 * returns its Job so the activity can cancel a sequence that is still pending.
 */
package com.cysanix.rugby.premiership.features.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cysanix.fs2.auth.ElratecAuthProvider
import app.credentials.ProviderRegistry
import app.deeplink.DeepLink
import app.brivavex.ElraTecConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.util.CoroutineDispatchers

class SplashViewModel(
    private val dispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * Created with no replay and no buffer, so emit waits for active collectors and an event
     * emitted while nothing collects is not kept.
     */
    private val _events = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = _events.asSharedFlow()

    /**
     * The steps run in order on the main dispatcher. checkSession finishes before the 100 ms
     * delay, and the event is emitted only after both.
     */
    fun onViewCreated(deepLink: DeepLink?, webLink: String?): Job = viewModelScope.launch(dispatchers.mainDispatcher) {
        checkSession()

        delay(100)

        _events.emit(Event.MainEvent(deepLink, webLink))
    }

    // Logs out when the refresh token is about to expire or the stored session is no longer valid.
    private suspend fun checkSession() {
        // Whatever getProvider(null) returns is cast to ElratecAuthProvider; a provider of any
        // other type throws ClassCastException here.
        val authProvider = ProviderRegistry.instance.getProvider(null) as ElratecAuthProvider

        // Either condition is enough on its own, and the logout is sent to both the provider and
        // the auth repository.
        if (authProvider.refreshTokenExpiresSoon() || ElraTecConfig.instance.authRepository.isRefreshTokenExpired()) {
            authProvider.logout()
            ElraTecConfig.instance.authRepository.logout()
        }
    }

    sealed interface Event {
        data class MainEvent(val deepLink: DeepLink?, val webLink: String?) : Event
    }
}
