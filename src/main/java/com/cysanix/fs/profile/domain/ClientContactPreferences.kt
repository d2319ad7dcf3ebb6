package com.cysanix.fs.profile.domain

import android.os.Parcel
import android.os.Parcelable
import com.cysanix.fs.profile.data.model.ClientContactPreferencesNetworkModel

/**
 * One client's marketing consent: the texts to show and the user's current choice.
 */
data class ClientContactPreferences(
    val client: String,
    val name: String?,
    val text: String?,
    val termsAndConditionsText: String?,
    val privacyPolicy: String?,
    val preferences: ContactPreferences
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        ContactPreferences(parcel.readInt() == 1, parcel.readInt() == 1)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(client, name, text, termsAndConditionsText, privacyPolicy).forEach { dest.writeString(it) }
        dest.writeInt(if (preferences.email) 1 else 0)
        dest.writeInt(if (preferences.set) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClientContactPreferences> {
            override fun createFromParcel(source: Parcel) = ClientContactPreferences(source)
            override fun newArray(size: Int) = arrayOfNulls<ClientContactPreferences>(size)
        }

        /** A missing email or set flag counts as false: not subscribed, not yet asked. */
        @JvmName("from\$profile_core_release")
        fun from(model: ClientContactPreferencesNetworkModel) = ClientContactPreferences(
            model.client, model.name, model.text, model.termsAndConditionsText, model.privacyPolicy,
            ContactPreferences(model.preferences.email ?: false, model.preferences.set ?: false)
        )
    }
}

/** Whether the user agreed to e-mail, and whether the choice was ever made. */
data class ContactPreferences(val email: Boolean, val set: Boolean)
