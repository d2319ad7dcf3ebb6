package profile

import settings.ui.SettingsFragment

/**
 * The signed-in user's profile screen that MainActivity opens for OpenProfileEvent: the profile
 * tabs (profile, prizes, rules, settings) that settings.ui.SettingsFragment hosts, for the full
 * profile in the device's language.
 */
object ProfileFragment {
    fun newInstance(): SettingsFragment = SettingsFragment.newInstance(isFullProfile = true, onDismiss = null)
}
