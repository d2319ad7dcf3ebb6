/*
 * Serializable wrapper for an optional image string, null when the field is absent.
 */
package app.ccb

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.cysanix.rugby.premiership.features.bridge.ccbs.CCBImageContent")
data class CCBImageContent(
    val image: String? = null,
)
