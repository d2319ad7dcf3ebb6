/*
 * Serializable holder for a button's deep link, web link and title, each optional and null when
 * absent.
 */
package app.ccb

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.cysanix.rugby.premiership.features.bridge.ccbs.CCBButtonContent")
data class CCBButtonContent(
    val deepLink: String? = null,
    val link: String? = null,
    val title: String? = null,
)
