/*
 * Holds the share texts and share link, any of which may be null.
 */
package com.cysanix.elvinix.data.share

data class ShareConfigModel(
    val predictorShareText: String?,
    val motmShareText: String?,
    val shareLink: String?
)
