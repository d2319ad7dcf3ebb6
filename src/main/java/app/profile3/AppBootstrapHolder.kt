package app.profile3

import app.bootstrap.AppBootstrap

/** The profile repository that app.bootstrap.AppBootstrap was initialised with, for Kotlin callers. */
object AppBootstrapHolder {
    val profileRepository: ProfileRepository2
        get() = AppBootstrap.INSTANCE.profileRepository
}
