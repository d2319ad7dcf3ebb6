@file:JvmName("BridgeNavigation")

package navigation

import app.poll.BridgeUICompose
import bridgeevent.BridgeEvent

/**
 * What a tap on a CMS block's link does, given its web link and its in-app deep link: by default the
 * deep link (when there is one) or else the web link goes to the app's bridge event handler.
 */
var linkHandler: (link: String?, deepLink: String?) -> Unit = { link, deepLink ->
    when {
        !deepLink.isNullOrEmpty() -> BridgeUICompose.sendEvent(BridgeEvent.DeepLink(deepLink))
        !link.isNullOrEmpty() -> BridgeUICompose.sendEvent(BridgeEvent.Link(link))
    }
}
