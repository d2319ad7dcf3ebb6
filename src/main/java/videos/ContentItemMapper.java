/*
 * Turns fetched feed content into the row list that a CMS adapter shows. buildFeedItems puts a
 * live carousel first when liveVideos is not empty, then maps each content item in order: article
 * lists become carousel rows and PCB items become promo block rows. Any other BaseItem subtype
 * stops the build with NoWhenBranchMatchedException. Clicks are handled later: each row holds a
 * small callback object that calls back into the functions the caller passed in.
 */
package videos;

import android.content.res.Resources;

import app.cms.CmsAdapter;
import app.resources.ColorResources;
import app.fixtures.model.ArticleListItem;
import app.fixtures.model.BaseItem;
import app.fixtures.model.FeedItem;
import app.fixtures.model.PcbItem;

import com.cysanix.rugby.premiership.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ContentItemMapper {
    /**
     * Used only to format the localized view-all button label for each article carousel.
     */
    private final Resources resources;

    public ContentItemMapper(Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.resources = resources;
    }

    public final List<CmsAdapter.CmsItem> buildFeedItems(List<? extends BaseItem> contentItems, List<FeedItem> liveVideos, Function1 viewAllButtonClickAction, kotlin.jvm.functions.Function0 viewAllLiveButtonClickAction) {
        Intrinsics.checkNotNullParameter(contentItems, "contentItems");
        Intrinsics.checkNotNullParameter(liveVideos, "liveVideos");
        Intrinsics.checkNotNullParameter(viewAllButtonClickAction, "viewAllButtonClickAction");
        Intrinsics.checkNotNullParameter(viewAllLiveButtonClickAction, "viewAllLiveButtonClickAction");
        ArrayList arrayList = new ArrayList();
        // Live videos, when present, lead the feed as their own carousel.
        if (true ^ liveVideos.isEmpty()) {
            // The isEmpty check above means CollectionsKt.first is never called on an empty list here.
            arrayList.add(new CmsAdapter.CmsItem.LiveCarouselItem(((FeedItem) CollectionsKt.first(liveVideos)).getId(), liveVideos, new ViewAllLiveAction(viewAllLiveButtonClickAction)));
        }
        List<? extends BaseItem> list = contentItems;
        // Sized from the list's size because each content item maps to exactly one row; 10 is only
        // the fallback for iterables that are not collections.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (BaseItem baseItem : list) {
            CmsAdapter.CmsItem cmsItem;
            if (baseItem instanceof ArticleListItem) {
                ArticleListItem articleListItem = (ArticleListItem) baseItem;
                // The label puts the item's title into the format resource, so each carousel gets
                // its own text.
                String string = this.resources.getString(R.string.feed_carousel_view_all_button_text, articleListItem.getTitle());
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.feed_\u2026_button_text, item.title)");
                // The row's id is the article list's id. Its view-all action captures this exact
                // item, so a click passes that item to viewAllButtonClickAction.
                cmsItem = new CmsAdapter.CmsItem.CarouselItem(articleListItem.getId(), articleListItem.getArticles(), "", articleListItem.getTitle(), string, false, new ViewAllItemAction(viewAllButtonClickAction, baseItem), null, ColorResources.transparent, ColorResources.colorPrimaryLight);
            } else {
                if (!(baseItem instanceof PcbItem)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                PcbItem pcbItem = (PcbItem) baseItem;
                cmsItem = new CmsAdapter.CmsItem.PromoBlockItem(pcbItem.getId(), pcbItem.getContentBlock());
            }
            arrayList2.add(cmsItem);
        }
        // Added after the live carousel, so with live videos present and two content items the
        // result has three rows, with the live row first.
        arrayList.addAll(arrayList2);
        return arrayList;
    }
}
