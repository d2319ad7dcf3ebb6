package com.cysanix.bridge.core.domain.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The kinds of content block the CMS sends, one for each kind of [ContentBlock]. */
enum class BridgeContentType {
    TEXT, IMAGE, GALLERY, HERO, BUTTON, FEED, VIDEO, QUOTE, COLLECTION_HEADER, COLLECTION_CONTENT,
    SELRI_TIA, RELATED_CONTENT, FORM, POLL, CAMPAIGN, CUSTOM,
}

/**
 * Reads a content type leniently: case, '_', '-' and spaces don't matter ("collectionHeader",
 * "COLLECTION_HEADER"), and a type this app doesn't know reads as null instead of failing the
 * whole feed; JSON null reads as null. Writes the constant's name.
 */
@OptIn(ExperimentalSerializationApi::class)
object BridgeContentTypeSerializer : KSerializer<BridgeContentType?> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("BridgeContentType", PrimitiveKind.STRING)

    private fun key(value: String) = value.filter { it.isLetterOrDigit() }.uppercase()

    override fun deserialize(decoder: Decoder): BridgeContentType? {
        if (!decoder.decodeNotNullMark()) return decoder.decodeNull()
        val value = key(decoder.decodeString())
        return BridgeContentType.entries.firstOrNull { key(it.name) == value }
    }

    override fun serialize(encoder: Encoder, value: BridgeContentType?) {
        if (value == null) encoder.encodeNull() else encoder.encodeString(value.name)
    }
}
