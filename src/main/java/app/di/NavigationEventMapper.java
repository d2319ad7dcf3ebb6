/*
 * Turns a DeepLink into a NavigationEvent. A web link becomes a WebViewEvent carrying its URI and
 * two empty strings. An app link is chosen by its key, and some keys also read the optional value.
 * An unknown key, any other DeepLink type, or a null deepLink gives null, so callers must handle a
 * null result.
 */
package app.di;

import app.deeplink.DeepLink;

public final class NavigationEventMapper {
    public static final NavigationEventMapper INSTANCE = new NavigationEventMapper();

    private NavigationEventMapper() {}

    public final NavigationEvent toNavigationEvent(DeepLink deepLink) {
        NavigationEvent event;
        if (deepLink instanceof DeepLink.WebDeepLink) {
            String uri = ((DeepLink.WebDeepLink) deepLink).getUri();
            // Only the web branch and the null fallthrough leave through the event variable; every
            // matched app key returns straight from the switch.
            event = new WebViewEvent(uri, "", "");
        } else {
            if (deepLink instanceof DeepLink.AppDeepLink) {
                DeepLink.AppDeepLink appDeepLink = (DeepLink.AppDeepLink) deepLink;
                switch (appDeepLink.getKey()) {
                    case "finals":
                        return navigation.FinalsEvent.INSTANCE;
                    case "matches":
                        // With value "42" this returns a TimestampNavigationEvent holding 42L, and
                        // a missing value falls back to DialogModalEvent.INSTANCE.
                        if (appDeepLink.getValue() != null) {
                            String value = appDeepLink.getValue();
                            // A non-numeric value makes Long.parseLong throw
                            // NumberFormatException, handled like a missing value.
                            try {
                                long parseLong = Long.parseLong(value);
                                return new TimestampNavigationEvent(parseLong);
                            } catch (NumberFormatException e) {
                                return DialogModalEvent.INSTANCE;
                            }
                        }
                        return DialogModalEvent.INSTANCE;
                    case "video":
                        return ModalDismissEvent.INSTANCE;
                    case "predictor":
                        return OverlayModalEvent.INSTANCE;
                    case "news":
                        // A present value, for example "abc", becomes
                        // ArticleNavigationEvent("abc"); without one the news list event is
                        // returned.
                        if (appDeepLink.getValue() != null) {
                            String value = appDeepLink.getValue();
                            return new ArticleNavigationEvent(value);
                        }
                        return OpenNewsEvent.INSTANCE;
                    case "polls":
                        return navigation.PollsNavigationEvent.INSTANCE;
                    default:
                        // Unmatched keys leave the switch and reach the null assignment below.
                        break;
                }
            }
            event = null;
        }
        return event;
    }
}
