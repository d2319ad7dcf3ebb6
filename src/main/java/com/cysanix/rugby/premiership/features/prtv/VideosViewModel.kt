package com.cysanix.rugby.premiership.features.prtv

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bridge.BridgeDataSource
import app.bridge.repository.LoadFeedArticlesUseCase
import app.di.ArticleNavigationEvent
import app.di.NavigationEventBus
import app.di.VideoScreenEvent
import app.flow.exceptionHandler as coroutineErrorHandler
import app.feed.ArticleMapper
import app.fixtures.model.FeedItem
import app.live.domain.LiveStreamSource
import app.resource.Resource
import resource.isLoading
import resource.isSuccess
import resource.isTerminal
import resource.map
import app.util.CoroutineDispatchers
import videos.VideosViewState
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen state for a paged list of feed items. The list can come from a CMS category, a feed or
 * live stream fixtures, and clicks are turned into navigation events.
 */
class VideosViewModel(
  private val navigator: NavigationEventBus,
  private val clientId: String,
  private val bridgeDataSource: BridgeDataSource,
  private val liveStreamDataSource: LiveStreamSource,
  private val dispatchers: CoroutineDispatchers,
  private val loadFeedArticlesUseCase: LoadFeedArticlesUseCase
) : ViewModel() {

  private val state: MutableStateFlow<VideosViewState> = MutableStateFlow(VideosViewState())
  /**
   * Read-only view of the state; the paging logic reads the current video list back from it.
   */
  val pages = state.asStateFlow()

  /**
   * Zero-based page index, kept between calls; fetchAndUpdate receives it as its parameter.
   */
  private var page = 0
  /**
   * Set by the collector after each load; while true, loadMore does nothing until refresh resets
   * it.
   */
  private var reachedEnd = false

  fun loadMore(fetchType: PrtvContent) {
    loadPage(fetchType = fetchType, refresh = false)
  }

  fun refresh(fetchType: PrtvContent) {
    loadPage(fetchType = fetchType)
  }

  /**
   * Example: with 50 items loaded, 50 % 25 is 0, so page becomes 2. With 30 items, page keeps its
   * old value and that page is requested again.
   */
  private fun loadPage(fetchType: PrtvContent, refresh: Boolean = true) {
    // Only move on to the next page when the loaded items fill whole pages
    val maxPage = (pages.value.videos?.data?.size ?: 0) % LIMIT == 0
    if (refresh) {
      page = 0
    } else {
      // Stops overlapping loads and further requests once the end has been seen.
      if (pages.value.videos.isLoading || reachedEnd) return
      if (maxPage) {
        page = (pages.value.videos?.data?.size ?: 0) / LIMIT
      }
    }

    fetchAndUpdate(fetchType, page, refresh)
  }

  private fun fetchAndUpdate(fetchType: PrtvContent, page: Int, refresh: Boolean) {
    val current = pages.value.videos?.data
    // The loading state carries the existing items so the list stays visible while a page loads.
    state.update { s -> s.copy(Resource.loading(current)) }
    val ex = coroutineErrorHandler

    // Runs on the IO dispatcher with the shared exception handler attached.
    viewModelScope.launch(dispatchers.ioDispatcher + ex) {
      val fetch: suspend () -> List<FeedItem> = {
        when (fetchType) {
          is PrtvContent.Category -> fetchArticles(fetchType.id, page)
          is PrtvContent.Feed -> fetchFeed(fetchType.id, page)
          else -> fetchVideos()
        }
      }
      // Emits loading first, then either success or an error that still holds the previous items.
      flow {
        emit(Resource.success(fetch()))
      }
        .onStart { emit(Resource.loading(current)) }
        .catch { emit(Resource.error(current, it)) }
        .collect {
          val result = if (refresh) {
            // On refresh, a null or empty result marks the end.
            reachedEnd = it.data?.isEmpty() ?: true
            it
          } else {
            // Appends the new page and drops items whose id was already present, so overlapping
            // pages add no duplicates.
            val updated = current.orEmpty() + it.data.orEmpty()
            val distinct = updated.distinctBy { it.id }
            val next = it.map { distinct }
            // The end is reached when a successful load added no new items
            reachedEnd = (next.isSuccess && current?.size == next.data?.size)
            next
          }

          // State changes are applied on the main dispatcher.
          withContext(dispatchers.mainDispatcher) {
            state.update { s -> s.copy(result) }
          }
        }
    }
  }

  private suspend fun fetchArticles(categoryId: String, page: Int): List<FeedItem> {
    // The offset is page times LIMIT, so page 2 asks for 25 items starting at offset 50.
    return ArticleMapper.toArticleItems(
      bridgeDataSource.getCmsArticles(
        clientId,
        null,
        null,
        null,
        categoryId,
        null,
        null,
        null,
        null,
        page * LIMIT,
        25,
        null,
      )
    )
  }

  /**
   * The feed use case takes the page number itself rather than an offset.
   */
  private suspend fun fetchFeed(feedId: String, page: Int): List<FeedItem> {
    return ArticleMapper.toArticleItems(
      loadFeedArticlesUseCase.loadArticles(
        feedId = feedId,
        page = page,
        pageSize = 25,
      )
    )
  }

  /**
   * Waits for the first terminal resource that has data. The page is not used, so this source
   * always returns the same set.
   */
  private suspend fun fetchVideos(): List<FeedItem> {
    return ArticleMapper.toVideoItems(
      liveStreamDataSource.streamFixtures(25)
        .filter { it.isTerminal }
        .mapNotNull { it.data }
        .first()
    )
  }

  /**
   * Only a live video with an id opens the video screen; any other item opens as an article by its
   * id.
   */
  fun onItemClick(bridgeItem: FeedItem) {
    if (bridgeItem is FeedItem.Video && bridgeItem.isLive && bridgeItem.videoId != null) {
      navigator.postEvent(
        VideoScreenEvent(
          bridgeItem.videoId,
          bridgeItem.title ?: "",
          bridgeItem.isLive,
        )
      )
    } else {
      navigator.postEvent(ArticleNavigationEvent(bridgeItem.id))
    }
  }

  private companion object {
    /**
     * Page size used for offsets and for the page calculation in loadPage.
     */
    const val LIMIT = 25
  }
}
