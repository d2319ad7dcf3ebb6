package settings.ui

/** Resources of the predictor's settings host (SettingsFragment): its layout and the container of its profile tabs. */
object ColorRes {
    val fragmentSettings = R.layout.fragment_settings
}

object IdResources {
    val fragmentContainer = R.id.settings_fragment_container
}
