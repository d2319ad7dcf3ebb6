package app.navigation

import app.brivavex.ElraTecConfig

/** The app's one [Navigator], built on first use over the application context that ElraTecConfig holds. */
object AppNavigation {
    val navigator: Navigator by lazy { Navigator(ElraTecConfig.getAppContext()) }
}
