package com.cysanix.rugby.premiership.common

import app.bridge2.BridgeRegistry
import app.brivavex.ElraTecConfig
import app.credentials.ProviderRegistry
import app.di.BaseApplication
import app.util.CoroutineDispatchers
import com.cysanix.fs2.auth.ElratecAuthProvider
import com.cysanix.rugby.premiership.R
import profile.ProfileModule

/**
 * The application. BaseApplication.onCreate builds the DI graph, which hands in [dispatchers]; the
 * modules that the graph's providers read (the auth registry, the CMS registry and the profile module) are started
 * here, before any screen asks for them.
 */
class App : BaseApplication() {
    lateinit var dispatchers: CoroutineDispatchers

    override fun onCreate() {
        super.onCreate()
        // Mask 8|16|32|64: the device language and the registration fields' current values.
        ElraTecConfig.initializeWithDefaults(ElraTecConfig.instance, this, false, true, null, null, null, null, 120, null)
        ProviderRegistry.instance.init(this, dispatchers)
        val authProvider = ElratecAuthProvider.create(this, getString(R.string.elratec_client_id), dispatchers)
        ProviderRegistry.instance.setDefaultProvider(authProvider)
        val tokenHandler: suspend () -> String? = { authProvider.getAuthOrAnonToken() }
        BridgeRegistry.initialize(filesDir, tokenHandler, dispatchers, false, null)
        @Suppress("UNCHECKED_CAST")
        ProfileModule.INSTANCE.configure(getString(R.string.elratec_client_id), tokenHandler as (Any?) -> Any?, dispatchers, false)
    }
}
