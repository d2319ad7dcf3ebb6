/*
 * Drives a RecyclerView home screen from a list of HomeItem values. Each item carries an id and an
 * integer view type; getItemViewType hands that type to onCreateViewHolder, which builds the
 * matching holder, and onBindViewHolder then casts the holder by the item's class and binds it.
 * Lists arrive through ListAdapter, and the static DIFF_CALLBACK, run on one shared background
 * thread, decides which rows are the same by id and which changed by hash code. The four click
 * callbacks given to the constructor are held by the adapter and handed to the holders that need
 * them at creation, so every holder of a type reports to the same callbacks.
 */
package com.cysanix.rugby.premiership.features.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.bridge4.PCBViewHolder;
import app.cms.CmsAdapter;
import app.fixtures.model.FeedItem;
import app.resources.DrawableResources;

import com.cysanix.bridge.core.domain.models.ContentBlock;
import com.cysanix.rugby.premiership.views.HomeMatchesView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import imageloader2.ImageModel;
import imageloader2.ImageViewExtensionsKt;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import ui.binding.ButtonPanelBinding;
import ui.binding.ConstraintRootBinding;
import binding.FeaturedVideoBinding;
import binding.HomeMatchesBinding;
import ui.binding.HomeTableBinding;
import binding.LiveBlogBinding;
import binding.PlaceholderBinding;
import binding.SponsorBinding;

