/*
 * Fetches CMS articles for one category through the bridge data source and exposes them as
 * LiveData view state, and turns article clicks into navigation events. getArticles runs the fetch
 * on the io scheduler, maps the results to article items sorted newest first, then on the ui
 * scheduler writes either the items or a one-shot error event into the state. The loading flag is
 * cleared on both paths. Each subscription is added to the inherited disposables.
 */
package com.cysanix.rugby.premiership.features.bellaVel.related

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.DisposableViewModel
import bridge.BridgeDataSource
import app.events.UIEvent
import app.favourite.BellaVelRelatedViewState
import app.cms.CmsAdapter
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.rx2.rxSingle
import logging.Logger
import app.feed.ArticleMapper
import app.di.ArticleNavigationEvent
import app.di.NavigationEventBus

class BellaVelRelatedViewModel(
    private val navigator: NavigationEventBus,
    private val clientId: String,
    private val io: Scheduler,
    private val ui: Scheduler,
    private val bridgeDataSource: BridgeDataSource
) : DisposableViewModel() {

    private val mutableState = MutableLiveData<BellaVelRelatedViewState>()
    val state: LiveData<BellaVelRelatedViewState> = mutableState

    private var currentCategory: String? = null

    init {
        // State starts as a default view state so the copy calls below have a value to update; if
        // the value were null, every update would be dropped.
        mutableState.value = BellaVelRelatedViewState()
    }

    fun getArticles(category: String? = null, pageSize: Int = 50) {
        mutableState.value = mutableState.value?.copy(loading = true)

        // The first category requested is kept and reused by later calls
        currentCategory = currentCategory ?: category
        // With no category ever supplied, the method returns here without a request, and the
        // loading flag set above stays true.
        val useCategory = currentCategory ?: return

        // Only the category and pageSize vary between calls; on success the mapped items replace
        // cmsItems rather than being appended.
        rxSingle {
            bridgeDataSource.getCmsArticles(
                clientId, null, null, null, useCategory,
                null, null, null, null, 0, pageSize, null
            )
        }
                .map { news ->
                    ArticleMapper.toArticleItems(news).sortedByDescending { it.date }
                }
                .subscribeOn(io)
                .observeOn(ui)
                .subscribeBy(
                        onSuccess = {
                            val currentState = mutableState.value
                            mutableState.value = currentState?.copy(
                                    cmsItems = it.map { article ->
                                        CmsAdapter.CmsItem.ArticleItem(article)
                                    },
                                    loading = false
                            )
                        },
                        onError = {
                            Logger.e(it)
                            val currentState = mutableState.value
                            mutableState.value = currentState?.copy(
                                    loadingError = UIEvent(true),
                                    loading = false
                            )
                        }
                )
                .addTo(disposables)
    }

    /**
     * Returns null and posts nothing for a null id, otherwise the result of postEvent.
     */
    fun onArticleClick(articleId: String?): Unit? =
        articleId?.let {
            navigator.postEvent(ArticleNavigationEvent(it))
        }
}
