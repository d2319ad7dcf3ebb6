/*
 * Holds sponsor header and footer settings, all nullable and defaulting to null; the header and
 * the footer each also carry an image field suffixed OutsideGBIE.
 */
package com.cysanix.elvinix.data.sponsor

class SponsorModel(
    val headerImage: String? = null,
    val headerImageOutsideGBIE: String? = null,
    val headerLink: String? = null,
    val headerBackgroundColour: String? = null,
    val footerImage: String? = null,
    val footerImageOutsideGBIE: String? = null,
    val footerLink: String? = null,
    val footerDeepLink: String? = null,
    val footerBackgroundColour: String? = null
)