public final class HomeAdapter extends ListAdapter {
    public static final Companion Companion = new Companion(null);
    /**
     * Decides row identity and change for the list differ: rows are the same item when their ids
     * are equal, and their contents count as unchanged when their hash codes are equal. It is
     * static, so every HomeAdapter instance shares it.
     */
    private static final androidx.recyclerview.widget.DiffUtil.ItemCallback DIFF_CALLBACK = new androidx.recyclerview.widget.DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return sameContents((HomeItem) oldItem, (HomeItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return sameId((HomeItem) oldItem, (HomeItem) newItem);
        }

        // Only BridgeCarouselItem and LiveCarouselItem override hashCode, deriving it from their
        // carousel; the other item types keep Object.hashCode, so for them two separate instances
        // holding equal data generally compare as changed and the row is rebound.
        public boolean sameContents(HomeItem oldItem, HomeItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.hashCode() == newItem.hashCode();
        }

        // Identity rests on id equality alone, compared null-safely by areEqual; items with a
        // fixed id such as "sponsor" therefore match across lists, and the view type plays no
        // part.
        public boolean sameId(HomeItem oldItem, HomeItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    };
    /**
     * One static single-thread executor runs every diff computation off the main thread, so
     * successive list submissions from all HomeAdapter instances are diffed one after another,
     * never in parallel.
     */
    private static final java.util.concurrent.ExecutorService DIFF_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Shared by the article holder, the SelriTia holder and both CMS carousel holders; the first
     * two invoke it with the FeedItem they bound.
     */
    private final Function1 articleClickAction;
    /**
     * Given to each league table holder as its button action; it takes no argument.
     */
    private final Function0 tableButtonClickAction;
    /**
     * Given together with matchClickAction to each matches holder, which passes both on to
     * HomeMatchesView.
     */
    private final Function0 matchesButtonClickAction;
    private final Function1 matchClickAction;

    public HomeAdapter(Function1 articleClickAction, Function0 tableButtonClickAction,
            Function0 matchesButtonClickAction, Function1 matchClickAction) {
        // The AsyncDifferConfig routes diffing to DIFF_EXECUTOR instead of the differ's default
        // background executor; the callback null checks below can only run after this super call.
        super(new androidx.recyclerview.widget.AsyncDifferConfig.Builder(DIFF_CALLBACK).setBackgroundThreadExecutor(DIFF_EXECUTOR).build());
        Intrinsics.checkNotNullParameter(articleClickAction, "articleClickAction");
        Intrinsics.checkNotNullParameter(tableButtonClickAction, "tableButtonClickAction");
        Intrinsics.checkNotNullParameter(matchesButtonClickAction, "matchesButtonClickAction");
        Intrinsics.checkNotNullParameter(matchClickAction, "matchClickAction");
        this.articleClickAction = articleClickAction;
        this.tableButtonClickAction = tableButtonClickAction;
        this.matchesButtonClickAction = matchesButtonClickAction;
        this.matchClickAction = matchClickAction;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the type fixed in the item's constructor, e.g. 0 for a HeaderItem, which
        // onCreateViewHolder turns into a HeaderViewHolder; every such value needs a case there or
        // holder creation throws.
        return ((HomeItem) getItem(position)).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        HomeItem item = (HomeItem) getItem(position);
        // Each cast holds only because the item class's view type maps in onCreateViewHolder to
        // the holder cast here, e.g. FeaturedVideoItem has type 1, which builds an
        // ArticleViewHolder; changing a number on one side alone gives a ClassCastException at
        // bind time. SpacerItem and PlaceholderItem get nothing bound, so their holders show the
        // inflated layout unchanged.
        if (item instanceof HomeItem.FeaturedVideoItem) {
            ((ArticleViewHolder) holder).bind(((HomeItem.FeaturedVideoItem) item).getArticle());
        } else if (item instanceof HomeItem.SelriTiaItem) {
            ((SelriTiaViewHolder) holder).bind(((HomeItem.SelriTiaItem) item).getArticle());
        } else if (item instanceof HomeItem.PromoBlockItem) {
            ((PCBViewHolder) holder).bind(((HomeItem.PromoBlockItem) item).getContentBlock());
        } else if (item instanceof HomeItem.ContentBlockItem) {
            ((PCBViewHolder) holder).bind(((HomeItem.ContentBlockItem) item).getContentBlock());
        } else if (item instanceof HomeItem.HeaderItem) {
            ((HeaderViewHolder) holder).bind((HomeItem.HeaderItem) item);
        } else if (item instanceof HomeItem.LeagueTableItem) {
            ((LeagueTableViewHolder) holder).bind((HomeItem.LeagueTableItem) item);
        } else if (item instanceof HomeItem.MatchesItem) {
            ((MatchesViewHolder) holder).bind((HomeItem.MatchesItem) item);
        } else if (item instanceof HomeItem.BridgeCarouselItem) {
            ((CmsAdapter.CarouselViewHolder) holder).bind(((HomeItem.BridgeCarouselItem) item).getCarousel());
        } else if (item instanceof HomeItem.LiveCarouselItem) {
            ((CmsAdapter.LiveCarouselViewHolder) holder).bind(((HomeItem.LiveCarouselItem) item).getCarousel());
        } else if (item instanceof HomeItem.SponsorItem) {
            ((SponsorViewHolder) holder).bind(((HomeItem.SponsorItem) item).getUrl());
        } else if (!(item instanceof HomeItem.SpacerItem)) {
            boolean isPlaceholder = item instanceof HomeItem.PlaceholderItem;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Everything thrown here, including the unknown-type Exception, goes through the catch and
        // rethrow, so this override can throw a checked exception without declaring it.
        try {
            Intrinsics.checkNotNullParameter(parent, "parent");
            RecyclerView.ViewHolder viewHolder;
            switch (viewType) {
                case 0:
                    viewHolder = HeaderViewHolder.Companion.create(parent);
                    break;
                case 1:
                    viewHolder = ArticleViewHolder.Companion.create(parent, articleClickAction);
                    break;
                case 2:
                    viewHolder = SelriTiaViewHolder.Companion.create(parent, articleClickAction);
                    break;
                // Types 4 (PromoBlockItem) and 13 (ContentBlockItem) share one holder class, since
                // both bind a ContentBlock.
                case 4:
                case 13:
                    viewHolder = PCBViewHolder.FACTORY.create(parent);
                    break;
                case 5:
                    viewHolder = MatchesViewHolder.Companion.create(parent, matchesButtonClickAction, matchClickAction);
                    break;
                case 7:
                    viewHolder = SponsorViewHolder.Companion.create(parent);
                    break;
                // Type 8 belongs to SpacerItem, which gets a LoadingViewHolder and is never bound.
                case 8:
                    viewHolder = LoadingViewHolder.Companion.create(parent);
                    break;
                case 9:
                    viewHolder = LeagueTableViewHolder.Companion.create(parent, tableButtonClickAction);
                    break;
                case 10:
                    // Carousel holders come from CmsAdapter's factories and receive the article
                    // callback.
                    viewHolder = CmsAdapter.CarouselViewHolder.Factory.create(parent, articleClickAction);
                    break;
                case 11:
                    viewHolder = PlaceholderViewHolder.Companion.create(parent);
                    break;
                case 12:
                    viewHolder = CmsAdapter.LiveCarouselViewHolder.Factory.create(parent, articleClickAction);
                    break;
                // Numbers with no case, such as 3 or 6, land here and abort holder creation.
                default:
                    throw new Exception("Unknown view type");
            }
            return viewHolder;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...), and no value is
        // ever returned.
        throw (T) thrown;
    }

    /**
     * Holds no state; the public constructor taking a DefaultConstructorMarker just delegates to
     * the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    /**
     * Shows a featured article's title and hero image and forwards a tap anywhere on the row to
     * the click action with that article.
     */
    public static final class ArticleViewHolder extends RecyclerView.ViewHolder {
        public static final Companion Companion = new Companion(null);
        public static final int VIEW_CACHE_SIZE;
        private final FeaturedVideoBinding binding;
        private final Function1 clickAction;

        static {
            VIEW_CACHE_SIZE = 8;
        }

        public ArticleViewHolder(FeaturedVideoBinding viewBinding, Function1 clickAction) {
            super(viewBinding.getRoot());
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
            Intrinsics.checkNotNullParameter(clickAction, "clickAction");
            binding = viewBinding;
            this.clickAction = clickAction;
        }

        /**
         * Target of the click lambda built in bind: it receives the holder and the article
         * captured at bind time and ignores the clicked View.
         */
        private static final void handleClick(ArticleViewHolder viewHolder, FeedItem article, View view) {
            Intrinsics.checkNotNullParameter(viewHolder, "this$0");
            Intrinsics.checkNotNullParameter(article, "$article");
            viewHolder.clickAction.invoke(article);
        }

        public final void bind(FeedItem article) {
            Intrinsics.checkNotNullParameter(article, "article");
            binding.title.setText(article.getTitle());
            ImageView favouriteVideoImage = binding.favouriteVideoImage;
            Intrinsics.checkNotNullExpressionValue(favouriteVideoImage, "viewBinding.favouriteVideoImage");
            // Both image placeholder arguments use DrawableResources.placeholderImage; following
            // Kotlin's $default convention, the mask argument marks which remaining parameters
            // take the loader's defaults.
            ImageViewExtensionsKt.loadImage$default(favouriteVideoImage, article.getHeroUrl(), false, new ImageModel.ImagePlaceholder.ResourceImage(DrawableResources.placeholderImage), new ImageModel.ImagePlaceholder.ResourceImage(DrawableResources.placeholderImage), 2, null);
            ArticleViewHolder viewHolder = this;
            // A new listener replaces the old one on every bind, so a recycled holder reports the
            // article it currently shows, not one from an earlier position.
            binding.getRoot().setOnClickListener(view -> handleClick(viewHolder, article, view));
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            private Companion() {}

            /**
             * Inflates with attachToRoot false because RecyclerView attaches the holder's view
             * itself; every holder's create method here follows the same pattern.
             */
            public final ArticleViewHolder create(ViewGroup parent, Function1 clickAction) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(clickAction, "clickAction");
                Object companion = ArticleViewHolder.Companion;
                FeaturedVideoBinding binding = FeaturedVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new ArticleViewHolder(binding, clickAction);
            }
        }
    }

    /**
     * Section header row whose label text comes from a string resource id.
     */
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public static final Companion Companion = new Companion(null);
        public static final int VIEW_CACHE_SIZE;
        private final ButtonPanelBinding binding;

        static {
            VIEW_CACHE_SIZE = 8;
        }

        public HeaderViewHolder(ButtonPanelBinding viewBinding) {
            super(viewBinding.getRoot());
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
            binding = viewBinding;
        }

        public final void bind(HomeItem.HeaderItem header) {
            Intrinsics.checkNotNullParameter(header, "header");
            ButtonPanelBinding binding = this.binding;
            // The resource id is resolved to text through the root view's context at each bind.
            binding.label.setText(binding.getRoot().getContext().getString(header.getTitleResId()));
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            private Companion() {}

            public final HeaderViewHolder create(ViewGroup parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Object companion = HeaderViewHolder.Companion;
                ButtonPanelBinding binding = ButtonPanelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new HeaderViewHolder(binding);
            }
        }
    }

