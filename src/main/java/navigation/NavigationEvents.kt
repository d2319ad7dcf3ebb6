package navigation

import app.di.NavigationEvent
import app.di.NavigationScreenEvent

// Navigation events that MainActivity handles, beside the ones in app.di. Events without data are
// objects, so MainActivity's `when` compares them by identity, as it does the app.di singletons.

/** Opens the favourite-team hub (BellaVel). */
object FavouriteTeamEvent : NavigationScreenEvent(null)

/** Opens the finals tab. */
object FinalsEvent : NavigationScreenEvent(null)

/** Opens the polls list tab; the "polls" deep link maps to it too. */
object PollsNavigationEvent : NavigationScreenEvent(null)

/** Asks for the tickets tab; MainActivity re-posts it as [TicketsEvent]. */
object TicketsNavigationEvent : NavigationScreenEvent(null)

/** Shows the tickets screen as the root screen. */
object TicketsEvent : NavigationScreenEvent(null)

/** Opens the live videos carousel. */
object VideosLiveCarouselEvent : NavigationEvent(null)

/** Starts the onboarding activity. */
object OpenOnboardingEvent : NavigationEvent(null)

/** Opens the info screen. */
object InfoEvent : NavigationEvent(null)

/** Opens the auth landing screen. */
object AuthLandingEvent : NavigationEvent(null)

/** Opens the account screen. */
object AccountEvent : NavigationEvent(null)

/** Opens the choice dialog, whose answer goes back to the main view model. */
object ChoiceDialogEvent : NavigationEvent(null)

/** Opens the match centre of one match. */
class MatchCentreEvent(val matchId: Long) : NavigationScreenEvent(null)

/** Opens the bottom sheet of one poll. */
class PollsEvent(val pollId: String) : NavigationEvent(null)

/** Opens a CMS content page. */
class ContentPageEvent(val pageId: String, val title: String, val url: String) : NavigationEvent(null)

/** Opens the details of one account. */
class AccountDetailsEvent(val accountId: String) : NavigationEvent(null)

/** Opens the sign-in hub at the step that [authMode] names. */
class AuthEvent(val authMode: auth.ui.AuthFragment.AuthFlow) : NavigationEvent(null)

/** The tickets tab's menu button: opens the ticketing menu inside the tickets host. */
object TicketMenuEvent : NavigationEvent(null)
