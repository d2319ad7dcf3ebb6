/*
 * Loads one page of CMS articles for a category and exposes the loading flag, the items and an
 * error event as LiveData. `openArticle` posts article navigation events. `getArticles` sets
 * `loading`, wraps the suspending bridge call in an Rx Single on the io scheduler and maps the
 * result to article items. The outcome is written back to the view state on the ui scheduler. Each
 * subscription is added to the inherited `disposables`.
 */
package com.cysanix.rugby.premiership.features.cms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import bridge.BridgeDataSource
import app.events.UIEvent
import app.feed.ArticleMapper
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.rx2.rxSingle
import app.di.ArticleNavigationEvent
import app.di.NavigationEventBus
import timber.log.Timber
import app.util.DisposableViewModel
import app.cms.RoundPreviewsViewState
import app.cms.copy

class RoundPreviewsViewModel(
    private val navigator: NavigationEventBus,
    private val clientId: String,
    private val io: Scheduler,
    private val ui: Scheduler,
    private val bridgeDataSource: BridgeDataSource
) : DisposableViewModel() {

    /**
     * Seeded with a default state so the `?.copy` calls below always have a value to copy.
     */
    private val _viewState = MutableLiveData<RoundPreviewsViewState>().apply {
        value = RoundPreviewsViewState()
    }
    val viewState: LiveData<RoundPreviewsViewState> get() = _viewState

    /**
     * Asks for offset 0 and at most `limit` items, for example 50 by default. A second call starts
     * another subscription while earlier ones stay active.
     */
    fun getArticles(category: String, limit: Int = 50) {
        _viewState.value = _viewState.value?.copy(
            loading = true
        )

        // `rxSingle` turns the suspend call into a Single. `subscribeOn(io)` runs it off the
        // caller's thread, and `observeOn(ui)` delivers the result where the direct `value`
        // assignments below run.
        val articles = rxSingle {
            bridgeDataSource.getCmsArticles(
                clientId,
                null,
                null,
                null,
                category,
                null,
                null,
                null,
                null,
                0,
                limit,
                null
            )
        }
            .map(ArticleMapper::toArticleItems)
            .subscribeOn(io)
            .observeOn(ui)

        // On failure, items from an earlier load are kept. Only `loading` is cleared and a
        // `UIEvent(true)` error is set.
        articles.subscribeBy(
            onError = { exc ->
                Timber.e(exc)
                _viewState.value = _viewState.value?.copy(
                    loading = false,
                    loadingError = UIEvent(true)
                )
            },
            onSuccess = { cmsItems ->
                _viewState.value = _viewState.value?.copy(
                    cmsItems = cmsItems,
                    loading = false
                )
            }
        ).addTo(disposables)
    }

    /**
     * A null id posts nothing.
     */
    fun openArticle(articleId: String?) {
        articleId?.let {
            navigator.postEvent(
                ArticleNavigationEvent(
                    it
                )
            )
        }
    }
}