    /**
     * Base for every row model: an immutable id the differ uses for identity and a view type that
     * selects the holder.
     */
    public abstract static class HomeItem {
        private final String id;
        private final int viewType;

        /**
         * Subclasses that keep their given id call this form; the mask form below can replace the
         * id.
         */
        public HomeItem(String id, int viewType, DefaultConstructorMarker marker) {
            this(id, viewType);
        }

        private HomeItem(String id, int viewType) {
            this.id = id;
            this.viewType = viewType;
        }

        // Bit 0 of the mask replaces the id with a random one.
        public HomeItem(String id, int viewType, int mask, DefaultConstructorMarker marker) {
            // Example: SpacerItem passes id null and mask 1, so 1 & 1 is 1 and the id becomes a
            // fresh UUID string; with mask 0 the given id is kept, null included.
            this((mask & 1) != 0 ? UUID.randomUUID().toString() : id, viewType, null);
        }

        public final String getId() {
            return id;
        }

        public final int getViewType() {
            return viewType;
        }

        /**
         * Wraps a CMS carousel under the carousel's own id with view type 10; unlike most items it
         * defines equals and hashCode from the carousel, so the differ's contents check compares
         * carousel hash codes.
         */
        public static final class BridgeCarouselItem extends HomeItem {
            private final CmsAdapter.CmsItem.CarouselItem carousel;

