package helper

/**
 * The push provider's side of NotificationsManager: it sets itself up, tells when the push user
 * changes, and hands opened pushes' deep links and web links to the registered handlers.
 */
interface NotificationHelper {
    /** Starts the provider; onReady runs once it is set up. */
    fun setup(onReady: () -> Unit)

    fun addOnUserChangedCallback(callback: (String?) -> Unit)

    fun registerDeepLinkHandler(handler: (String) -> Unit)

    fun registerWebLink(action: (String) -> Unit)
}
