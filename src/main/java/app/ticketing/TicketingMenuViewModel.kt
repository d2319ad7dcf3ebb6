package app.ticketing

/** The ticketing menu reads the signed-in profile and signs out through ProfileViewModel. */
typealias TicketingMenuViewModel = ProfileViewModel
