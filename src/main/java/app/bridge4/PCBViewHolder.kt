/*
 * Turns one content block into a list row: bind settles which block to show, then picks the row's
 * text, image url and tap event from it by type, each choice falling back to a
 * CountdownTimerCCB.Content when the block carries one. Since bind rewrites the text, image and
 * listener every time, a recycled holder shows only its newest block.
 */
package app.bridge4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.ccb.CountdownTimerCCB
import app.poll.BridgeUICompose
import app.util.formatDateTime
import bridgeevent.BridgeEvent
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.rugby.premiership.R
import imageloader2.ImageModel
import imageloader2.loadResizedMedia

/**
 * A promo (campaign) content block in a list: its title and image; a tap sends the block's link
 * as a [BridgeEvent] to the handler registered with [BridgeUICompose]. A campaign block shows its
 * first child.
 */
class PCBViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val title: TextView = itemView.findViewById(R.id.cms_promo_title)
    private val image: ImageView = itemView.findViewById(R.id.cms_promo_image)

    fun bind(contentBlock: ContentBlock) {
        // A campaign block with no children, or a null list of them, is shown as itself.
        val block = (contentBlock as? ContentBlock.CampaignBlock)?.children?.firstOrNull() ?: contentBlock
        // A countdown block (home): its text, date and time, and its call to action; its sponsor's image.
        val countdown = (block as? ContentBlock.CustomContentBlock<*>)?.content as? CountdownTimerCCB.Content
        // Unlisted types get null text. HTML text is parsed in compact mode and trimmed of
        // surrounding whitespace. A countdown joins its non-null parts with line breaks, so with
        // no text it gives just the date line and the call-to-action line.
        title.text = when (block) {
            is ContentBlock.ButtonBlock -> block.title
            is ContentBlock.HeroBlock -> block.title
            is ContentBlock.ImageBlock -> block.caption
            is ContentBlock.VideoBlock -> block.title
            is ContentBlock.TextBlock -> block.text?.let { if (block.isHtml) HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT).trim() else it }
            else -> countdown?.let { listOfNotNull(it.text, it.dateTime.formatDateTime("d MMM yyyy, HH:mm"), it.cta.title).joinToString("\n") }
        }
        // The same placeholder is used while loading and when loading fails.
        image.loadResizedMedia(
            url = when (block) {
                is ContentBlock.ButtonBlock -> block.sponsor?.imageUrl
                is ContentBlock.HeroBlock -> block.imageUrl
                is ContentBlock.ImageBlock -> block.imageUrl
                is ContentBlock.VideoBlock -> block.videoThumbnail
                is ContentBlock.TextBlock -> block.sponsor?.imageUrl
                else -> countdown?.sponsorImageContent?.image
            },
            placeholder = ImageModel.ImagePlaceholder.ResourceImage(R.drawable.cms_promo_placeholder),
            errorImage = ImageModel.ImagePlaceholder.ResourceImage(R.drawable.cms_promo_placeholder)
        )
        // A deep link wins over a plain link. The countdown's call to action is read only when the
        // block gives no button event.
        val event = (block as? ContentBlock.ButtonBlock)?.let {
            it.deepLink?.let(BridgeEvent::DeepLink) ?: it.link?.let(BridgeEvent::Link)
        } ?: countdown?.cta?.let { it.deepLink?.let(BridgeEvent::DeepLink) ?: it.link?.let(BridgeEvent::Link) }
        // Setting the listener on each bind replaces the one from the row's last block; a null
        // event makes the tap do nothing.
        itemView.setOnClickListener { event?.let(BridgeUICompose::sendEvent) }
    }

    companion object FACTORY {
        fun create(parent: ViewGroup): PCBViewHolder =
            PCBViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cms_promo_block, parent, false))
    }
}
