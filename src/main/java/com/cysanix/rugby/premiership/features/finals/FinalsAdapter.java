/*
 * Shows the finals screen as a RecyclerView list of FinalsItem rows, each kind drawn by its own
 * view holder. Submitted lists are diffed on a shared background thread: rows are matched by title
 * and count as unchanged when their hash codes agree. getItemViewType gives each row's fixed view
 * type number to onCreateViewHolder, which picks a holder factory and hands it the click callbacks
 * this adapter was built with. onBindViewHolder then casts the holder to match the item's class
 * and fills it, and clicks in the rows are passed on to those callbacks.
 */
package com.cysanix.rugby.premiership.features.finals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.tickets.MyTicketsViewsKt;

import com.cysanix.bridge.core.domain.models.ContentBlock;
import com.cysanix.rugby.premiership.views.CmsCarouselView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.resources.ColorIds;
import app.resources.ColorResources;
import app.resources.DrawableResources;

import kotlin.Unit;

import ui.binding.BuyTicketsBinding;
import ui.binding.CarouselBinding;
import ui.binding.FinalsHeaderBinding;
import ui.binding.MyTicketsBinding;
import ui.binding.PagesBinding;
import ui.binding.SponsorBinding;

import app.fixtures.model.FeedItem;

import imageloader2.ImageModel;
import imageloader2.ImageViewExtensionsKt;

