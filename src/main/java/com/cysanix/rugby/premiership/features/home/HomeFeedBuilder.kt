/*
 * Builds the ordered list of home screen rows from optional data, off the main thread. One
 * suspending method goes through the sections in a fixed order. It adds a row for each section
 * that has content, and for some sections it adds a spacer row when the content is missing.
 * Resources supplies the display strings and the dispatcher provider supplies the thread. No state
 * is kept between calls, so each call builds a new list.
 */
package com.cysanix.rugby.premiership.features.home

import android.content.res.Resources
import app.cms.CmsAdapter.CmsItem
import app.fixtures.model.FeedItem
import app.fixtures.model.PcbItem
import app.resources.R
import app.util.CoroutineDispatchers
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreferenceOption
import com.cysanix.rugby.premiership.features.home.HomeAdapter.HomeItem
import kotlinx.coroutines.withContext

class HomeFeedBuilder(
    private val resources: Resources,
    private val dispatchers: CoroutineDispatchers
) {

    /**
     * Any data argument may be null or empty. The order of the add calls below is the order of the
     * returned list. The click lambdas are passed unchanged into the carousel rows.
     */
    @Suppress("LongParameterList")
    suspend fun buildFeedItems(
        preference: ClientPreferenceOption?,
        teamNewsArticles: List<FeedItem>?,
        moreNewsArticles: List<FeedItem>?,
        featuredArticle: FeedItem?,
        selriTia: FeedItem?,
        firstPromoBlock: PcbItem?,
        secondPromoBlock: PcbItem?,
        thirdPromoBlock: PcbItem?,
        tableItems: List<ITableItem>?,
        matchItems: List<IMatchItem>?,
        liveArticles: List<FeedItem>?,
        teamNewsViewAllClick: () -> Unit,
        moreNewsViewAllClick: () -> Unit,
        liveViewAllClick: () -> Unit,
        teamNewsCustomiseClick: () -> Unit,
        advert: ContentBlock?
    ): List<HomeItem> {
        // The list is built on the default dispatcher and handed back to the caller once the block
        // finishes.
        return withContext(dispatchers.getDefaultDispatcher()) {
            // Read once and shared by the match and league table rows; it is null when there is no
            // preference or no metadata.
            val ellipseId = preference?.metadata?.ellipseId?.toInt()

            val items = mutableListOf<HomeItem>()

            // A non-empty live list takes the top slot and replaces both the placeholder and the
            // featured video. Its first article's id becomes the carousel id.
            if (!liveArticles.isNullOrEmpty()) {
                items.add(
                    HomeItem.LiveCarouselItem(
                        CmsItem.LiveCarouselItem(
                            itemId = liveArticles.first().id,
                            cmsArticles = liveArticles,
                            viewAllButtonClickAction = liveViewAllClick
                        )
                    )
                )
            } else {
                items.add(HomeItem.PlaceholderItem.INSTANCE)
                // With no live content, a missing featured article leaves a spacer, and that
                // spacer later blocks the sponsor row.
                if (featuredArticle != null) {
                    items.add(HomeItem.HeaderItem(R.string.home_header_featured))
                    items.add(HomeItem.FeaturedVideoItem(featuredArticle))
                } else {
                    items.add(HomeItem.SpacerItem())
                }
            }

            if (selriTia != null) {
                items.add(
                    HomeItem.SelriTiaItem(
                        selriTia
                    )
                )
            }

            advert?.let {
                items.add(
                    HomeItem.ContentBlockItem(it)
                )
            }

            // The header uses the preference value, so a value of X gives "X News", and falls back
            // to "Team News". The customise button appears only when no preference is set.
            if (!teamNewsArticles.isNullOrEmpty()) {
                items.add(
                    HomeItem.BridgeCarouselItem(
                        CmsItem.CarouselItem(
                            itemId = teamNewsArticles.first().id,
                            cmsArticles = teamNewsArticles,
                            headerText = preference?.value?.let { "$it News" } ?: "Team News",
                            buttonText = resources.getString(R.string.home_team_news_view_all_button),
                            showCustomiseButton = preference == null,
                            viewAllButtonClickAction = teamNewsViewAllClick,
                            customiseButtonClickAction = teamNewsCustomiseClick
                        )
                    )
                )
            } else {
                items.add(HomeItem.SpacerItem())
            }

            firstPromoBlock?.let {
                // A missing promo block adds nothing, not even a spacer.
                items.add(HomeItem.PromoBlockItem("promoBlock1", it.contentBlock))
            }

            // An empty match list adds neither a row nor a spacer, so it has no effect on the
            // sponsor check.
            if (!matchItems.isNullOrEmpty()) {
                items.add(
                    HomeItem.MatchesItem(
                        matchItems,
                        R.string.home_header_matches,
                        R.string.home_header_matches_button,
                        ellipseId
                    )
                )
            }

            secondPromoBlock?.let {
                items.add(HomeItem.PromoBlockItem("promoBlock2", it.contentBlock))
            }

            // This carousel never shows the customise button and passes no customise action.
            if (!moreNewsArticles.isNullOrEmpty()) {
                items.add(
                    HomeItem.BridgeCarouselItem(
                        CmsItem.CarouselItem(
                            itemId = moreNewsArticles.first().id,
                            cmsArticles = moreNewsArticles,
                            headerText = resources.getString(R.string.home_header_more_news),
                            buttonText = resources.getString(R.string.home_header_more_news_button),
                            showCustomiseButton = false,
                            viewAllButtonClickAction = moreNewsViewAllClick
                        )
                    )
                )
            } else {
                items.add(HomeItem.SpacerItem())
            }

            thirdPromoBlock?.let {
                items.add(HomeItem.PromoBlockItem("promoBlock3", it.contentBlock))
            }

            if (!tableItems.isNullOrEmpty()) {
                items.add(
                    HomeItem.LeagueTableItem(
                        tableItems,
                        R.string.home_header_table,
                        R.string.home_header_table_button,
                        HomeViewModel.PREMIERSHIP_COMPETITION_ID.toInt(),
                        ellipseId
                    )
                )
            } else {
                items.add(HomeItem.SpacerItem())
            }

            // The sponsor item is only shown when every section has content
            if (items.none { it is HomeItem.SpacerItem }) {
                // Spacers come only from the featured, team news, more news and table sections, so
                // only those sections decide whether the sponsor row is appended last.
                items.add(HomeItem.SponsorItem(resources.getString(R.string.sponsor_home_url)))
            }

            items
        }
    }
}
