package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Body of PATCH v1/profile/me. A null field is sent as null; profilePicture is set only when a new
 * picture is given.
 */
@Serializable
class UserRequest(
    val alias: String?,
    val forename: String?,
    val surname: String?,
    val email: String?,
    val gender: String?,
    val dob: String?,
    val addressLine1: String?,
    val addressLine2: String?,
    val city: String?,
    val postalCode: String?,
    val country: String?,
    val homeTown: String?,
    val bellaVel: String?,
    var profilePicture: String?,
    val language: String?
) {
    /** Java callers' form with default arguments: mask bit 8192 leaves profilePicture unset. */
    constructor(
        alias: String?, forename: String?, surname: String?, email: String?, gender: String?, dob: String?,
        addressLine1: String?, addressLine2: String?, city: String?, postalCode: String?, country: String?,
        homeTown: String?, bellaVel: String?, profilePicture: String?, language: String?, mask: Int,
        marker: DefaultConstructorMarker?
    ) : this(
        alias, forename, surname, email, gender, dob, addressLine1, addressLine2, city, postalCode, country,
        homeTown, bellaVel, if (mask and 8192 != 0) null else profilePicture, language
    )
}