import app.bridge4.PCBViewHolder;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FinalsAdapter extends ListAdapter {
	public static final Companion Companion = new Companion();
	/**
	 * Lets ListAdapter work out which rows moved, were added or changed between two submitted
	 * lists; both methods cast to FinalsItem, so every list submitted must hold only FinalsItem
	 * values.
	 */
	private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
		@Override
		public boolean areContentsTheSame(Object oldItem, Object newItem) {
			return sameHashCode((FinalsAdapter.FinalsItem) oldItem, (FinalsAdapter.FinalsItem) newItem);
		}

		@Override
		public boolean areItemsTheSame(Object oldItem, Object newItem) {
			return sameItemId((FinalsAdapter.FinalsItem) oldItem, (FinalsAdapter.FinalsItem) newItem);
		}

		// FinalsItem and its subclasses declare no hashCode, so Object's identity hash applies: a
		// shared singleton such as HeaderItem.instance always matches itself, while a NewsItem or
		// PromoItem built afresh by FinalsItemsBuilder will usually differ and be bound again.
		public boolean sameHashCode(FinalsAdapter.FinalsItem oldItem, FinalsAdapter.FinalsItem newItem) {
			return oldItem.hashCode() == newItem.hashCode();
		}

		// Intrinsics.areEqual is a null-tolerant equals, so two items with the same title, such as
		// two PromoItems made from blocks with one id, are treated as the same row.
		public boolean sameItemId(FinalsAdapter.FinalsItem oldItem, FinalsAdapter.FinalsItem newItem) {
			return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
		}
	};
	/**
	 * Static, so the thread lives for the whole process and diffs from every adapter queue one
	 * after another.
	 */
	private static final ExecutorService DIFF_EXECUTOR = Executors.newSingleThreadExecutor();
	/**
	 * Kept only to hand to view holders when they are created; onTermsAndConditionsClicked becomes
	 * the weblink button's action in PagesViewHolder.
	 */
	private final Function0 onMyTicketsClicked;
	private final Function0 onBuyTicketsClicked;
	private final Function1 onArticleClicked;
	private final Function1 onPageClicked;
	private final Function0 onShowFeedArticlesClicked;
	private final Function0 onTermsAndConditionsClicked;
	/**
	 * Row for view type 3, a clickable image whose click runs the adapter's onBuyTicketsClicked.
	 */
	public static final class BuyTicketsViewHolder extends RecyclerView.ViewHolder {
		private final BuyTicketsBinding binding;
		private final Function0 onBuyTicketsClicked;
		public static final BuyTicketsViewHolder.Factory Companion = new Factory();
		public static final int padding;
		public static final class Factory {
			private Factory() {

			}

			/**
			 * Inflates with attachToRoot false because RecyclerView adds the item view itself.
			 */
			public final BuyTicketsViewHolder create(ViewGroup parent, Function0 onBuyTicketsClicked) {
				BuyTicketsBinding binding = BuyTicketsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				return new BuyTicketsViewHolder(binding, onBuyTicketsClicked);
			}
		}

		public BuyTicketsViewHolder(BuyTicketsBinding viewBinding, Function0 onBuyTicketsClicked) {
			super(viewBinding.getRoot());
			this.binding = viewBinding;
			this.onBuyTicketsClicked = onBuyTicketsClicked;
		}

		/**
		 * Called from the listener set in bind, forwarding any click on the row to the stored
		 * callback.
		 */
		private static final void onBuyTicketsClick(FinalsAdapter.BuyTicketsViewHolder holder, View it) {
			holder.onBuyTicketsClicked.invoke();
		}

		public final void bind() {
			final BuyTicketsViewHolder holder = this;
			// Set on every bind, replacing the listener from any earlier bind of this recycled
			// holder.
			itemView.setOnClickListener((view) -> {
				onBuyTicketsClick(holder, view);
			});
			ImageView image = binding.buyTicketsImage;
			// The image address comes from a string resource, and the drawable placeholder is what
			// the image view gets until the loaded media replaces it.
			String imageUrl = binding.getRoot().getContext().getString(ColorIds.finals_buy_tickets_image_url);
			ImageModel.ImagePlaceholder.ResourceImage placeholder = new ImageModel.ImagePlaceholder.ResourceImage(DrawableResources.buy_tickets_image);
			ImageViewExtensionsKt.loadResizedMedia$default(image, imageUrl, false, null, placeholder, 6, null);
		}

		static {
			padding = 8;
		}
	}
	public static final class Companion {
		private Companion() {

		}
	}
	public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Header and sponsor holders only inflate their layout and have no bind, so
		 * onBindViewHolder leaves them alone.
		 */
		public static final HeaderViewHolder.Factory Companion = new Factory();
		public static final class Factory {
			private Factory() {

			}

			public final HeaderViewHolder create(ViewGroup parent) {
				FinalsHeaderBinding binding = FinalsHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				return new HeaderViewHolder(binding);
			}
		}

		public HeaderViewHolder(FinalsHeaderBinding viewBinding) {
			super(viewBinding.getRoot());
		}
	}
	/**
	 * One row of the finals list, carrying a title used as its diff identity and a view type
	 * number that selects its holder. The private constructor limits subclasses to those nested in
	 * FinalsAdapter.
	 */
	public abstract static class FinalsItem {
		private final String title;
		/**
		 * Fixed numbers that onCreateViewHolder's switch relies on: 0 header, 1 promo, 2 my
		 * tickets, 3 buy tickets, 4 news, 5 pages, 6 sponsor.
		 */
		private final int viewType;
		public static final class BuyTicketsItem extends FinalsAdapter.FinalsItem {
			/**
			 * The single shared instance, so every list uses the same object and the identity hash
			 * check sees it as unchanged.
			 */
			public static final BuyTicketsItem instance = new BuyTicketsItem();

			private BuyTicketsItem() {
				super("buyTickets", 3);
			}
		}
		public static final class HeaderItem extends FinalsAdapter.FinalsItem {
			public static final HeaderItem instance = new HeaderItem();

			private HeaderItem() {
				super("header", 0);
			}
		}
		public static final class MyTicketsItem extends FinalsAdapter.FinalsItem {
			public static final MyTicketsItem instance = new MyTicketsItem();

			private MyTicketsItem() {
				super("myTickets", 2);
			}
		}
		public static final class NewsItem extends FinalsAdapter.FinalsItem {
			/**
			 * The article list is kept as given and passed to the carousel on bind; elements are
			 * cast to FeedItem when clicked.
			 */
			private final List articles;

			public NewsItem(List articles) {
				super("news", 4);
				this.articles = articles;
			}

			public final List getArticles() {
				return articles;
			}
		}
		public static final class PagesItem extends FinalsAdapter.FinalsItem {
			public static final PagesItem instance = new PagesItem();

			private PagesItem() {
				super("pages", 5);
			}
		}
		public static final class PromoItem extends FinalsAdapter.FinalsItem {
			private final ContentBlock contentBlock;

			/**
			 * The block id doubles as the title, so promos are told apart in diffs by id rather
			 * than by content.
			 */
			public PromoItem(String promoBlockId, ContentBlock contentBlock) {
				super(promoBlockId, 1);
				this.contentBlock = contentBlock;
			}

			public final ContentBlock getContentBlock() {
				return contentBlock;
			}
		}
		public static final class SponsorItem extends FinalsAdapter.FinalsItem {
			public static final SponsorItem instance = new SponsorItem();

			private SponsorItem() {
				super("sponsor", 6);
			}
		}

		private FinalsItem(String title, int viewType) {
			this.title = title;
			this.viewType = viewType;
		}

		public final String getTitle() {
			return title;
		}

		public final int getViewType() {
			return viewType;
		}
	}
	public static final class MyTicketsViewHolder extends RecyclerView.ViewHolder {
		private final MyTicketsBinding binding;
		private final Function0 onMyTicketsClicked;
		public static final MyTicketsViewHolder.Factory Companion = new Factory();
		public static final int padding;
		public static final class Factory {
			private Factory() {

			}

			public final MyTicketsViewHolder create(ViewGroup parent, Function0 onMyTicketsClicked) {
				MyTicketsBinding binding = MyTicketsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				return new MyTicketsViewHolder(binding, onMyTicketsClicked);
			}
		}

		public MyTicketsViewHolder(MyTicketsBinding viewBinding, Function0 onMyTicketsClicked) {
			super(viewBinding.getRoot());
			this.binding = viewBinding;
			this.onMyTicketsClicked = onMyTicketsClicked;
		}

		/**
		 * Resolves the image address from a string resource and passes it with the callback to
		 * bindMyTickets, which fills the layout.
		 */
		public final void bind() {
			MyTicketsBinding binding = this.binding;
			String imageUrl = binding.getRoot().getContext().getString(ColorIds.finals_image_url);
			MyTicketsViewsKt.bindMyTickets(binding, true, imageUrl, this.onMyTicketsClicked);
		}

		static {
			padding = 8;
		}
	}
	public static final class NewsViewHolder extends RecyclerView.ViewHolder {
		private final CarouselBinding binding;
		private final Function1 onArticleClicked;
		private final Function0 onShowFeedArticlesClicked;
		public static final NewsViewHolder.Factory Companion = new Factory();
		public static final int padding;
		public static final class Factory {
			private Factory() {

			}

			public final NewsViewHolder create(ViewGroup parent, Function1 onArticleClicked, Function0 onShowFeedArticlesClicked) {
				CarouselBinding binding = CarouselBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				return new NewsViewHolder(binding, onArticleClicked, onShowFeedArticlesClicked);
			}
		}

		public NewsViewHolder(CarouselBinding viewBinding, Function1 onArticleClicked, Function0 onShowFeedArticlesClicked) {
			super(viewBinding.getRoot());
			this.binding = viewBinding;
			this.onArticleClicked = onArticleClicked;
			this.onShowFeedArticlesClicked = onShowFeedArticlesClicked;
		}

		/**
		 * Configures the carousel with header text, button text, colours and two callbacks, then
		 * supplies the articles. Each callback returns Unit.INSTANCE because it implements a
		 * Kotlin function type.
		 */
		public final void bind(List articles) {
			CarouselBinding binding = this.binding;
			CmsCarouselView carousel = binding.cmsCarouselView;
			int secondaryColor = ColorResources.finals_news_secondary;
			String header = binding.getRoot().getContext().getString(ColorIds.finals_news_header);
			int primaryColor = ColorResources.finals_news_primary;
			String buttonText = binding.getRoot().getContext().getString(ColorIds.finals_news_button);
			final NewsViewHolder holder = this;
			carousel.bindContent(header, buttonText, () -> {
				holder.onShowFeedArticlesClicked.invoke();
				return Unit.INSTANCE;
			}, (it) -> {
				// The carousel gives back the clicked article; only its id is passed on, so
				// onArticleClicked receives an id, not the item.
				holder.onArticleClicked.invoke(((FeedItem) it).getId());
				return Unit.INSTANCE;
			}, false, null, primaryColor, secondaryColor);
			carousel.setArticles(articles);
		}

		static {
			padding = 8;
		}
	}
	public static final class PagesViewHolder extends RecyclerView.ViewHolder {
		private final PagesBinding binding;
		private final Function1 onPageClicked;
		/**
		 * Wired by the adapter to onTermsAndConditionsClicked.
		 */
		private final Function0 onWeblinkClicked;
		public static final PagesViewHolder.Factory Companion = new Factory();
		public static final int padding;
		public static final class Factory {
			private Factory() {

			}

			public final PagesViewHolder create(ViewGroup parent, Function1 onPageClicked, Function0 onWeblinkClicked) {
				PagesBinding binding = PagesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				return new PagesViewHolder(binding, onPageClicked, onWeblinkClicked);
			}
		}

		public PagesViewHolder(PagesBinding viewBinding, Function1 onPageClicked, Function0 onWeblinkClicked) {
			super(viewBinding.getRoot());
			this.binding = viewBinding;
			this.onPageClicked = onPageClicked;
			this.onWeblinkClicked = onWeblinkClicked;
		}

		/**
		 * The first three buttons share onPageClicked and differ only in the id sent:
		 * finals_page_id, finals_article_page_id or finals_fixtures_page_id.
		 */
		private static final void onPageClick(FinalsAdapter.PagesViewHolder holder, View it) {
			holder.onPageClicked.invoke(ColorIds.finals_page_id);
		}

		private static final void onArticleClick(FinalsAdapter.PagesViewHolder holder, View it) {
			holder.onPageClicked.invoke(ColorIds.finals_article_page_id);
		}

		private static final void onFixturesClick(FinalsAdapter.PagesViewHolder holder, View it) {
			holder.onPageClicked.invoke(ColorIds.finals_fixtures_page_id);
		}

		private static final void onWeblinkClick(FinalsAdapter.PagesViewHolder holder, View it) {
			holder.onWeblinkClicked.invoke();
		}

		/**
		 * Sets listeners on all four buttons on each bind, replacing any set earlier on this
		 * recycled holder.
		 */
		public final void bind() {
			PagesBinding binding = this.binding;
			PagesViewHolder holder = this;
			binding.pageButton.setOnClickListener((view) -> {
			onPageClick(holder, view);
		});
			binding.articleButton.setOnClickListener((view) -> {
			onArticleClick(holder, view);
		});
			binding.fixturesButton.setOnClickListener((view) -> {
			onFixturesClick(holder, view);
		});
			binding.weblinkButton.setOnClickListener((view) -> {
			onWeblinkClick(holder, view);
		});
		}

		static {
			padding = 8;
		}
	}
	public static final class SponsorViewHolder extends RecyclerView.ViewHolder {
		public static final SponsorViewHolder.Factory Companion = new Factory();
		public static final class Factory {
			private Factory() {

			}

			public final SponsorViewHolder create(ViewGroup parent) {
				SponsorBinding binding = SponsorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				return new SponsorViewHolder(binding);
			}
		}

		public SponsorViewHolder(SponsorBinding viewBinding) {
			super(viewBinding.getRoot());
		}
	}

	public FinalsAdapter(Function0 onMyTicketsClicked, Function0 onBuyTicketsClicked, Function1 onArticleClicked, Function1 onPageClicked, Function0 onShowFeedArticlesClicked, Function0 onTermsAndConditionsClicked) {
		// All adapters share one single-thread executor and pass it to the differ config.
		super(new AsyncDifferConfig.Builder(DIFF_CALLBACK).setBackgroundThreadExecutor(DIFF_EXECUTOR).build());
		this.onMyTicketsClicked = onMyTicketsClicked;
		this.onBuyTicketsClicked = onBuyTicketsClicked;
		this.onArticleClicked = onArticleClicked;
		this.onPageClicked = onPageClicked;
		this.onShowFeedArticlesClicked = onShowFeedArticlesClicked;
		this.onTermsAndConditionsClicked = onTermsAndConditionsClicked;
	}

	@Override
	public int getItemViewType(int position) {
		// The number returned here is what onCreateViewHolder receives, so each item's viewType
		// must have a case in that switch.
		return ((FinalsAdapter.FinalsItem) getItem(position)).getViewType();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Casts the holder to the type made for this item's view type. Header and sponsor items
		// match no branch and are left as inflated.
		FinalsItem item = (FinalsAdapter.FinalsItem) getItem(position);
		if (item instanceof FinalsAdapter.FinalsItem.PromoItem) {
			((PCBViewHolder) holder).bind(((FinalsAdapter.FinalsItem.PromoItem) item).getContentBlock());
		} else if (item instanceof FinalsAdapter.FinalsItem.MyTicketsItem) {
			((FinalsAdapter.MyTicketsViewHolder) holder).bind();
		} else if (item instanceof FinalsAdapter.FinalsItem.BuyTicketsItem) {
			((FinalsAdapter.BuyTicketsViewHolder) holder).bind();
		} else if (item instanceof FinalsAdapter.FinalsItem.NewsItem) {
			((FinalsAdapter.NewsViewHolder) holder).bind(((FinalsAdapter.FinalsItem.NewsItem) item).getArticles());
		} else if (item instanceof FinalsAdapter.FinalsItem.PagesItem) {
			((FinalsAdapter.PagesViewHolder) holder).bind();
		}

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder;
		// Each case must match the viewType set in a FinalsItem constructor; the factories get the
		// callbacks stored at construction.
		switch(viewType) {
			case 0:
				viewHolder = FinalsAdapter.HeaderViewHolder.Companion.create(parent);
				break;
			case 1:
				viewHolder = PCBViewHolder.FACTORY.create(parent);
				break;
			case 2:
				viewHolder = FinalsAdapter.MyTicketsViewHolder.Companion.create(parent, this.onMyTicketsClicked);
				break;
			case 3:
				viewHolder = FinalsAdapter.BuyTicketsViewHolder.Companion.create(parent, this.onBuyTicketsClicked);
				break;
			case 4:
				viewHolder = FinalsAdapter.NewsViewHolder.Companion.create(parent, this.onArticleClicked, this.onShowFeedArticlesClicked);
				break;
			case 5:
				viewHolder = FinalsAdapter.PagesViewHolder.Companion.create(parent, this.onPageClicked, this.onTermsAndConditionsClicked);
				break;
			case 6:
				viewHolder = FinalsAdapter.SponsorViewHolder.Companion.create(parent);
				break;
			default:
				// Any number outside 0 to 6 ends here. The throw keyword lets the compiler see the
				// branch never completes, so viewHolder counts as assigned.
				throw rethrow(new Exception("Unknown view type"));
		}

		return viewHolder;
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased at runtime, so the original exception is thrown
		// unchanged while the compiler, inferring T as an unchecked type, asks for no throws
		// clause.
		throw (T) thrown;
	}
}