            public BridgeCarouselItem(CmsAdapter.CmsItem.CarouselItem carousel) {
                super(carousel.getId(), 10, null);
                Intrinsics.checkNotNullParameter(carousel, "carousel");
                this.carousel = carousel;
            }

            public final CmsAdapter.CmsItem.CarouselItem getCarousel() {
                return carousel;
            }

            /**
             * Two wrappers are equal exactly when their carousels are equal by areEqual; the id is
             * not consulted separately.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof BridgeCarouselItem)) {
                    return false;
                }
                BridgeCarouselItem other = (BridgeCarouselItem) o;
                if (!Intrinsics.areEqual(carousel, other.carousel)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return carousel.hashCode();
            }

            @Override
            public String toString() {
                return "BridgeCarousel(carousel=" + carousel + ")";
            }
        }

        /**
         * Wraps a ContentBlock under the block's id with view type 13; it has no equals or
         * hashCode of its own.
         */
        public static final class ContentBlockItem extends HomeItem {
            private final ContentBlock contentBlock;

            public ContentBlockItem(ContentBlock contentBlock) {
                super(contentBlock.getId(), 13, null);
                Intrinsics.checkNotNullParameter(contentBlock, "contentBlock");
                this.contentBlock = contentBlock;
            }

            public final ContentBlock getContentBlock() {
                return contentBlock;
            }
        }

        /**
         * Every FeaturedVideoItem has the id "featuredVideo", so across list updates the differ
         * treats any two of them as the same row and only the contents check decides whether to
         * rebind.
         */
        public static final class FeaturedVideoItem extends HomeItem {
            private final FeedItem article;

            public FeaturedVideoItem(FeedItem article) {
                super("featuredVideo", 1, null);
                Intrinsics.checkNotNullParameter(article, "article");
                this.article = article;
            }

            public final FeedItem getArticle() {
                return article;
            }
        }

        public static final class HeaderItem extends HomeItem {
            private final int titleResId;

            public HeaderItem(int titleResId) {
                // The id is the resource id as text, e.g. a titleResId of 42 gives "42", so
                // headers with different titles get different ids while two headers with the same
                // title share one.
                super(String.valueOf(titleResId), 0, null);
                this.titleResId = titleResId;
            }

            public final int getTitleResId() {
                return titleResId;
            }
        }

        /**
         * League table snapshot with the fixed id "leagueTable" and view type 9;
         * LeagueTableViewHolder passes its fields to the table view unchanged.
         */
        public static final class LeagueTableItem extends HomeItem {
            private final List tableItems;
            private final int selectedRound;
            private final int seasonId;
            private final int leagueId;
            /**
             * May be null and is passed on as it is.
             */
            private final Integer highlightedTeamId;

