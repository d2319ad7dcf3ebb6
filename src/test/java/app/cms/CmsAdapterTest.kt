/*
 * Exercises CmsAdapter's view holders directly, without a RecyclerView. Each test calls
 * onCreateViewHolder with a view type number, binds an item, and reads the views through their
 * view bindings. The numbers used are 1 for article rows, 4 for block holders (PCBViewHolder) and
 * 6 for the live carousel, and the casts fail if a type yields another holder. Taps on blocks are
 * read through the global BridgeUICompose handler. changesAfterSubmitting reports the list updates
 * that submitting new items causes.
 */
package app.cms

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.bridge4.PCBViewHolder
import app.fixtures.model.FeedItem
import app.poll.BridgeUICompose
import bridgeevent.BridgeEvent
import com.cysanix.bridge.core.domain.models.ContentBlock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.changesAfterSubmitting
import ui.binding.ArticleBinding
import ui.binding.RecyclerOverlayBinding

@RunWith(RobolectricTestRunner::class)
class CmsAdapterTest {

    /**
     * Every holder is inflated into this one parent, which is never attached to a window.
     */
    private val parent = FrameLayout(ApplicationProvider.getApplicationContext())

    @Test
    fun articleRowShowsTitleAndVideoIconAndReportsClicks() {
        var clicked: FeedItem? = null
        // The adapter's callback receives the FeedItem of the tapped row.
        val adapter = CmsAdapter { clicked = it }
        val video = FeedItem.Video("v1", "Highlights", null, null, "entry", false, false)
        // The mapper is expected to wrap the single video in one ArticleItem.
        val items = ArticleMapper.INSTANCE.mapToItems(listOf(video))
        assertEquals(listOf(CmsAdapter.CmsItem.ArticleItem(video)), items)

        val holder = adapter.onCreateViewHolder(parent, 1) as CmsAdapter.ArticleViewHolder
        holder.bind(items[0] as CmsAdapter.CmsItem.ArticleItem)
        val binding = ArticleBinding.bind(holder.itemView)
        assertEquals("Highlights", binding.title.text.toString())
        assertEquals(View.VISIBLE, binding.cmsCompactVideoIcon.visibility)
        assertEquals(View.GONE, binding.liveLabel.visibility)
        holder.itemView.performClick()
        // assertSame requires the callback to receive the very object that was bound, not an equal
        // copy.
        assertSame(video, clicked)
    }

    @Test
    fun liveVideoShowsAnimationNotIcon() {
        val holder = CmsAdapter(null).onCreateViewHolder(parent, 1) as CmsAdapter.ArticleViewHolder
        // With both trailing flags true, the row is expected to show the animation and hide both
        // the icon and the label.
        holder.bind(CmsAdapter.CmsItem.ArticleItem(FeedItem.Video("v2", "Live", null, null, "e", true, true)))
        val binding = ArticleBinding.bind(holder.itemView)
        assertEquals(View.GONE, binding.cmsCompactVideoIcon.visibility)
        assertEquals(View.GONE, binding.liveLabel.visibility)
        assertEquals(View.VISIBLE, binding.liveAnimation.visibility)
    }

    @Test
    fun promoBlockTapSendsItsDeepLink() {
        val events = mutableListOf<BridgeEvent>()
        BridgeUICompose.setEventHandler { e: BridgeEvent -> events.add(e); true }
        val holder = CmsAdapter(null).onCreateViewHolder(parent, 4) as PCBViewHolder
        // The button carries both a web link and an app link, and the tap is expected to send only
        // the app link as a DeepLink event.
        val button = ContentBlock.ButtonBlock("b", null, "Shop", "https://shop.example/", "app://shop", null)
        holder.bind(ContentBlock.CampaignBlock("c", "camp", listOf(button)))
        // The click goes to the whole row, not to a button view inside it.
        holder.itemView.performClick()
        assertEquals(listOf<BridgeEvent>(BridgeEvent.DeepLink("app://shop")), events)
    }

    @Test
    fun liveStreamsDrawTheLiveAnimationAndUpcomingOnesReadUpcoming() {
        val adapter = CmsAdapter(null)
        val live = adapter.onCreateViewHolder(parent, 1) as CmsAdapter.ArticleViewHolder
        live.bind(CmsAdapter.CmsItem.ArticleItem(FeedItem.Video("ls1", "Now", null, null, "e1", true, true)))
        val upcoming = adapter.onCreateViewHolder(parent, 1) as CmsAdapter.ArticleViewHolder
        upcoming.bind(CmsAdapter.CmsItem.ArticleItem(FeedItem.Video("ls2", "Later", null, null, "e2", false, true)))
        val animation = ArticleBinding.bind(live.itemView).liveAnimation
        // The animation loads asynchronously. The loop polls up to 250 times, 20 ms apart (about
        // five seconds), idling the main looper until a composition is set.
        repeat(250) { if (animation.composition == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertNotNull(animation.composition)
        // The stream with the first flag false shows the label Upcoming instead of the animation.
        assertEquals("Upcoming", ArticleBinding.bind(upcoming.itemView).liveLabel.text.toString())
    }

    @Test
    fun liveCarouselTitleBandReadsLive() {
        val holder = CmsAdapter(null).onCreateViewHolder(parent, 6)
        // There is no bind here, so the title band's text must already be set when the holder is
        // created.
        assertEquals("Live", RecyclerOverlayBinding.bind(holder.itemView).title.text.toString())
    }

    @Test
    fun aTextBlockInTheListShowsItsText() {
        val holder = CmsAdapter(null).onCreateViewHolder(parent, 4) as PCBViewHolder
        // The HTML markup is expected to be stripped, so only the paragraph's text is shown.
        holder.bind(ContentBlock.TextBlock("t1", "<p>Every match, every try.</p>", true))
        assertEquals("Every match, every try.", holder.itemView.findViewById<android.widget.TextView>(com.cysanix.rugby.premiership.R.id.cms_promo_title).text.toString())
    }

    @Test
    fun anArticleThatKeepsItsIdButChangesIsUpdatedInPlace() {
        fun article(title: String): List<CmsAdapter.CmsItem> =
            listOf(CmsAdapter.CmsItem.ArticleItem(FeedItem.Video("v1", title, null, null, "e", false, false)))
        // Both lists hold id v1 with different titles. The expected result is an insert from the
        // first submission into the empty adapter, then a change of that row rather than a removal
        // and re-insert.
        assertEquals(listOf("inserted", "changed"), CmsAdapter(null).changesAfterSubmitting(article("Highlights"), article("Extended highlights")))
    }
}
