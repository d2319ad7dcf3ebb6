/*
 * Wraps each FeedItem in a CmsAdapter ArticleItem, keeping the input order; the private
 * constructor leaves INSTANCE as the sole instance.
 */
package app.cms;

import java.util.List;

import app.fixtures.model.FeedItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleMapper {

    public static final ArticleMapper INSTANCE = new ArticleMapper();

    private ArticleMapper() {}

    public final List<CmsAdapter.CmsItem> mapToItems(List<FeedItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        Iterable<FeedItem> iterable = (Iterable) list;
        // Sized to the input list up front; the 10 applies only to iterables that are not
        // collections.
        java.util.ArrayList arrayList = new java.util.ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (FeedItem feedItem : iterable) {
            arrayList.add(new CmsAdapter.CmsItem.ArticleItem(feedItem));
        }
        return arrayList;
    }
}
