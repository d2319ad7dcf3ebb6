/*
 * Gathers the results of several pending content loads and writes them into the home view state in
 * a single update. The constructor only stores the pending results and the fixed blocks.
 * loadContent suspends until each one has completed, reads the current client preference option,
 * then copies everything into the state.
 */
package com.cysanix.rugby.premiership.features.home

import app.feed.FeedKeys
import app.fixtures.model.FeedItem
import app.fixtures.model.PcbItem
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreferenceOption
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.update

internal class HomeContentLoader(
    private val viewModel: HomeViewModel,
    private val initialBlocks: List<ContentBlock>,
    private val sections: List<ContentBlock>,
    private val layoutConfig: FeedItem?,
    private val featuredArticleDeferred: Deferred<FeedItem?>,
    private val pcbItemsDeferred: Deferred<Map<String, PcbItem?>>,
    private val latestNewsDeferred: Deferred<List<FeedItem>>,
    private val midSeasonNewsDeferred: Deferred<List<FeedItem>>,
    private val recentVideosDeferred: Deferred<List<FixturesResult.Fixture>>,
    private val tuneInContentDeferred: Deferred<ContentBlock?>
) {
    /** Awaits all content results and updates the view state. */
    suspend fun loadContent() {
        // The update lambda can run more than once if the state changes between its read and its
        // write. Awaiting an already completed Deferred returns the same value, so a rerun
        // rebuilds the result from the newer state.
        viewModel.state.update {
            val preferences: ClientPreferenceOption = viewModel.clientPreferences.currentOption()
            val featured = featuredArticleDeferred.await()
            // The PCB map is awaited once per key lookup.
            val primaryPcb = pcbItemsDeferred.await()[FeedKeys.primaryPcbKey]
            val secondaryPcb = pcbItemsDeferred.await()[FeedKeys.secondaryPcbKey]
            val tertiaryPcb = pcbItemsDeferred.await()[FeedKeys.tertiaryPcbKey]
            val latest = latestNewsDeferred.await()
            val midSeason = midSeasonNewsDeferred.await()
            val videos = recentVideosDeferred.await()
            val tunein = tuneInContentDeferred.await()

            // State fields not named here keep their current values.
            val newState = it.copy(
                clientPreferences = preferences,
                initialBlocks = initialBlocks,
                sections = sections,
                layoutConfig = layoutConfig,
                featuredArticle = featured,
                primaryPcb = primaryPcb,
                secondaryPcb = secondaryPcb,
                tertiaryPcb = tertiaryPcb,
                latestNews = latest,
                midSeasonNews = midSeason,
                recentVideos = videos,
                tuneInContent = tunein
            )
            newState
        }
    }
}
