package app.di

import com.cysanix.rugby.premiership.data.models.Competition

/**
 * Opens the competition tables screen (app.tables.CompTablesFragment.newInstance(compId)). The home
 * screen posts it from its table card, which shows the Premiership table, so that table opens.
 */
object TableNavigationEvent : NavigationScreenEvent(null) {
    val compId: String get() = Competition.PREMIERSHIP_RUGBY.id
}
