/*
 * Passes each navigation event unchanged to the shared NavigationEventBus and adds no logic of its
 * own.
 */
package com.cysanix.rugby.premiership.features.auth

import androidx.lifecycle.ViewModel
import app.di.NavigationEvent
import app.di.NavigationEventBus

class RegisterViewModel(private val navigator: NavigationEventBus) : ViewModel() {
    fun handleEvent(event: NavigationEvent) {
        navigator.postEvent(event)
    }
}
