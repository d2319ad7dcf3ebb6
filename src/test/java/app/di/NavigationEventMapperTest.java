package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.deeplink.DeepLink;
import java.util.Collections;
import navigation.PollsNavigationEvent;
import org.junit.Test;

public class NavigationEventMapperTest {
    private static NavigationEvent map(String key, String value) {
        return NavigationEventMapper.INSTANCE.toNavigationEvent(
                new DeepLink.AppDeepLink("app://" + key, key, value));
    }

    @Test
    public void pollsLinkOpensThePollsList() {
        assertSame(PollsNavigationEvent.INSTANCE, map("polls", null));
    }

    @Test
    public void finalsLinkOpensTheFinalsTab() {
        assertSame(navigation.FinalsEvent.INSTANCE, map("finals", null));
    }

    @Test
    public void linksWithAValueOpenThatItem() {
        // Worked example: the match value 42 is read as a number and comes back as timeMillis 42.
        assertEquals(42L, ((TimestampNavigationEvent) map("matches", "42")).getTimeMillis());
        assertEquals("a1", ((ArticleNavigationEvent) map("news", "a1")).getArticleId());
        // Without a value, news opens the news list instead of an article.
        assertSame(OpenNewsEvent.INSTANCE, map("news", null));
    }

    @Test
    public void unknownKeyGivesNoEvent() {
        assertNull(map("nowhere", null));
    }

    @Test
    public void nonNumericMatchIdOpensTheFixturesLikeAMissingOne() {
        // abc does not parse as a number, so no timestamp event can be built and DialogModalEvent
        // is expected.
        assertSame(DialogModalEvent.INSTANCE, map("matches", "abc"));
    }

    @Test
    public void webLinkOpensTheWebView() {
        NavigationEvent event = NavigationEventMapper.INSTANCE.toNavigationEvent(
                new DeepLink.WebDeepLink("https://example.com/a", Collections.emptyList()));
        assertTrue(event instanceof WebViewEvent);
        // The WebViewEvent is expected to carry the link's full URL as its base URL.
        assertEquals("https://example.com/a", ((WebViewEvent) event).getBaseUrl());
    }
}
