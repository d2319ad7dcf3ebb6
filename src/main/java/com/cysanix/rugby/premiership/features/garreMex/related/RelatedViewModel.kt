/*
 * View model that seeds a private LiveData with a default ColorRes as soon as it is constructed.
 */
package com.cysanix.rugby.premiership.features.garreMex.related

import androidx.lifecycle.MutableLiveData
import bridge.BridgeDataSource
import garremex.ColorRes
import app.di.NavigationEventBus
import io.reactivex.Scheduler
import app.util.DisposableViewModel

class RelatedViewModel(
    private val navigator: NavigationEventBus,
    private val clientId: String,
    private val io: Scheduler,
    private val ui: Scheduler,
    private val bridgeDataSource: BridgeDataSource
) : DisposableViewModel() {

    private val viewState = MutableLiveData<ColorRes>()

    init {
        // postValue delivers the value on the main thread later, so the default ColorRes is not
        // readable synchronously right after construction.
        viewState.postValue(ColorRes())
    }

}
