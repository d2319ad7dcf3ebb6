/*
 * Loads a video screen's state in two stages and turns its clicks into navigation events. refresh
 * starts loadHighlights, which fetches live-stream fixtures into liveVideos. Once that result is
 * terminal, it starts loadContent, which fetches one article's blocks into items. Both stages
 * publish loading, success or error Resource values into one MutableStateFlow, keeping the
 * previous data while loading and on error. Nothing loads until refresh is called, so uiState
 * holds the default PrtvViewState until then.
 */
package com.cysanix.rugby.premiership.features.prtv

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bridge.BridgeDataSource
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.domain.models.getContentBlocks
import com.cysanix.fs2.auth.ElratecAuthProvider
import app.errors.CoroutineErrors
import app.fixtures.model.BaseItem
import app.fixtures.model.FeedItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.live.domain.LiveStreamSource
import app.feed.ArticleMapper
import app.di.ArticleNavigationEvent
import app.di.ExitScreenEvent
import app.di.NavigationEventBus
import app.di.ReloadNavigationEvent
import app.di.VideoScreenEvent
import app.di.VideosScreenEvent
import navigation.VideosLiveCarouselEvent
import app.resource.Resource
import resource.isTerminal
import app.util.CoroutineDispatchers
import videos.PrtvViewState
import java.util.Locale

class PRTVViewModel(
    private val navigator: NavigationEventBus,
    private val clientId: String,
    private val bridgeDataSource: BridgeDataSource,
    private val fsAuthProvider: ElratecAuthProvider,
    private val liveStreamDataSource: LiveStreamSource,
    private val dispatchers: CoroutineDispatchers,
) : ViewModel() {

    /**
     * Written only on the main dispatcher through update, and each stage copies the other stage's
     * field unchanged, so the two loads never overwrite each other's results.
     */
    private val stateFlow = MutableStateFlow(PrtvViewState())
    val uiState: StateFlow<PrtvViewState> = stateFlow.asStateFlow()

    private fun loadContent() {
        // Read before launching, so the loading and error states keep the items shown before this
        // reload instead of clearing them.
        val currentData = uiState.value.items?.data
        viewModelScope.launch(dispatchers.ioDispatcher + CoroutineErrors.getHandler()) {
            flow<Resource<List<BaseItem>>> {
                emit(Resource.success(fetchArticleBlocks()))
            }
                .onStart { emit(Resource.loading(currentData)) }
                .catch { throwable -> emit(Resource.error(currentData, throwable)) }
                .collect { updated ->
                    withContext(dispatchers.mainDispatcher) {
                        // copy is called positionally: the first argument is items and the second
                        // is liveVideos, which is carried over from the current state.
                        stateFlow.update { it.copy(updated, it.liveVideos) }
                    }
                }
        }
    }

    private fun loadHighlights() {
        val currentData = uiState.value.liveVideos?.data
        viewModelScope.launch(dispatchers.ioDispatcher + CoroutineErrors.getHandler()) {
            flow<Resource<List<FeedItem>>> {
                emit(Resource.success(fetchFeedItems()))
            }
                .onStart { emit(Resource.loading(currentData)) }
                .catch { throwable -> emit(Resource.error(currentData, throwable)) }
                .collect { updated ->
                    withContext(dispatchers.mainDispatcher) {
                        stateFlow.update { it.copy(it.items, updated) }
                        // The article content is loaded once the live streams have finished loading
                        if (updated.isTerminal) {
                            // Only a terminal emission triggers this, so the article request
                            // starts after the highlight stage settles. Its data snapshot is taken
                            // here on the main dispatcher.
                            loadContent()
                        }
                    }
                }
        }
    }

    private suspend fun fetchArticleBlocks(): List<BaseItem> {
        // A failing token lookup becomes null, so the article is still requested without a token.
        val token = runCatching { fsAuthProvider.getAuthOrAnonToken() }.getOrNull()
        val article = bridgeDataSource.getArticle(
            id = clientId,
            articleId = DEFAULT_ARTICLE_ID,
            jwtToken = token,
            language = Locale.getDefault().language,
            showRestricted = false
        )

        val contentBlocks = article.blocks.getContentBlocks()

        // Feed blocks are capped at BLOCK_LIMIT entries. Any block the mapper returns null for is
        // dropped from the list.
        return contentBlocks.mapNotNull { block ->
            when (block) {
                is ContentBlock.FeedBlock -> ArticleMapper.toFeedSection(
                    block,
                    BLOCK_LIMIT
                )
                else -> ArticleMapper.toContentSection(block)
            }
        }
    }

    private suspend fun fetchFeedItems(): List<FeedItem> {
        // Waits for the first terminal emission that carries data. If the stream ends without one,
        // first throws NoSuchElementException, and the catch in loadHighlights turns it into an
        // error Resource.
        val resource = liveStreamDataSource.streamFixtures(BLOCK_LIMIT)
            .filter { it.isTerminal }
            .mapNotNull { it.data }
            .first()
        return ArticleMapper.toVideoItems(resource)
    }

    fun refresh() {
        loadHighlights()
    }

    fun onItemClicked(bridgeItem: FeedItem) {
        when {
            // Only a live video with a videoId opens the player. Every other item, including
            // non-live videos, opens as an article by its id.
            bridgeItem is FeedItem.Video && bridgeItem.isLive && bridgeItem.videoId != null -> {
                navigator.postEvent(
                    VideoScreenEvent(
                        bridgeItem.videoId!!,
                        bridgeItem.title.orEmpty(),
                        bridgeItem.isLive
                    )
                )
            }
            else -> navigator.postEvent(ArticleNavigationEvent(bridgeItem.id))
        }
    }

    fun onLiveClicked() {
        navigator.postEvent(ExitScreenEvent.INSTANCE)
    }

    /** The live carousel's view-all: the list of live videos. */
    fun navigateToLiveVideoList() {
        navigator.postEvent(VideosLiveCarouselEvent)
    }

    fun onScheduleClicked() {
        navigator.postEvent(ReloadNavigationEvent.INSTANCE)
    }

    fun onFeedClicked(feedId: String, title: String) {
        // The feed id is wrapped in PrtvContent.Feed, and the title is passed through for the
        // destination screen.
        navigator.postEvent(VideosScreenEvent(PrtvContent.Feed(feedId), title))
    }

    companion object {
        private const val DEFAULT_ARTICLE_ID = "e876608e-2f53-48bf-a9c5-0a0e31f8899c"
        /**
         * Shared cap for both the feed-section size and the fixture count requested from
         * streamFixtures, so a limit of 10 bounds each list.
         */
        private const val BLOCK_LIMIT = 10
    }
}
