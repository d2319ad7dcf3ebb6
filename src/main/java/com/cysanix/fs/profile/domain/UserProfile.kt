/*
 * Holds the signed-in user's profile for the screens and carries it between them as a Parcelable.
 * from copies the network model field by field, and id keeps its null default when a caller leaves
 * it out. The parcel constructor reads back the fourteen strings in the order writeToParcel writes
 * them, so both lists must change together.
 */
package com.cysanix.fs.profile.domain

import android.os.Parcel
import android.os.Parcelable
import com.cysanix.fs.profile.data.model.UserProfileNetworkModel

/**
 * The signed-in user's profile as the screens show it; passed between screens as a Parcelable.
 */
data class UserProfile(
    val screenName: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val gender: String?,
    val dob: String?,
    val address1: String?,
    val address2: String?,
    val town: String?,
    val region: String?,
    val postcode: String?,
    val country: String?,
    val profilePictureUrl: String?,
    val id: String? = null
) : Parcelable {

    /**
     * Reads in writeToParcel's order; a shifted read puts values in the wrong field, e.g. town
     * into region.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes all fourteen fields, nulls included, so every parcel has the same layout.
        listOf(screenName, firstName, lastName, email, gender, dob, address1, address2, town, region, postcode,
            country, profilePictureUrl, id).forEach { dest.writeString(it) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserProfile> {
            override fun createFromParcel(source: Parcel) = UserProfile(source)
            // Returns an array of nulls for the framework to fill.
            override fun newArray(size: Int) = arrayOfNulls<UserProfile>(size)
        }

        /** Maps the profile of v1/profile/me: alias is the screen name, city the town. */
        @JvmName("from\$profile_core_release")
        fun from(model: UserProfileNetworkModel) = UserProfile(
            screenName = model.alias,
            firstName = model.forename,
            lastName = model.surname,
            email = model.email,
            gender = model.gender,
            dob = model.dob,
            address1 = model.addressLine1,
            address2 = model.addressLine2,
            town = model.city,
            region = model.region,
            postcode = model.postalCode,
            country = model.country,
            profilePictureUrl = model.profilePicture,
            id = model.id
        )
    }
}
