/*
 * Runs with the real App class, so its start-up setup and BridgeRegistry are in place. It then
 * fetches the countdown article from the stub server through BridgeArticleRepository and binds its
 * only block into a PCBViewHolder. The expected title joins the block's text, its date and its
 * call-to-action label with line breaks in one TextView.
 */
package app.ccb

import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.bridge.repository.BridgeArticleRepository
import app.bridge2.BridgeRegistry
import app.bridge4.PCBViewHolder
import app.feed.BridgeIds
import com.cysanix.rugby.premiership.R
import com.cysanix.rugby.premiership.common.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServerRule

/** Home's countdown block: App registers CountdownTimerCCB, so the CMS block reaches home's promo holder with its content. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CountdownTimerBlockTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theCountdownBlockShowsItsTextDateAndCallToAction() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // runBlocking waits for the suspending fetch. The article must hold exactly one block, or
        // single() fails below.
        val article = runBlocking { BridgeArticleRepository(BridgeRegistry.repository, app.dispatchers).getArticle(BridgeIds.countdownTimerArticleId, "prem") }
        val holder = PCBViewHolder.create(FrameLayout(app))
        holder.bind(article.blocks.single())
        // Worked example: the heading, then the date as day, month name, year and 24-hour time,
        // then the button label, each on its own line.
        assertEquals("Countdown to the final\n29 May 2027, 15:00\nGet final tickets", holder.itemView.findViewById<TextView>(R.id.cms_promo_title).text.toString())
    }
}