            public LeagueTableItem(List tableItems, int selectedRound, int seasonId, int leagueId, Integer highlightedTeamId) {
                super("leagueTable", 9, null);
                Intrinsics.checkNotNullParameter(tableItems, "tableItems");
                this.tableItems = tableItems;
                this.selectedRound = selectedRound;
                this.seasonId = seasonId;
                this.leagueId = leagueId;
                this.highlightedTeamId = highlightedTeamId;
            }

            public final int getSeasonId() {
                return seasonId;
            }

            public final int getLeagueId() {
                return leagueId;
            }

            public final Integer getHighlightedTeamId() {
                return highlightedTeamId;
            }

            public final int getSelectedRound() {
                return selectedRound;
            }

            public final List getTableItems() {
                return tableItems;
            }
        }

        /**
         * Like FeaturedVideoItem, it uses one fixed id, "selriTia", and view type 2 for every
         * instance.
         */
        public static final class SelriTiaItem extends HomeItem {
            private final FeedItem article;

            public SelriTiaItem(FeedItem article) {
                super("selriTia", 2, null);
                Intrinsics.checkNotNullParameter(article, "article");
                this.article = article;
            }

            public final FeedItem getArticle() {
                return article;
            }
        }

        /**
         * Same pattern as BridgeCarouselItem, but for a live carousel with view type 12, bound by
         * CmsAdapter.LiveCarouselViewHolder.
         */
        public static final class LiveCarouselItem extends HomeItem {
            private final CmsAdapter.CmsItem.LiveCarouselItem carousel;

            public LiveCarouselItem(CmsAdapter.CmsItem.LiveCarouselItem carousel) {
                super(carousel.getId(), 12, null);
                Intrinsics.checkNotNullParameter(carousel, "carousel");
                this.carousel = carousel;
            }

            public final CmsAdapter.CmsItem.LiveCarouselItem getCarousel() {
                return carousel;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof LiveCarouselItem)) {
                    return false;
                }
                LiveCarouselItem other = (LiveCarouselItem) o;
                if (!Intrinsics.areEqual(carousel, other.carousel)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return carousel.hashCode();
            }

            @Override
            public String toString() {
                return "LiveCarousel(carousel=" + carousel + ")";
            }
        }

        /**
         * Takes a random id through mask 1 and view type 8; onBindViewHolder binds nothing for it.
         */
        public static final class SpacerItem extends HomeItem {
            public SpacerItem() {
                super(null, 8, 1, null);
            }
        }

        public static final class MatchesItem extends HomeItem {
            private final List matchItems;
            private final int selectedRound;
            private final int leagueId;
            /**
             * Kept as Integer here and widened to Long by MatchesViewHolder before it reaches the
             * view.
             */
            private final Integer highlightedTeamId;

            public MatchesItem(List matchItems, int selectedRound, int leagueId, Integer highlightedTeamId) {
                // Each construction draws a new random id, so the differ never matches a new
                // MatchesItem to an earlier row and replaces the row instead of updating it in
                // place.
                super(null, 5, 1, null);
                Intrinsics.checkNotNullParameter(matchItems, "matchItems");
                this.matchItems = matchItems;
                this.selectedRound = selectedRound;
                this.leagueId = leagueId;
                this.highlightedTeamId = highlightedTeamId;
            }

            public final int getLeagueId() {
                return leagueId;
            }

            public final Integer getHighlightedTeamId() {
                return highlightedTeamId;
            }

            public final int getSelectedRound() {
                return selectedRound;
            }

            public final List getMatchItems() {
                return matchItems;
            }
        }

        public static final class PromoBlockItem extends HomeItem {
            private final ContentBlock contentBlock;

            /**
             * Unlike ContentBlockItem, which takes its id from the block, this item uses an id
             * supplied by the caller, with view type 4.
             */
            public PromoBlockItem(String promoBlockId, ContentBlock contentBlock) {
                super(promoBlockId, 4, null);
                Intrinsics.checkNotNullParameter(promoBlockId, "promoBlockId");
                Intrinsics.checkNotNullParameter(contentBlock, "contentBlock");
                this.contentBlock = contentBlock;
            }

            public final ContentBlock getContentBlock() {
                return contentBlock;
            }
        }

