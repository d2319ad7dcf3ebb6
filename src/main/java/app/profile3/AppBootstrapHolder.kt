package app.profile3

import app.bootstrap.AppBootstrap
import io.reactivex.Completable

/** The profile repository that AppBootstrap set up, for the ElraTec sign-up pages. */
object AppBootstrapHolder {
    val profileRepository: ProfileRepository2
        get() = AppBootstrap.profileRepository
}

/** Saves the names entered on the complete-profile page; the other profile fields stay as they are. */
fun ProfileRepository2.updateProfile(firstName: String, lastName: String, screenName: String): Completable =
    updateProfile(screenName, firstName, lastName, null, null, null, null, null, null, null, null, null, null, null)
