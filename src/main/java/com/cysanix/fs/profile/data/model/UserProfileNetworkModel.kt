package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

/**
 * The profile as v1/profile/me returns it; the keys are those that UserRequest sends.
 */
@Serializable
class UserProfileNetworkModel(
    val alias: String? = null,
    val forename: String? = null,
    val surname: String? = null,
    val email: String? = null,
    val gender: String? = null,
    val dob: String? = null,
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val city: String? = null,
    val region: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
    val homeTown: String? = null,
    val profilePicture: String? = null,
    /** The user's id (the predictor keys a user's answers by it). */
    val id: String? = null
)
