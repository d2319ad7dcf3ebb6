/*
 * Builds the fixed-order row list for FinalsAdapter from the articles and three optional promo
 * blocks. Header, my tickets, buy tickets, pages and sponsor rows always appear; each promo
 * appears only when its PcbItem is non-null and news only when articles is non-empty, so all nulls
 * gives five rows and everything present gives nine.
 */
package com.cysanix.rugby.premiership.features.finals;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.fixtures.model.PcbItem;

public final class FinalsItemsBuilder {
	public static final FinalsItemsBuilder INSTANCE = new FinalsItemsBuilder();

	private FinalsItemsBuilder() {
	}

	public final List buildItems(List articles, PcbItem topPcb, PcbItem middlePcb, PcbItem bottomPcb) {
		// Kotlin's list builder collects the rows and build turns them into the finished list
		// returned to the caller.
		List items = CollectionsKt.createListBuilder();
		items.add(FinalsAdapter.FinalsItem.HeaderItem.instance);
		if (topPcb != null) {
			items.add(new FinalsAdapter.FinalsItem.PromoItem(topPcb.getId(), topPcb.getContentBlock()));
		}

		items.add(FinalsAdapter.FinalsItem.MyTicketsItem.instance);
		items.add(FinalsAdapter.FinalsItem.BuyTicketsItem.instance);
		if (middlePcb != null) {
			items.add(new FinalsAdapter.FinalsItem.PromoItem(middlePcb.getId(), middlePcb.getContentBlock()));
		}

		// A null or empty list adds no news row, so the carousel is never bound with nothing to
		// show.
		Collection articleCollection = (Collection) articles;
		if (articleCollection != null && !articleCollection.isEmpty()) {
			items.add(new FinalsAdapter.FinalsItem.NewsItem(articles));
		}

		if (bottomPcb != null) {
			items.add(new FinalsAdapter.FinalsItem.PromoItem(bottomPcb.getId(), bottomPcb.getContentBlock()));
		}

		items.add(FinalsAdapter.FinalsItem.PagesItem.instance);
		items.add(FinalsAdapter.FinalsItem.SponsorItem.instance);
		return CollectionsKt.build(items);
	}
}
