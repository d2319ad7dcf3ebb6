package app.feed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An HTML-only article opens as a web page: its body inside a page that carries the article stylesheet. */
@RunWith(RobolectricTestRunner::class)
class HtmlDocumentTest {
    private val resources = ApplicationProvider.getApplicationContext<Application>().resources

    @Test
    fun bodyIsWrappedInAPageWithTheStylesheet() {
        val page = HtmlDocument.wrap("<p>Kick-off at three</p>", resources)
        assertTrue(page, page.startsWith("<html>\n<head>\n<style type=\"text/css\">\nbody {"))
        assertTrue(page, page.contains("</style>\n</head>\n<body>\n<p>Kick-off at three</p>\n</body>"))
        assertEquals("", HtmlDocument.wrap(null, resources))
    }
}
