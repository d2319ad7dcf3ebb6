package com.cysanix.fs.predictor.data.network.model

import kotlinx.serialization.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A predictor question as the API sends it. The validity dates come as ISO-8601 UTC text and are
 * parsed on demand; text that doesn't match throws ParseException.
 */
@Serializable
data class QuestionNetworkModel(
    val id: String,
    val sourceId: String? = null,
    val label: String? = null,
    val active: Boolean? = null,
    val validFrom: String,
    val validTo: String,
    val type: String,
    val homeSide: TeamNetworkModel? = null,
    val awaySide: TeamNetworkModel? = null,
    val options: List<QuestionOptionNetworkModel> = emptyList(),
    val correctAnswer: String? = null,
) {
    @Throws(ParseException::class)
    fun getValidFromDate(): Date = parse(validFrom)

    @Throws(ParseException::class)
    fun getValidToDate(): Date = parse(validTo)

    private fun parse(text: String): Date {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
        return dateFormat.parse(text)!!
    }
}