        public static final class PlaceholderItem extends HomeItem {
            /**
             * The single instance is built once when the class loads, so its random id is drawn
             * once and every use of INSTANCE carries that same id.
             */
            public static final PlaceholderItem INSTANCE = new PlaceholderItem();

            private PlaceholderItem() {
                super(null, 11, 1, null);
            }
        }

        /**
         * Fixed id "sponsor" with view type 7; SponsorViewHolder loads the URL as an image.
         */
        public static final class SponsorItem extends HomeItem {
            private final String url;

            public SponsorItem(String url) {
                super("sponsor", 7, null);
                Intrinsics.checkNotNullParameter(url, "url");
                this.url = url;
            }

            public final String getUrl() {
                return url;
            }
        }
    }

    /**
     * Holds a LiveBlogBinding for SelriTiaItem rows; binding attaches the root click listener,
     * which passes the article to the shared article callback on tap.
     */
    public static final class SelriTiaViewHolder extends RecyclerView.ViewHolder {
        public static final Companion Companion = new Companion(null);
        public static final int VIEW_CACHE_SIZE;
        private final LiveBlogBinding binding;
        private final Function1 clickAction;

        static {
            VIEW_CACHE_SIZE = 8;
        }

        public SelriTiaViewHolder(LiveBlogBinding viewBinding, Function1 clickAction) {
            super(viewBinding.getRoot());
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
            Intrinsics.checkNotNullParameter(clickAction, "clickAction");
            binding = viewBinding;
            this.clickAction = clickAction;
        }

        /**
         * Click target for the bind lambda: it invokes the article callback with the article
         * captured at bind time and ignores the View argument.
         */
        private static final void handleClick(SelriTiaViewHolder viewHolder, FeedItem article, View view) {
            Intrinsics.checkNotNullParameter(viewHolder, "this$0");
            Intrinsics.checkNotNullParameter(article, "$article");
            viewHolder.clickAction.invoke(article);
        }

