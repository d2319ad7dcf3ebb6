/*
 * Holds the bridge feed screen's article list in one state flow and turns article taps into
 * navigation events. loadArticles runs the use case and the article mapping off the main thread,
 * wraps each stage in a Resource, and passes every emission to applyResource, which replaces only
 * the items field. Observers read state, and no load starts until loadArticles is called.
 */
package com.cysanix.rugby.premiership.features.bridge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.CoroutineDispatchers
import app.feed.ArticleMapper
import app.feed.FeedKeys
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import app.di.ArticleNavigationEvent
import app.di.NavigationEventBus
import app.resource.Resource
import app.bridge.repository.LoadFeedArticlesUseCase
import app.fixtures.model.FeedItem as ArticleItem

class BridgeFeedViewModel(
    private val navigator: NavigationEventBus,
    private val dispatchers: CoroutineDispatchers,
    private val loadFeedArticlesUseCase: LoadFeedArticlesUseCase,
) : ViewModel() {

    data class ViewState(
        val items: Resource<List<ArticleItem>?>? = null,
    )

    private val _state = MutableStateFlow(ViewState())
    val state: StateFlow<ViewState> = _state.asStateFlow()

    /**
     * Kept so that a repeated call can cancel the previous collection, which stops its late
     * emissions from overwriting newer state.
     */
    private var loadJob: Job? = null

    // Emits loading first, then the mapped articles or the error.
    fun loadArticles() {
        /**
         * Each call cancels any earlier collection and launches a new one in viewModelScope, stopped
         * when the ViewModel is cleared. catch sits before onEach, so it turns only load or mapping
         * failures into an error resource.
         */
        loadJob?.cancel()
        loadJob = flow {
            emit(
                Resource.success(
                    withContext(dispatchers.ioDispatcher) {
                        ArticleMapper.toArticleItems(loadFeedArticlesUseCase.execute(feedKey = FeedKeys.bridgeFeedKey))
                    },
                )
            )
        }
            .onStart { emit(Resource.loading(null)) }
            .catch { throwable -> emit(Resource.error(null, throwable)) }
            .onEach { resource -> applyResource(resource) }
            .launchIn(viewModelScope)
    }

    private fun applyResource(resource: Resource<List<ArticleItem>?>) {
        // update applies copy atomically, so concurrent updates cannot drop each other's changes
        // to other ViewState fields.
        _state.update { current ->
            current.copy(items = resource)
        }
    }

    /**
     * This only posts the event, and navigation happens wherever the bus is consumed.
     */
    fun onArticleClicked(articleId: String) {
        navigator.postEvent(
            ArticleNavigationEvent(articleId),
        )
    }
}
