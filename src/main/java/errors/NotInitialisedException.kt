package errors

/** Thrown when a module is used before its initialise call has run. */
class NotInitialisedException : IllegalStateException("Not initialised")
