/*
 * Drives a news screen. setCategories builds the category list from favourite teams or from
 * default titles and ids, and sets the first entry as the current category. loadFeed fetches that
 * category's articles and a team carousel's articles from the bridge, merges them into one list of
 * CMS items and writes the result into a single LiveData view state. Fetches run on the io
 * scheduler and results are applied on the ui scheduler. When no current category is set, loadFeed
 * reads defaultCategory, so setCategories must be called before it.
 */
package com.cysanix.rugby.premiership.features.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.fixtures.model.FeedItem as Article
import bridge.BridgeDataSource
import app.cms.CmsAdapter.CmsItem
import app.cms.CmsAdapter.CmsItem.ArticleItem
import app.cms.CmsAdapter.CmsItem.HeaderItem
import app.cms.CmsAdapter.CmsItem.LoadingItem
import app.di.ArticleNavigationEvent
import app.di.NavigationEventBus
import app.di.OpenCmsCategoryEvent
import app.events.UIEvent
import app.feed.ArticleMapper
import logging.Logger
import app.resources.ColorIds
import app.tracker.TrackerHolder
import app.util.DisposableViewModel
import jallelix.ClientPreferencesStore
import com.cysanix.rugby.premiership.features.news.NewsCategoryAdapter.CategoryItem.Category
import com.cysanix.tracker2.models.TrackingEvent
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.rx2.rxSingle

