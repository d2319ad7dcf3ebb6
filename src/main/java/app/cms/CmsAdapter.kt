/*
 * A RecyclerView adapter shows a mixed feed of six row kinds: single articles, article carousels,
 * loading rows, promo content blocks, string-resource headers and horizontally scrolling live
 * carousels. Each row kind is a CmsItem subclass with a fixed integer view type. getItemViewType
 * reads that type, onCreateViewHolder turns it into a holder through that holder's factory, and
 * onBindViewHolder casts the holder by the item's subclass before binding it. The adapter's
 * optional article click listener is handed to the article, carousel and live carousel holders
 * when they are created. When lists are diffed, items are matched by id and their contents are
 * compared by hash code.
 */
package app.cms

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.fixtures.model.FeedItem
import app.resources.ColorResources
import app.resources.DrawableResources
import app.util.dpToPx
import app.util.formatDateTime
import app.util.setViewVisibility
import app.bridge4.PCBViewHolder
import com.cysanix.bridge.core.domain.models.ContentBlock
import imageloader2.ImageModel
import imageloader2.loadResizedMedia
import java.util.UUID
import java.util.concurrent.Executors
import recycler.Margins as ItemInsets
import recycler.MarginItemDecoration
import recycler.SnapHelperAttacher
import ui.binding.ArticleBinding
import ui.binding.CarouselBinding
import ui.binding.ConstraintRootBinding
import ui.binding.HeaderBinding
import ui.binding.RecyclerOverlayBinding

/**
 * Diffs run on one background thread that all adapters share, so successive list submissions are
 * diffed one at a time rather than on the main thread.
 */
