package app.navigation

import android.view.View
import app.brivavex.ElraTecConfig

/**
 * The app's one [Navigator], built on first use over the application context that ElraTecConfig holds,
 * and the host screen's navigation bar, which predictor screens hide or disable while they show.
 */
object AppNavigation {
    val navigator: Navigator by lazy { Navigator(ElraTecConfig.getAppContext()) }

    private var hostNavigation: View? = null

    /** The host screen hands over its navigation bar here when it shows, and null when its view goes. */
    fun attachNavigation(navigation: View?) {
        hostNavigation = navigation
    }

    /** The host's navigation bar. */
    fun navigation(): View = checkNotNull(hostNavigation) { "No navigation bar attached" }

    /** Shows or hides the host's navigation bar. */
    fun controller(): NavigationController = NavigationController(navigation())
}

class NavigationController(private val navigation: View) {
    fun setVisible(visible: Boolean) {
        navigation.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
