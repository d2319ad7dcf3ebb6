package app.ui.attrs

import app.util.DeviceIdProvider
import com.cysanix.rugby.premiership.R
import app.brivavex.ElraTecConfig as SdkConfig
import app.config3.ElraTecConfig as ClientConfig

/**
 * The predictor screens' client settings (client id, crest and player image URL formats), built from
 * the app's resources on first use; app.brivavex.ElraTecConfig.initialize must have run before.
 */
object ElraTecConfig {
    val config: ClientConfig by lazy {
        val context = SdkConfig.getAppContext()
        val clientId = SdkConfig.instance.clientId
        ClientConfig(
            clientId,
            clientId,
            context.getString(R.string.elratec_crest_url_format),
            context.getString(R.string.elratec_player_image_url_format),
            context.resources.getBoolean(R.bool.elratec_uses_app_login),
            context.resources.getBoolean(R.bool.elratec_show_contact_preferences),
            context.resources.getBoolean(R.bool.elratec_require_country_on_sign_up),
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "",
            DeviceIdProvider.instance.getDeviceId(context.filesDir)
        )
    }

    @JvmStatic
    fun config(): ClientConfig = config

    /** Same as [config], under the name the predictor home screen reads. */
    val clientConfig: ClientConfig
        get() = config

    @JvmStatic
    fun get(): ClientConfig = config

    /** The injector of the ElraTec activities and pages. */
    val appComponent: ElraTecComponent get() = ElraTecComponent

    /** The injector of the ElraTec activities. */
    @JvmStatic
    fun component(): ElraTecComponent = ElraTecComponent

    /** Same as [component()], as a property. */
    val component: ElraTecComponent
        get() = ElraTecComponent
}