class CmsAdapter(private val clickListener: ((FeedItem) -> Unit)?) : ListAdapter<CmsAdapter.CmsItem, RecyclerView.ViewHolder>(
        AsyncDifferConfig.Builder(diffCallback)
                .setBackgroundThreadExecutor(diffExecutor)
                .build()
) {

    companion object {
        private val diffExecutor = Executors.newSingleThreadExecutor()

        private val diffCallback = object : DiffUtil.ItemCallback<CmsItem>() {
            override fun areItemsTheSame(oldItem: CmsItem, newItem: CmsItem): Boolean {
                // Items are matched by id alone. An ArticleItem whose article has a null id gets a
                // new random UUID each time it is built, so rebuilding it counts as a removal plus
                // an insertion rather than an update.
                return oldItem.id == newItem.id
            }

            // Contents count as the same when their hash codes match. For a Carousel or
            // LiveCarousel that hash leaves out the click lambdas.
            override fun areContentsTheSame(oldItem: CmsItem, newItem: CmsItem): Boolean {
                // For the other item kinds this is the data-class hash over every constructor
                // property, so a PromoBlockItem counts as changed whenever its contentBlock hash
                // changes.
                return oldItem.hashCode() == newItem.hashCode()
            }
        }
    }

    /**
     * id drives diff identity and viewType picks the holder. The values 1 to 6 used here must
     * match the branches in onCreateViewHolder, and any other value makes it throw.
     */
    sealed class CmsItem(val id: String,
                      val viewType: Int) {

        /**
         * The id is computed once, when the item is built, from the article's id or a fresh UUID
         * if that is null.
         */
        data class ArticleItem(val cmsArticle: FeedItem)
            : CmsItem(
                id = cmsArticle.id ?: UUID.randomUUID().toString(),
                viewType = 1
        )
        /**
         * itemId is private and is reached only through the inherited id. background and
         * headerTextColor are plain Int values handed on as backgroundRes and headerStyle.
         */
        data class CarouselItem(
                private val itemId: String,
                val cmsArticles: List<FeedItem> = emptyList(),
                val cmsCategoryId: String = "",
                val headerText: String,
                val buttonText: String,
                val showCustomiseButton: Boolean,
                val viewAllButtonClickAction: () -> Unit,
                val customiseButtonClickAction: (() -> Unit)? = null,
                val background: Int = ColorResources.transparent,
                val headerTextColor: Int = ColorResources.colorPrimaryLight
        ) : CmsItem(itemId, 2) {

            // Click actions are left out of equality
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as CarouselItem

                // Only data fields are compared. A new item that differs only in its click actions
                // counts as equal, so the holder is not rebound and the view keeps the actions
                // from the earlier bind.
                if (itemId != other.itemId) return false
                if (cmsArticles != other.cmsArticles) return false
                if (cmsCategoryId != other.cmsCategoryId) return false
                if (headerText != other.headerText) return false
                if (buttonText != other.buttonText) return false
                if (showCustomiseButton != other.showCustomiseButton) return false
                if (background != other.background) return false
                return headerTextColor == other.headerTextColor
            }

            /**
             * This hashes the same eight fields in the same order as equals, so equal items give
             * equal hashes. The two Int fields are added raw: if background is 1 higher, the
             * result before the last step is 1 higher, and after the final multiply by 31 the hash
             * is 31 higher.
             */
            override fun hashCode(): Int {
                var result = itemId.hashCode()
                result = 31 * result + cmsArticles.hashCode()
                result = 31 * result + cmsCategoryId.hashCode()
                result = 31 * result + headerText.hashCode()
                result = 31 * result + buttonText.hashCode()
                result = 31 * result + showCustomiseButton.hashCode()
                result = 31 * result + background
                result = 31 * result + headerTextColor
                return result
            }
        }

        /**
         * A loading row carries only its id and has nothing to bind.
         */
        data class LoadingItem(private val loadingId: String) : CmsItem(loadingId, 3)
        /**
         * View type 4 is created and bound by PCBViewHolder, which receives just the contentBlock.
         */
        data class PromoBlockItem(private val promoBlockId: String, val contentBlock: ContentBlock) : CmsItem(promoBlockId, 4)
        /**
         * title is a string resource id, resolved against the view's resources at bind time.
         */
        data class HeaderItem(
                private val headerId: String,
                val title: Int
        ) : CmsItem(headerId, 5)
        data class LiveCarouselItem(private val itemId: String,
                                val cmsArticles: List<FeedItem>,
                                val viewAllButtonClickAction: () -> Unit) : CmsItem(itemId, 6) {

            // The click action is left out of equality
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as LiveCarouselItem

                // Only itemId and the article list decide equality. Swapping in a new
                // viewAllButtonClickAction alone does not cause a rebind.
                if (itemId != other.itemId) return false
                if (cmsArticles != other.cmsArticles) return false
                return true
            }

            override fun hashCode(): Int {
                var result = itemId.hashCode()
                result = 31 * result + cmsArticles.hashCode()
                return result
            }
        }
    }

    /**
     * Each branch mirrors a viewType value set in CmsItem. Loading and header holders take no
     * click listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ArticleViewHolder.Factory.create(parent, clickListener)
            2 -> CarouselViewHolder.Factory.create(parent, clickListener)
            3 -> LoadingViewHolder.Factory.create(parent)
            4 -> PCBViewHolder.FACTORY.create(parent)
            5 -> HeaderViewHolder.Factory.create(parent)
            6 -> LiveCarouselViewHolder.Factory.create(parent, clickListener)
            else -> { throw Exception("Unknown view type")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    /**
     * The casts depend on the item's viewType having produced the matching holder. The when covers
     * every sealed subclass, and loading rows skip binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cmsItem = getItem(position)

        when (cmsItem) {
            is CmsItem.ArticleItem -> {
                (holder as ArticleViewHolder).bind(cmsItem)
            }

            is CmsItem.PromoBlockItem -> {
                (holder as PCBViewHolder).bind(cmsItem.contentBlock)
            }

            is CmsItem.CarouselItem -> {
                (holder as CarouselViewHolder).bind(cmsItem)
            }
            is CmsItem.HeaderItem -> {
                (holder as HeaderViewHolder).bind(cmsItem)
            }
            is CmsItem.LiveCarouselItem -> {
                (holder as LiveCarouselViewHolder).bind(cmsItem)
            }
            is CmsItem.LoadingItem -> {
            }
        }
    }

    /**
     * Binds one article row. The click listener comes from the adapter and may be null.
     */
    class ArticleViewHolder(private val binding: ArticleBinding, private val clickListener: ((FeedItem) -> Unit)?) : RecyclerView.ViewHolder(binding.root) {

        fun bind(article: CmsItem.ArticleItem) {
            val articleItem = article.cmsArticle
            binding.title.text = articleItem.title

            // A null date leaves the date text null.
            binding.date.text = articleItem.date?.formatDateTime("d MMM yyyy, HH:mm")

            // The three indicators are chosen from one case. A Video with a videoId and
            // showLiveLabel false shows only the video icon. With showLiveLabel true, isLive false
            // shows the live label, and isLive true shows the live animation instead. A non-video
            // shows none of them.
            val isVideo = articleItem is FeedItem.Video
            val isVideoNotLive = isVideo &&
                    (articleItem as FeedItem.Video).videoId != null && !articleItem.showLiveLabel

            binding.cmsCompactVideoIcon.setViewVisibility(
                    isVisible = isVideoNotLive
            )

            binding.liveLabel.setViewVisibility(
                    isVisible = isVideo && articleItem.showLiveLabel && !articleItem.isLive)

            binding.liveAnimation.setViewVisibility(
                    isVisible = isVideo && articleItem.showLiveLabel && articleItem.isLive)

            // The same placeholder drawable is used while loading and on error.
            binding.cmsCompactImage.loadResizedMedia(
                    url = articleItem.heroUrl,
                    errorImage = ImageModel.ImagePlaceholder.ResourceImage(DrawableResources.sponsor_placeholder),
                    placeholder = ImageModel.ImagePlaceholder.ResourceImage(DrawableResources.sponsor_placeholder)
            )

            // The listener is set again on every bind so that a recycled row reports the article
            // now bound, not an earlier one.
            binding.root.setOnClickListener {
                onItemClick(articleItem)
            }
        }

        private fun onItemClick(article: FeedItem) {
            clickListener?.invoke(article)
        }

        companion object Factory {
            fun create(parent: ViewGroup, clickListener: ((FeedItem) -> Unit)?): ArticleViewHolder {
                val binding = ArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ArticleViewHolder(binding, clickListener)
            }
        }
    }

    /**
     * Article taps inside the carousel go to the adapter's listener, while the header and view-all
     * buttons use the item's own actions.
     */
    class CarouselViewHolder(private val binding: CarouselBinding, private val clickListener: ((FeedItem) -> Unit)?) : RecyclerView.ViewHolder(binding.root) {

        fun bind(carousel: CmsItem.CarouselItem) {
            binding.cmsCarouselView.bindContent(
                    headerText = carousel.headerText,
                    buttonText = carousel.buttonText,
                    buttonCallback = carousel.viewAllButtonClickAction,
                    clickCallback = clickListener,
                    showHeaderAction = carousel.showCustomiseButton,
                    headerCallback = carousel.customiseButtonClickAction,
                    backgroundRes = carousel.background,
                    headerStyle = carousel.headerTextColor
            )
            // The articles are set after bindContent, on every bind.
            binding.cmsCarouselView.setArticles(carousel.cmsArticles)
        }

        companion object Factory {
            fun create(parent: ViewGroup, clickListener: ((FeedItem) -> Unit)?): CarouselViewHolder {
                val binding = CarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CarouselViewHolder(binding, clickListener)
            }
        }
    }

    /**
     * Inflates a constraint root layout and never binds it, so a loading row looks the same at
     * every position.
     */
    class LoadingViewHolder(binding: ConstraintRootBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object Factory {
            fun create(parent: ViewGroup): LoadingViewHolder {
                val binding = ConstraintRootBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return LoadingViewHolder(binding = binding)
            }
        }
    }

    class HeaderViewHolder(private val binding: HeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(header: CmsItem.HeaderItem) {
            // The string is resolved on each bind from the root view's resources.
            binding.header.setTitle(binding.root.resources.getString(header.title))
        }

        companion object Factory {
            fun create(parent: ViewGroup): HeaderViewHolder {
                val binding = HeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HeaderViewHolder(binding = binding)
            }
        }
    }

    /**
     * The nested horizontal list is built once per holder in init, because holders are recycled.
     * bind only updates the title action and the list contents.
     */
    class LiveCarouselViewHolder(
            private val binding: RecyclerOverlayBinding,
            private val clickListener: ((FeedItem) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The inner adapter forwards article taps to the outer listener. When that listener is
         * null, taps do nothing.
         */
        private val adapter = CmsCarouselAdapter { clickListener?.invoke(it) }

        init {
            val list = binding.list
            // The decoration is given an extra start inset of padding (8 dp) keyed to position 0,
            // plus 16 dp start and end margins, all converted to pixels once here.
            list.addItemDecoration(
                MarginItemDecoration(
                    margins = mapOf(
                        0 to ItemInsets(
                            start = padding.dpToPx()
                        )
                    ),
                    startMargin = 16.dpToPx(),
                    endMargin = 16.dpToPx()
                )
            )
            list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
            // The snap helper is attached once per holder, in init.
            SnapHelperAttacher().attachToRecyclerView(list)
            list.adapter = adapter
        }

        fun bind(carousel: CmsItem.LiveCarouselItem) {
            // The title's click listener is replaced on each bind, so it always runs the action of
            // the carousel currently bound.
            binding.title.setOnClickListener {
                carousel.viewAllButtonClickAction.invoke()
            }
            // Each bind hands the nested adapter the new article list.
            adapter.submitList(carousel.cmsArticles)
        }

        companion object Factory {
            /**
             * This value is in dp and is converted with dpToPx in the init block of
             * LiveCarouselViewHolder.
             */
            private const val padding = 8

            fun create(parent: ViewGroup, clickListener: ((FeedItem) -> Unit)?): LiveCarouselViewHolder {
                val binding = RecyclerOverlayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return LiveCarouselViewHolder(binding, clickListener)
            }
        }
    }
}