class NewsViewModel(
    private val navigator: NavigationEventBus,
    private val clientId: String,
    private val io: Scheduler,
    private val ui: Scheduler,
    private val bridgeDataSource: BridgeDataSource,
    private val clientPreferences: ClientPreferencesStore
) : DisposableViewModel() {

    /**
     * Every update copies the current value, so init must seed a non-null state or all later
     * updates become no-ops.
     */
    private val state = MutableLiveData<NewsViewState>()
    private var feedDisposable: Disposable? = null

    init {
        state.value = NewsViewState()
    }

    // An empty category yields an empty list without querying the CMS
    private fun fetchArticles(cmsCategory: String, limit: Int): Observable<List<Article>> {
        return if (cmsCategory.isNotEmpty()) {
            // rxSingle wraps the suspending bridge call as a Single. Only the category and the
            // page size (offset 0, limit) are passed.
            rxSingle {
                bridgeDataSource.getCmsArticles(
                    clientId, null, null, null, cmsCategory, null, null, null, null, 0, limit, null
                )
            }
                .map { ArticleMapper.toArticleItems(it) }
                .toObservable()
        } else {
            // Emits at once, so combineLatest is never left waiting on a source that has nothing
            // to fetch.
            Observable.just(listOf())
        }
    }

    fun loadFeed(limit: Int = CMS_LIST_LIMIT, teamCarousel: CmsItem.CarouselItem) {
        state.value = state.value?.copy(loading = true)

        // The elvis reads the lateinit defaultCategory only when no current category exists, and
        // it throws if setCategories has not run yet.
        val category = state.value?.currentCategory?.cmsCategory ?: defaultCategory
        val articles = fetchArticles(category, limit)
        val teamArticles = fetchArticles(teamCarousel.cmsCategoryId, CMS_CAROUSEL_LIMIT)

        // Each source emits once, so combineLatest yields one list, or an error if either fetch
        // fails.
        val result = Observable.combineLatest(
            articles,
            teamArticles,
            BiFunction { allNewsArticles: List<Article>, teamNewsArticles: List<Article> ->
                val feedData = mutableListOf<CmsItem>()

                // If the team category returns 3 articles, the carousel carries those 3. If it
                // returns none but has an id, a loading placeholder is shown. An empty id adds
                // nothing.
                if (teamNewsArticles.isNotEmpty()) {
                    feedData.add(teamCarousel.copy(cmsArticles = teamNewsArticles))
                } else if (teamCarousel.cmsCategoryId.isNotEmpty()) {
                    feedData.add(LoadingItem(TEAM_LOADING_ITEM))
                }

                // The all-news header is added only when a carousel or placeholder sits above the
                // article list.
                if (feedData.isNotEmpty()) {
                    feedData.add(HeaderItem("allNewsHeaderId", ColorIds.colorLowerB))
                }
                feedData.addAll(allNewsArticles.map { ArticleItem(it) })

                return@BiFunction feedData
            }
        )

        // Cancels the previous load so a slower, older response cannot overwrite the newer feed.
        feedDisposable?.dispose()
        feedDisposable = result
            .subscribeOn(io)
            .observeOn(ui)
            .subscribeBy(
                onNext = {
                    state.value = state.value?.copy(
                        cmsItems = it,
                        loading = false
                    )
                },
                onError = {
                    Logger.e(it)
                    state.value = state.value?.copy(
                        loading = false,
                        loadingError = UIEvent(true)
                    )
                }
            )
            .addTo(disposables)
    }

    /**
     * Returns the current category's name only when it differs from the first entry in the list.
     * For example, if the first entry is "a" and the current one is "b", it returns b's name. If
     * the first entry is not a Category, id is null, so any current category with an id counts as
     * changed.
     */
    fun getChangedCategoryId(): String? {
        val id = state.value?.categories?.firstOrNull()?.let {
            if (it is Category) {
                it.cmsCategory
            } else {
                null
            }
        }
        val currentId = state.value?.currentCategory?.let {
            it.cmsCategory
        }
        return if (id != currentId) {
            state.value?.currentCategory?.categoryName
        } else null
    }

    fun getState(): LiveData<NewsViewState> = state

    private lateinit var categories: List<NewsCategoryAdapter.CategoryItem>
    private lateinit var defaultCategory: String

    fun setCategories(header: NewsCategoryAdapter.CategoryItem.Header, defaultCategoryTitles: List<String>, defaultCategoryIds: List<String>) {
        // Keeping only favourites that have a categoryId means the requireNotNull below never
        // throws.
        val favouriteCategories = clientPreferences.getFavouriteTeams().filter { it.metadata.categoryId != null }
        if (favouriteCategories.isNotEmpty()){
            val list = mutableListOf<NewsCategoryAdapter.CategoryItem>()
            list.addAll(
                favouriteCategories.map {
                    Category(it.value, requireNotNull(it.metadata.categoryId))
                }.sortedBy { it.categoryName })

            // This gives the order: default category, header, then favourites sorted by name.
            // first() throws if the default lists are empty.
            list.add(0, Category(defaultCategoryTitles.first(), defaultCategoryIds.first()))
            list.add(1, header)
            categories = list

            // The cast holds because index 0 was just set to a Category.
            val firstCategory = categories.first() as Category
            state.value = state.value?.copy(
                currentCategory = firstCategory,
                categories = categories
            )
            defaultCategory = firstCategory.cmsCategory
        }
        else {
            if (defaultCategoryTitles.size != defaultCategoryIds.size) {
                throw Exception("Must have the same number of news categories and ids")
            }

            val categoryList = defaultCategoryTitles.mapIndexed { index, it ->
                Pair(it, defaultCategoryIds[index])
            }

            val list = mutableListOf<NewsCategoryAdapter.CategoryItem>()
            list.addAll(
                categoryList.map {
                    Category(
                        it.first,
                        it.second
                    )
                }
            )
            // The header goes after the first default category. With no default entries, add(1, …)
            // throws IndexOutOfBoundsException.
            list.add(1, header)
            categories = list

            val firstCategory = categories.first() as Category
            state.value = state.value?.copy(
                currentCategory = firstCategory,
                categories = categories
            )
            defaultCategory = firstCategory.cmsCategory
        }
    }

    fun openTeam(teamId: String?) {
        // A null team id posts no event.
        teamId?.let {
            navigator.postEvent(ArticleNavigationEvent(teamId))
        }
    }

    fun openTeamNews(cmsCategory: String, teamName: String, entityType: String?) {
        navigator.postEvent(OpenCmsCategoryEvent(cmsCategory, teamName, entityType))
    }

    /**
     * Records a filter change and raises a reloadArticles event. It does not fetch articles
     * itself.
     */
    fun selectCategory(category: Category) {
        TrackingEvent.Structured(
            "news_list_filter",
            "update_filter",
            category.categoryName,
            category.cmsCategory
        ).let {
            TrackerHolder.INSTANCE.trackingEventBus.track(it)
        }
        state.value = state.value?.copy(
            currentCategory = category,
            reloadArticles = UIEvent(true)
        )
    }

    private companion object {
        /**
         * These are the page sizes for the main list and the carousel. TEAM_LOADING_ITEM is the
         * placeholder's key.
         */
        const val CMS_LIST_LIMIT = 50
        const val CMS_CAROUSEL_LIMIT = 6
        const val TEAM_LOADING_ITEM = "team"
    }
}
