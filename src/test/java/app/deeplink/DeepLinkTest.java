/*
 * Checks DeepLink.Companion.parse on Intents built by the view helper. A link in the premiership
 * scheme is expected to give an AppDeepLink with the host as key and the path as value. An https
 * link gives a WebDeepLink with the full URI and its path segments, and any action other than
 * ACTION_VIEW, or a null intent, gives null. The last test calls createAppDeepLink from Java with
 * a default argument and checks that surrounding spaces are trimmed.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    @Test
    public void schemeLinkGivesKeyAndValue() {
        DeepLink.AppDeepLink link = (DeepLink.AppDeepLink) DeepLink.Companion.parse(view("premiership://news/42"));
        assertEquals("news", link.getKey());
        assertEquals("42", link.getValue());
        assertEquals("premiership://news/42", link.getUri());
    }

    @Test
    public void schemeLinkWithoutPathHasNoValue() {
        DeepLink.AppDeepLink link = (DeepLink.AppDeepLink) DeepLink.Companion.parse(view("premiership://polls"));
        assertEquals("polls", link.getKey());
        // With no path after the host, the value is null rather than an empty string.
        assertNull(link.getValue());
    }

    @Test
    public void webLinkKeepsPathSegments() {
        DeepLink link = DeepLink.Companion.parse(view("https://example.org/a/b?x=1"));
        assertTrue(link instanceof DeepLink.WebDeepLink);
        // WebDeepLink is compared by value, so equality covers both the URI and the segments. The
        // query stays in the URI but is absent from the segments.
        assertEquals(new DeepLink.WebDeepLink("https://example.org/a/b?x=1", Arrays.asList("a", "b")), link);
    }

    @Test
    public void onlyViewIntentsAreParsed() {
        // A well-formed app link sent with ACTION_SEND still yields null, because the action alone
        // decides.
        assertNull(DeepLink.Companion.parse(new Intent(Intent.ACTION_SEND, Uri.parse("premiership://news"))));
        assertNull(DeepLink.Companion.parse(null));
    }

    @Test
    public void appDeepLinkDefaultsToTheAppsIdentifier() {
        // The 2 marks the second argument as left to its default, so the null passed in its place
        // is not used.
        DeepLink.AppDeepLink link = DeepLink.DeepLinkParser.createAppDeepLink(DeepLink.Companion,
                " com.cysanix.rugby.premiership://matches/7 ", null, 2, null);
        assertEquals("matches", link.getKey());
        assertEquals("7", link.getValue());
        // A blank string gives null rather than a link with an empty key.
        assertNull(DeepLink.Companion.createAppDeepLink("  ", "x"));
    }
}
