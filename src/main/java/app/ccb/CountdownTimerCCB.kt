/*
 * Models a countdown-timer content block decoded from JSON: the outer class carries id and content
 * type and passes its payload to the base block as typed custom content. Content keeps date and
 * time as raw strings, joined into dateTime only when read.
 */
package app.ccb

import com.cysanix.bridge.core.data.models.BridgeApiCustomContentBlock
import com.cysanix.bridge.core.domain.models.BridgeContentType
import com.cysanix.bridge.core.domain.models.BridgeContentTypeSerializer
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The serial name identifies this subtype during polymorphic decoding, and customContentType is
 * the JSON key that carries it.
 */
@OptIn(ExperimentalSerializationApi::class)
@SerialName("650176a2c7df6a0810d8eb83")
@Serializable
@JsonClassDiscriminator("customContentType")
data class CountdownTimerCCB(
    override val id: String,
    @Serializable(with = BridgeContentTypeSerializer::class)
    override val contentType: BridgeContentType?,
    override val customContent: Content
): BridgeApiCustomContentBlock<CountdownTimerCCB.Content>() {

    @Serializable
    @SerialName("com.cysanix.rugby.premiership.features.bridge.ccbs.CountdownTimerCCB.Content")
    data class Content(
        @SerialName("date_string")
        private val dateString: String,
        @SerialName("time_string")
        private val timeString: String,
        @SerialName("image_content")
        val sponsorImageContent: CCBImageContent,
        @SerialName("text_string")
        val text: String,
        @SerialName("cta_content")
        val cta: CCBButtonContent
    ) {

        /**
         * Recomputed on every read: "05/03/2024" and "14:30" give 2024-03-05T14:30, and any
         * malformed string throws DateTimeParseException.
         */
        val dateTime: LocalDateTime
            get() {
                return LocalDate.parse(dateString, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                    .atTime(LocalTime.parse(timeString, DateTimeFormatter.ISO_TIME))
            }
    }
}
