@file:JvmName("BridgeLinkHandler")

package navigation

/** What a tap on a linked image block does with its web link and deep link: the app's bridge link handler. */
val linkClickListener: (link: String?, deepLink: String?) -> Unit
    get() = linkHandler
