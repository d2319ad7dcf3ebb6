/*
 * Loads a list of feed articles and three keyed blocks for the finals screen, exposes them as one
 * observable state, and forwards user taps to a navigation event bus. Both loads start together in
 * init on the default dispatcher. Each load turns any thrown error into an empty result, so the
 * screen shows an empty list or null blocks instead of failing. Once both finish, their results
 * are merged into the state in a single update. The click handlers only post events and never
 * touch the state.
 */
package com.cysanix.rugby.premiership.features.finals

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bridge.repository.CampaignBlockRepository
import app.bridge.repository.LoadFeedArticlesUseCase
import app.di.BackNavigationEvent
import app.di.NavigationEventBus
import app.di.OpenArticleEvent
import app.di.OpenMenuEvent
import app.di.WebScreenEvent
import app.errors.CoroutineErrors
import app.feed.ArticleMapper
import app.feed.FeedKeys
import app.fixtures.model.FeedItem
import app.fixtures.model.PcbItem
import app.resources.ColorIds
import app.util.CoroutineDispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FinalsViewModel internal constructor(
    private val loadFeedArticlesUseCase: LoadFeedArticlesUseCase,
    private val loadPcbsByCategoriesUseCase: CampaignBlockRepository,
    private val dispatchers: CoroutineDispatchers,
    private val navigator: NavigationEventBus,
    private val bridgeClientId: String
) : ViewModel() {

    /**
     * Every field has a default, so the state stays empty until the load in init replaces it.
     */
    data class ViewState(
        val articles: List<FeedItem> = emptyList(),
        val pcb1: PcbItem? = null,
        val pcb2: PcbItem? = null,
        val pcb3: PcbItem? = null
    )

    private val state = MutableStateFlow(ViewState())
    val uiState: StateFlow<ViewState> = state.asStateFlow()

    init {
        viewModelScope.launch(dispatchers.defaultDispatcher + CoroutineErrors.getHandler()) {
            // Both requests run at the same time, and a finished Deferred keeps its result, so a
            // retried loop reuses it without loading again.
            val articles = async { fetchArticles() }
            val pcbs = async { fetchPcbs() }

            // Retry until the new state is applied atomically
            while (true) {
                val currentState = state.value
                // A key absent from the map leaves that field null, as happens for every block
                // when the block load failed and returned an empty map.
                val newState = currentState.copy(
                    articles = articles.await(),
                    pcb1 = pcbs.await()[FeedKeys.PCB_D],
                    pcb2 = pcbs.await()[FeedKeys.PCB_E],
                    pcb3 = pcbs.await()[FeedKeys.PCB_F]
                )

                // The update succeeds only if the state still equals the value read above;
                // otherwise the loop reads again and rebuilds.
                if (state.compareAndSet(currentState, newState)) {
                    break
                }
            }
        }
    }

    private suspend fun fetchArticles(): List<FeedItem> {
        return try {
            ArticleMapper.toArticleItems(loadFeedArticlesUseCase.load(FeedKeys.FINALS_FEED_KEY))
        } catch (throwable: Throwable) {
            emptyList()
        }
    }

    private suspend fun fetchPcbs(): Map<String, PcbItem?> {
        return try {
            loadPcbsByCategoriesUseCase
                .loadCampaignBlocks(bridgeClientId, listOf(FeedKeys.PCB_D, FeedKeys.PCB_E, FeedKeys.PCB_F))
                .mapValues { ArticleMapper.toContentSection(it.value) }
        } catch (throwable: Throwable) {
            emptyMap()
        }
    }

    fun onArticleClick(articleId: String) {
        navigator.postEvent(OpenArticleEvent(articleId, true))
    }

    fun onBuyTicketsClick() {
        navigator.postEvent(
            WebScreenEvent(ColorIds.SquadFixturesBuyTicketsTitle, "Buy Tickets", null)
        )
    }

    fun onPrimaryAction() {
        navigator.postEvent(BackNavigationEvent.INSTANCE)
    }

    fun onSecondaryAction() {
        navigator.postEvent(OpenMenuEvent.INSTANCE)
    }

    fun onTermsClick() {
        navigator.postEvent(WebScreenEvent(ColorIds.SquadFixturesTermsTitle, "Terms and Conditions", null))
    }
}
