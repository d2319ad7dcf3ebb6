package app.cms

import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.bridge4.PCBViewHolder
import app.fixtures.model.FeedItem
import app.poll.BridgeUICompose
import bridgeevent.BridgeEvent
import com.cysanix.bridge.core.domain.models.ContentBlock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.binding.ArticleBinding

@RunWith(RobolectricTestRunner::class)
class CmsAdapterTest {

    private val parent = FrameLayout(ApplicationProvider.getApplicationContext())

    @Test
    fun articleRowShowsTitleAndVideoIconAndReportsClicks() {
        var clicked: FeedItem? = null
        val adapter = CmsAdapter { clicked = it }
        val video = FeedItem.Video("v1", "Highlights", null, null, "entry", false, false)
        val items = ArticleMapper.INSTANCE.mapToItems(listOf(video))
        assertEquals(listOf(CmsAdapter.CmsItem.ArticleItem(video)), items)

        val holder = adapter.onCreateViewHolder(parent, 1) as CmsAdapter.ArticleViewHolder
        holder.bind(items[0] as CmsAdapter.CmsItem.ArticleItem)
        val binding = ArticleBinding.bind(holder.itemView)
        assertEquals("Highlights", binding.title.text.toString())
        assertEquals(View.VISIBLE, binding.cmsCompactVideoIcon.visibility)
        assertEquals(View.GONE, binding.liveLabel.visibility)
        holder.itemView.performClick()
        assertSame(video, clicked)
    }

    @Test
    fun liveVideoShowsAnimationNotIcon() {
        val holder = CmsAdapter(null).onCreateViewHolder(parent, 1) as CmsAdapter.ArticleViewHolder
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
        val button = ContentBlock.ButtonBlock("b", null, "Shop", "https://shop.example/", "app://shop", null)
        holder.bind(ContentBlock.CampaignBlock("c", "camp", listOf(button)))
        holder.itemView.performClick()
        assertEquals(listOf<BridgeEvent>(BridgeEvent.DeepLink("app://shop")), events)
    }
}
