package com.cysanix.rugby.premiership.features.garreMex.related

import androidx.lifecycle.MutableLiveData
import bridge.BridgeDataSource
import garremex.ColorRes
import app.di.NavigationEventBus
import ur.o_2
import app.util.DisposableViewModel

/**
 * The io and ui dependencies are injected but not read anywhere in this class.
 */
class RelatedViewModel(
    private val navigator: NavigationEventBus,
    private val clientId: String,
    private val io: o_2,
    private val ui: o_2,
    private val bridgeDataSource: BridgeDataSource
) : DisposableViewModel() {

    private val viewState = MutableLiveData<ColorRes>()

    /**
     * A default ColorRes is handed to viewState once, at construction; nothing else here touches
     * it.
     */
    init {
        viewState.n(ColorRes())
    }

}
