package models

/** Changed profile fields to send; null leaves a field as it is. */
data class UserProfileUpdate(
    val firstName: String? = null,
    val lastName: String? = null
)
