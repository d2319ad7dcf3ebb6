/*
 * Shows FeedItem articles as carousel cards in a RecyclerView. New lists reach the adapter through
 * the ListAdapter base, which diffs them against the current list on a background executor using
 * diffCallback. onCreateViewHolder inflates a card through the holder's Factory, and
 * onBindViewHolder hands the item at that position to CarouselViewHolder.bind. bind fills the
 * title, hero image, video icon, live label and live animation from the item. It also wires the
 * card's click to the onItemClick callback given to the constructor, which may be null.
 */
package app.cms;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import imageloader2.ImageModel;
import imageloader2.ImageViewExtensionsKt;

import app.fixtures.model.FeedItem;

import app.resources.DrawableResources;
import app.resources.StringResources;

import app.util.AndroidUtils;
import app.util.DateUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.CmsCarouselItemBinding;

import java.time.LocalDateTime;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class CmsCarouselAdapter extends ListAdapter {

    public static final Companion Companion = new Companion(null);
    /**
     * Decides which rows to keep, move or redraw when a new list arrives. areItemsTheSame matches
     * rows by id, while areContentsTheSame compares hash codes, so a matched row is redrawn only
     * when its hashCode changes.
     */
    private static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {

        public boolean sameItem(FeedItem oldItem, FeedItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Two items with equal hash codes count as unchanged even if other fields differ.
            return oldItem.hashCode() == newItem.hashCode();
        }

        public boolean sameContent(FeedItem oldItem, FeedItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // areEqual treats two null ids as equal, so items without ids all match one another.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(Object p1, Object p2) {
            return sameItem((FeedItem) p1, (FeedItem) p2);
        }

        @Override
        public boolean areItemsTheSame(Object p1, Object p2) {
            return sameContent((FeedItem) p1, (FeedItem) p2);
        }
    };
    /**
     * With one thread, the diff for a newer list starts only after earlier diffs have finished.
     */
    private static final Executor diffExecutor = Executors.newSingleThreadExecutor();
    /**
     * Handed to every holder this adapter creates; when null, clicks on cards do nothing.
     */
    private final Function1 onItemClick;

    public static final class CarouselViewHolder extends RecyclerView.ViewHolder {

        public static final Factory Companion = new Factory(null);
        public static final int DEFAULT_SIZE;
        private final CmsCarouselItemBinding binding;
        private final Function1 onItemClick;

        public static final class Factory {

            public Factory(DefaultConstructorMarker marker) {
                this();
            }

            private Factory() {
            }

            /**
             * Inflates without attaching to parent, because RecyclerView attaches the view itself;
             * the holder keeps the binding for later bind calls.
             */
            public final CarouselViewHolder create(ViewGroup parent, Function1 onItemClick) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                CmsCarouselItemBinding binding = CmsCarouselItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new CarouselViewHolder(binding, onItemClick);
            }
        }

        static {
            DEFAULT_SIZE = 8;
        }

        /**
         * Roots the holder at the binding's root view; the click callback may be null.
         */
        public CarouselViewHolder(CmsCarouselItemBinding viewHolder, Function1 function1) {
            super(viewHolder.getRoot());
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            this.binding = viewHolder;
            this.onItemClick = function1;
        }

        /**
         * Does nothing when no callback was supplied.
         */
        private void notifyClick(FeedItem feedItem, View view) {
            Function1 function1 = this.onItemClick;
            if (function1 != null) {
                function1.invoke(feedItem);
            }
        }

        /**
         * Runs on every rebind of a recycled card, so each view is set for both its shown and
         * hidden cases rather than keeping state from a previous item.
         */
        public final void bind(FeedItem article) {
            Intrinsics.checkNotNullParameter(article, "article");
            this.binding.cmsCarouselTitle.setText(article.getTitle());
            ImageView cmsCarouselImage = this.binding.cmsCarouselImage;
            Intrinsics.checkNotNullExpressionValue(cmsCarouselImage, "viewHolder.cmsCarouselImage");
            // The same drawable is used while loading and when loading fails.
            ImageModel.ImagePlaceholder.ResourceImage placeholder = new ImageModel.ImagePlaceholder.ResourceImage(DrawableResources.carouselPlaceholder);
            ImageModel.ImagePlaceholder.ResourceImage errorPlaceholder = new ImageModel.ImagePlaceholder.ResourceImage(DrawableResources.carouselPlaceholder);
            // 2 is the default-argument mask, null the default marker
            ImageViewExtensionsKt.loadResizedMedia$default(cmsCarouselImage, article.getHeroUrl(), false, placeholder, errorPlaceholder, 2, null);
            ImageView cmsCarouselVideoIcon = this.binding.cmsCarouselVideoIcon;
            Intrinsics.checkNotNullExpressionValue(cmsCarouselVideoIcon, "viewHolder.cmsCarouselVideoIcon");
            // The video icon shows only for a Video that has a videoId and no live label; for any
            // other kind of item it is hidden.
            AndroidUtils.setViewVisibility$default(cmsCarouselVideoIcon, article instanceof FeedItem.Video && ((FeedItem.Video) article).getVideoId() != null && !((FeedItem.Video) article).getShowLiveLabel(), false, 2, null);
            TextView liveLabel = this.binding.liveLabel;
            Intrinsics.checkNotNullExpressionValue(liveLabel, "viewHolder.liveLabel");
            // The label shows for a Video with showLiveLabel that is not yet live; the live
            // animation below covers the live case, so at most one of the two is visible.
            AndroidUtils.setViewVisibility$default(liveLabel, article instanceof FeedItem.Video && ((FeedItem.Video) article).getShowLiveLabel() && !((FeedItem.Video) article).isLive(), false, 2, null);
            TextView textView = this.binding.liveLabel;
            LocalDateTime date = article.getDate();
            // The text is the date in dd/MM/yy, HH:mm form, a two-digit day, month and year
            // followed by 24-hour time, placed into the dateTimeLabel string. With no date the
            // text is set to null, so text from an earlier item never stays on a recycled card.
            textView.setText(date != null ? this.binding.getRoot().getResources().getString(StringResources.dateTimeLabel, DateUtilsKt.formatDateTime(date, "dd/MM/yy, HH:mm")) : null);
            LottieAnimationView liveAnimation = this.binding.liveAnimation;
            Intrinsics.checkNotNullExpressionValue(liveAnimation, "viewHolder.liveAnimation");
            AndroidUtils.setViewVisibility$default(liveAnimation, article instanceof FeedItem.Video && ((FeedItem.Video) article).getShowLiveLabel() && ((FeedItem.Video) article).isLive(), false, 2, null);
            // A new listener is set on each bind and captures the current article, so a recycled
            // card reports the item it now shows.
            this.binding.getRoot().setOnClickListener(view -> notifyClick(article, view));
        }
    }

    public CmsCarouselAdapter(Function1<? super FeedItem, kotlin.Unit> function1) {
        // All adapter instances share one single-thread executor.
        super(new AsyncDifferConfig.Builder(diffCallback).setBackgroundThreadExecutor(diffExecutor).build());
        this.onItemClick = function1;
    }

    /**
     * getItem reads the list the differ last applied; position must lie inside it.
     */
    public void bindItem(CarouselViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        holder.bind((FeedItem) item);
    }

    @Override
    public CarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every position uses the same card layout, whatever viewType is.
        return CarouselViewHolder.Companion.create(parent, this.onItemClick);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CarouselViewHolder) holder, position);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
