package app.region

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager

class RegionChecker(private val app: Application) {

    /**
     * Uses network then device country information to determine if this device is currently within UK/IE region
     *
     * If no network country is available, the country of the device locale is used instead.
     *
     * @return boolean, true if the app believes it is being used within a UK/IE region.
     */
    fun isUkOrIrelandRegion(): Boolean {
        val telephonyManager = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        var countryCode = telephonyManager.networkCountryIso
        // An empty network country falls back to the locale's country, which may also be empty and
        // then matches none of the codes.
        if (countryCode.isNullOrEmpty()) {
            countryCode = app.resources.configuration.locale.country
        }

        val countryCodes = listOf(*arrayOf("UK", "GB", "IE"))
        // Uppercasing lets lowercase codes such as "gb" or "ie" match.
        return countryCodes.contains(countryCode.uppercase())
    }
}