        public final void bind(FeedItem article) {
            Intrinsics.checkNotNullParameter(article, "article");
            SelriTiaViewHolder viewHolder = this;
            // Replaced on every bind, so a recycled holder reports its current article.
            binding.getRoot().setOnClickListener(view -> handleClick(viewHolder, article, view));
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            private Companion() {}

            public final SelriTiaViewHolder create(ViewGroup parent, Function1 clickAction) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(clickAction, "clickAction");
                Object companion = SelriTiaViewHolder.Companion;
                LiveBlogBinding binding = LiveBlogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new SelriTiaViewHolder(binding, clickAction);
            }
        }
    }

    /**
     * Backs SpacerItem rows (type 8); it inflates a ConstraintRootBinding and keeps no reference
     * to it, since nothing is bound later.
     */
    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public static final Companion Companion = new Companion(null);

        public LoadingViewHolder(ConstraintRootBinding viewBinding) {
            super(viewBinding.getRoot());
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            private Companion() {}

            public final LoadingViewHolder create(ViewGroup parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Object companion = LoadingViewHolder.Companion;
                ConstraintRootBinding binding = ConstraintRootBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new LoadingViewHolder(binding);
            }
        }
    }

    /**
     * Hands MatchesItem data and both match callbacks to the HomeMatchesView in its layout.
     */
    public static final class MatchesViewHolder extends RecyclerView.ViewHolder {
        public static final Companion Companion = new Companion(null);
        public static final int VIEW_CACHE_SIZE;
        private final HomeMatchesBinding binding;
        private final Function0 matchesButtonClickAction;
        private final Function1 matchClickAction;

        static {
            VIEW_CACHE_SIZE = 8;
        }

        public MatchesViewHolder(HomeMatchesBinding viewBinding, Function0 matchesButtonClickAction, Function1 matchClickAction) {
            super(viewBinding.getRoot());
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
            Intrinsics.checkNotNullParameter(matchesButtonClickAction, "matchesButtonClickAction");
            Intrinsics.checkNotNullParameter(matchClickAction, "matchClickAction");
            binding = viewBinding;
            this.matchesButtonClickAction = matchesButtonClickAction;
            this.matchClickAction = matchClickAction;
        }

        public final void bind(HomeItem.MatchesItem matches) {
            Intrinsics.checkNotNullParameter(matches, "matches");
            HomeMatchesView view = binding.matchesView;
            List list = matches.getMatchItems();
            Integer highlightedTeamId = matches.getHighlightedTeamId();
            // The highlighted team id is widened from Integer to Long for the view, e.g. 7 becomes
            // 7L, while null stays null instead of being unboxed, which would throw.
            view.setItems(list, highlightedTeamId != null ? Long.valueOf(highlightedTeamId.intValue()) : null, matches.getSelectedRound(), matches.getLeagueId(), matchesButtonClickAction, matchClickAction);
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            private Companion() {}

            public final MatchesViewHolder create(ViewGroup parent, Function0 matchesButtonClickAction, Function1 matchClickAction) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(matchesButtonClickAction, "matchesButtonClickAction");
                Intrinsics.checkNotNullParameter(matchClickAction, "matchClickAction");
                Object companion = MatchesViewHolder.Companion;
                HomeMatchesBinding binding = HomeMatchesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new MatchesViewHolder(binding, matchesButtonClickAction, matchClickAction);
            }
        }
    }

    /**
     * Static row for PlaceholderItem.INSTANCE (type 11); like LoadingViewHolder it keeps no
     * binding.
     */
    public static final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public static final Companion Companion = new Companion(null);

        public PlaceholderViewHolder(PlaceholderBinding viewBinding) {
            super(viewBinding.getRoot());
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            private Companion() {}

            public final PlaceholderViewHolder create(ViewGroup parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Object companion = PlaceholderViewHolder.Companion;
                PlaceholderBinding binding = PlaceholderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new PlaceholderViewHolder(binding);
            }
        }
    }

    /**
     * Shows a sponsor image loaded from the item's URL.
     */
    public static final class SponsorViewHolder extends RecyclerView.ViewHolder {
        public static final Companion Companion = new Companion(null);
        public static final int VIEW_CACHE_SIZE;
        private final SponsorBinding binding;

        static {
            VIEW_CACHE_SIZE = 8;
        }

        public SponsorViewHolder(SponsorBinding viewBinding) {
            super(viewBinding.getRoot());
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
            binding = viewBinding;
        }

        public final void bind(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            ImageView sponsorImage = binding.sponsorImage;
            Intrinsics.checkNotNullExpressionValue(sponsorImage, "viewBinding.sponsorImage");
            // No placeholder drawables are supplied here, unlike ArticleViewHolder; the mask marks
            // which parameters take the loader's defaults.
            ImageViewExtensionsKt.loadImage$default(sponsorImage, url, false, null, null, 14, null);
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            private Companion() {}

            public final SponsorViewHolder create(ViewGroup parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Object companion = SponsorViewHolder.Companion;
                SponsorBinding binding = SponsorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new SponsorViewHolder(binding);
            }
        }
    }

    /**
     * Passes the LeagueTableItem fields and the table button callback to the table view in its
     * layout.
     */
    public static final class LeagueTableViewHolder extends RecyclerView.ViewHolder {
        public static final Companion Companion = new Companion(null);
        public static final int VIEW_CACHE_SIZE;
        private final HomeTableBinding binding;
        private final Function0 tableClickAction;

        static {
            VIEW_CACHE_SIZE = 8;
        }

        public LeagueTableViewHolder(HomeTableBinding viewBinding, Function0 tableClickAction) {
            super(viewBinding.getRoot());
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
            Intrinsics.checkNotNullParameter(tableClickAction, "tableClickAction");
            binding = viewBinding;
            this.tableClickAction = tableClickAction;
        }

        public final void bind(HomeItem.LeagueTableItem table) {
            Intrinsics.checkNotNullParameter(table, "table");
            // Here the highlighted team id stays an Integer, possibly null, unlike
            // MatchesViewHolder, which widens it to Long.
            binding.table.setTable(table.getLeagueId(), table.getTableItems(), table.getHighlightedTeamId(), table.getSelectedRound(), table.getSeasonId(), tableClickAction);
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            private Companion() {}

            public final LeagueTableViewHolder create(ViewGroup parent, Function0 tableClickAction) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(tableClickAction, "tableClickAction");
                Object companion = LeagueTableViewHolder.Companion;
                HomeTableBinding binding = HomeTableBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new LeagueTableViewHolder(binding, tableClickAction);
            }
        }
    }
}
