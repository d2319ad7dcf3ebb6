/*
 * Builds the home screen's state by fetching news, videos, campaign blocks, the league table, the
 * current round of matches, live streams and a countdown block, and turns taps into navigation
 * events. loadHomeScreen starts every fetch at once inside viewModelScope and waits for all of
 * them. It then removes duplicate articles across the featured video, team news and more news, and
 * writes everything into one ViewState copy. Each fetch wraps its work in runCatching, so a failed
 * source leaves its part of the state null or empty instead of stopping the others. The team
 * selected in ClientPreferencesStore decides which team news is fetched, which table rows are kept
 * and where the team button leads.
 */
package com.cysanix.rugby.premiership.features.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.rugby.core.data.providers.RugbyDataSource
import com.cysanix.rugby.core.domain.TableRanking
import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreferenceOption
import com.cysanix.rugby.premiership.data.models.Competition
import app.ccb.CountdownTimerCCB
import app.live.domain.LiveStreamSource
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.di.ArticleNavigationEvent
import app.di.DialogModalEvent
import app.di.NavigationEventBus
import app.di.OpenHomeEvent
import app.di.OpenNewsEvent
import app.di.OpenUrlEvent
import app.di.RoundListMapper.INSTANCE as RoundListMapper
import navigation.FavouriteTeamEvent
import app.di.TableNavigationEvent
import app.di.TimestampNavigationEvent
import app.di.VideoScreenEvent
import bridge.BridgeDataSource
import app.feed.ArticleMapper
import app.feed.BridgeIds
import app.util.CoroutineDispatchers
import app.errors.CoroutineErrors
import jallelix.ClientPreferencesStore
import timber.log.Timber
import app.bridge.repository.CampaignBlockRepository
import app.bridge.repository.LoadBridgeArticleByIdUseCase
import app.fixtures.model.FeedItem
import app.fixtures.model.FixtureItem
import app.fixtures.model.PcbItem
import mappers.FixtureMapper
import java.util.Locale
import navigation.VideosLiveCarouselEvent

/**
 * Receives its data sources, preference store, dispatchers and navigation bus through the
 * constructor; clientId is passed to every article and campaign block request.
 */
class HomeViewModel(
    private val clientId: String,
    private val bridgeDataSource: BridgeDataSource,
    private val navigator: NavigationEventBus,
    private val clientPreferences: ClientPreferencesStore,
    private val rugbyDataSource: RugbyDataSource,
    private val liveStreamDataSource: LiveStreamSource,
    private val dispatchers: CoroutineDispatchers,
    private val loadPCBsByCategoriesUseCase: CampaignBlockRepository,
    private val loadBridgeArticleByIdUseCase: LoadBridgeArticleByIdUseCase,
) : ViewModel() {

    companion object {
        /**
         * Kept as a string for the match and URL calls; fetchTeamTable converts it with toInt, and
         * a non-numeric id would throw there and yield a null table.
         */
        val PREMIERSHIP_COMPETITION_ID: String = Competition.PREMIERSHIP_RUGBY.id
    }

    /**
     * The only writable copy of the screen state; all writes go through state.update in
     * loadHomeScreen, and views read it through the read-only uiState.
     */
    private val state = MutableStateFlow(ViewState())
    private val uiState: StateFlow<ViewState> = state.asStateFlow()

    fun getUiState() = uiState

    fun loadHomeScreen(
        moreNewsCategory: String,
        featuredVideoCategory: String,
        teamNewsCategory: String,
        selriTiaCategory: String,
        locale: Locale,
    ) {
        // Runs on the main dispatcher with the shared error handler; the async children below
        // start at once and run concurrently, most of them switching to the IO dispatcher inside
        // their own function.
        viewModelScope.launch(dispatchers.main() + CoroutineErrors.getHandler()) {
            val deferredFeaturedVideo = async { fetchFeaturedVideo(featuredVideoCategory) }
            val deferredTeamNews = async { fetchTeamNews(teamNewsCategory) }
            val deferredMoreNewsArticles = async { fetchMoreNews(moreNewsCategory) }
            val deferredLiveCategory = async { fetchSelriTia(selriTiaCategory) }
            val deferredPcbs = async { fetchPcbsByCategories(locale) }
            val deferredTableItems = async { fetchTeamTable() }
            val deferredMatches = async { fetchMatches() }
            val deferredLiveVideos = async { fetchLiveVideos() }
            // fetchCountdownBlock does not switch dispatcher itself, so it starts on the main
            // dispatcher and any move away from it is up to the use case.
            val deferredCountdownTimer = async { fetchCountdownBlock() }

            // Only these three are awaited here on the main dispatcher because the duplicate
            // filtering below needs them; the other six are awaited later on the default
            // dispatcher.
            val featuredVideo = deferredFeaturedVideo.await()
            val teamNewsArticles = deferredTeamNews.await()
            val moreNewsArticles = deferredMoreNewsArticles.await()

            // Team news without the featured video
            val filteredTeamNews =
                if (teamNewsArticles != null) {
                    // Example: team news ids [4, 7, 9] with a featured video of id 7 become [4,
                    // 9], ordered newest first by date.
                    teamNewsArticles
                        .filter { it.id != featuredVideo?.id }
                        .sortedWith(compareByDescending { it.date })
                } else {
                    null
                }

            // More news without the articles already shown as team news
            val filteredMoreNews =
                if (moreNewsArticles != null) {
                    // Checks against the unfiltered team news, so an article matching the featured
                    // video is removed here too; when team news is null the elvis keeps every
                    // article. Example: team [4, 7, 9] and more [3, 7, 8] give [3, 8].
                    moreNewsArticles.filter { article -> teamNewsArticles?.none { it.id == article.id } ?: true }
                } else {
                    null
                }

            // The remaining waits and the final update happen on the default dispatcher;
            // MutableStateFlow.update is atomic, so calling it off the main thread is allowed
            // while the UI collects the flow.
            withContext(dispatchers.default()) {
                val liveCategoryVal = deferredLiveCategory.await()
                val pcb = deferredPcbs.await()
                val tableItems = deferredTableItems.await()
                val matches = deferredMatches.await()
                val liveVideos = deferredLiveVideos.await()
                val countdownTimer = deferredCountdownTimer.await()

                // A single update replaces every field, so the UI sees nothing new until all nine
                // results arrive, and a repeat call overwrites earlier values, with null for any
                // source that now fails.
                state.update {
                    it.copy(
                        usersTeam = clientPreferences.getSelectedBellaVel(),
                        teamNewsArticles = filteredTeamNews,
                        moreNewsArticles = filteredMoreNews,
                        featuredVideo = featuredVideo,
                        liveCategory = liveCategoryVal,
                        pcb1 = pcb.values.elementAtOrNull(0),
                        pcb2 = pcb.values.elementAtOrNull(1),
                        pcb3 = pcb.values.elementAtOrNull(2),
                        tableItems = tableItems,
                        matches = matches,
                        liveVideos = liveVideos,
                        countdownTimer = countdownTimer
                    )
                }
            }
        }
    }

    fun onBridgeItemClick(bridgeItem: FeedItem) {
        when {
            // Only a Video marked live with a non-null videoId opens the video screen, with an
            // empty title when none is set; every other item, including non-live videos, opens as
            // an article by its id.
            bridgeItem is FeedItem.Video && bridgeItem.isLive && bridgeItem.videoId != null -> {
                navigator.postEvent(
                    VideoScreenEvent(
                        bridgeItem.videoId,
                        bridgeItem.title ?: "",
                        bridgeItem.isLive
                    )
                )
            }

            else -> navigator.postEvent(ArticleNavigationEvent(bridgeItem.id))
        }
    }

    fun onMatchClick(match: FixtureItem) {
        navigator.postEvent(TimestampNavigationEvent(match.id))
    }

    fun onNavigateToFixtures() {
        navigator.postEvent(DialogModalEvent.INSTANCE)
    }

    fun onNavigateToNews() {
        navigator.postEvent(OpenNewsEvent.INSTANCE)
    }

    fun onNavigateToTable() {
        navigator.postEvent(TableNavigationEvent)
    }

    fun onNavigateToTeam() {
        val userTeam = clientPreferences.getSelectedBellaVel()
        // Both a missing team and a team whose id is null lead to OpenHomeEvent; only a team with
        // an id posts FavouriteTeamEvent.
        if (userTeam?.id == null) {
            navigator.postEvent(OpenHomeEvent.INSTANCE)
        } else {
            navigator.postEvent(FavouriteTeamEvent)
        }
    }

    fun onNavigateToCompetition() {
        navigator.postEvent(OpenUrlEvent(PREMIERSHIP_COMPETITION_ID, false))
    }

    /** The live carousel's "view all": the live videos list. */
    fun navigateToLiveVideoList() {
        navigator.postEvent(VideosLiveCarouselEvent)
    }

    /**
     * Every field defaults to null, which views see before the first load and for any source that
     * failed; matches holds the items built by RoundListMapper.buildRoundItems, typed as
     * List<Any>.
     */
    data class ViewState(
        val usersTeam: ClientPreferenceOption? = null,
        val teamNewsArticles: List<FeedItem>? = null,
        val moreNewsArticles: List<FeedItem>? = null,
        val featuredVideo: FeedItem? = null,
        val liveCategory: FeedItem? = null,
        val pcb1: PcbItem? = null,
        val pcb2: PcbItem? = null,
        val pcb3: PcbItem? = null,
        val tableItems: List<TableRanking>? = null,
        val matches: List<Any>? = null,
        val liveVideos: List<FeedItem>? = null,
        val countdownTimer: ContentBlock? = null
    )

    /*************** PRIVATE FUNCTIONS *****************/
    private suspend fun loadAllTeamsNews(teamNewsCategory: String): List<FeedItem>? =
        withContext(dispatchers.io()) {
            /**
             * Used when no team is selected; requests the shared team news category with the same
             * 0 and 10 arguments as fetchMoreNews, and any error yields null.
             */
            runCatching {
                val articles = bridgeDataSource.getCmsArticles(
                    clientId, null, null, null, teamNewsCategory, null, null, null, null, 0, 10, null
                )
                ArticleMapper.toArticleItems(articles)
            }.getOrNull()
        }

    private suspend fun fetchTeamTable(): List<TableRanking>? =
        withContext(dispatchers.io()) {
            // Only the first group is used, and a missing group or team list becomes an empty
            // list; windowAroundUsersTeam always takes five rows, so a table shorter than five
            // makes subList throw, which runCatching turns into a null table.
            runCatching {
                val competition = rugbyDataSource.getTable(
                    PREMIERSHIP_COMPETITION_ID.toInt(),
                    images = true
                )
                val teams = competition.groups.firstOrNull()?.teams
                windowAroundUsersTeam(teams ?: listOf())
            }.getOrNull()
        }

    @Suppress("UNCHECKED_CAST")
    private suspend fun fetchCountdownBlock(): ContentBlock.CustomContentBlock<CountdownTimerCCB.Content>? =
        runCatching {
            val competition =
                loadBridgeArticleByIdUseCase.getArticle(
                    BridgeIds.countdownTimerArticleId,
                    clientId
                )
            // first() throws NoSuchElementException when the article has no custom content block;
            // onFailure logs that like any other error and the function returns null. The cast's
            // type argument is not checked at runtime.
            competition.blocks.filterIsInstance<ContentBlock.CustomContentBlock<*>>()
                .first() as ContentBlock.CustomContentBlock<CountdownTimerCCB.Content>
        }.onFailure {
            Timber.e(it)
        }.getOrNull()

    private fun getUsersTeamEllipseId(): Int? {
        val usersTeam = clientPreferences.getSelectedBellaVel()
        // Returns null when there is no selected team, no metadata or no ellipseId; otherwise the
        // id is converted with toInt for comparison with TableRanking.teamId.
        usersTeam?.metadata?.ellipseId?.let {
            return it.toInt()
        }
        return null
    }

    private suspend fun fetchFeaturedVideo(featuredVideoCategory: String): FeedItem? =
        withContext(dispatchers.io()) {
            runCatching {
                val articles = bridgeDataSource.getCmsArticles(
                    clientId, null, null, null, featuredVideoCategory, null, null, null, null, 0, 1, null
                )
                // Passes 1 where the news lists pass 10 and keeps only the first mapped item, or
                // null when the category has none.
                ArticleMapper.toArticleItems(articles).firstOrNull()
            }.getOrNull()
        }

    /**
     * Same request shape as fetchFeaturedVideo but with the live category; its single item becomes
     * ViewState.liveCategory.
     */
    private suspend fun fetchSelriTia(liveCategory: String): FeedItem? =
        withContext(dispatchers.io()) {
            runCatching {
                val articles = bridgeDataSource.getCmsArticles(
                    clientId, null, null, null, liveCategory, null, null, null, null, 0, 1, null
                )
                ArticleMapper.toArticleItems(articles).firstOrNull()
            }.getOrNull()
        }

    private suspend fun fetchLiveVideos(): List<FeedItem>? =
        withContext(dispatchers.io()) {
            runCatching {
                // getLiveStreams returns a flow: null emissions are skipped and first suspends
                // until a non-null one arrives, so the whole home state update waits for it too; a
                // flow that ends without one throws and the result is null.
                val streams = liveStreamDataSource.getLiveStreams(10)
                    .mapNotNull { it }
                    .map { it.toList() }
                    .first()
                ArticleMapper.toVideoItems(streams)
            }.getOrNull()
        }

    private suspend fun fetchMatches(): List<Any>? =
        withContext(dispatchers.io()) {
            runCatching {
                val data = rugbyDataSource.getMatches(
                    competitionIds = listOf(PREMIERSHIP_COMPETITION_ID),
                    form = false
                )
                val fixtures = FixtureMapper.map(data)
                // No fixtures gives an empty list, while a failed request gives null.
                if (fixtures.isEmpty()) {
                    emptyList()
                } else {
                    // groupBy keeps rounds in the order each first appears among the mapped
                    // fixtures; the current-round index picks one group from that list, and only
                    // that round is built, with an empty map as the second argument.
                    val groups = fixtures.groupBy { fixture -> fixture.round }.values.toList()
                    val index = RoundListMapper.getCurrentRoundIndex(groups)
                    RoundListMapper.buildRoundItems(groups[index], emptyMap())
                }
            }.onFailure {
                Timber.e(it)
            }.getOrNull()
        }

    private suspend fun fetchMoreNews(moreNewsCategory: String): List<FeedItem>? =
        withContext(dispatchers.io()) {
            runCatching {
                val articles = bridgeDataSource.getCmsArticles(
                    clientId, null, null, null, moreNewsCategory, null, null, null, null, 0, 10, null
                )
                ArticleMapper.toArticleItems(articles)
            }.getOrNull()
        }

    @Suppress("UNCHECKED_CAST")
    private suspend fun fetchPcbsByCategories(locale: Locale): Map<String, PcbItem> {
        return withContext(dispatchers.io()) {
            runCatching {
                // Requests the three campaign categories using the locale's language code, for
                // example "en" for Locale.UK.
                val pcbs = loadPCBsByCategoriesUseCase.loadCampaignBlocks(
                    clientId,
                    listOf(
                        BridgeIds.pcbCategoryOne,
                        BridgeIds.pcbCategoryTwo,
                        BridgeIds.pcbCategoryThree
                    ),
                    language = locale.language
                )
                // Sections that map to null are dropped before the unchecked cast; any error
                // returns an empty map, which leaves all three pcb slots null.
                pcbs.mapValues { ArticleMapper.toContentSection(it.value) }
                    .filterValues { it != null } as Map<String, PcbItem>
            }.getOrNull() ?: mapOf()
        }
    }

    private suspend fun fetchUsersTeamNews(): List<FeedItem>? =
        withContext(dispatchers.io()) {
            runCatching {
                // These returns leave the withContext block directly with null when no team is
                // selected or its metadata has no category id, skipping the request.
                val usersTeam = clientPreferences.getSelectedBellaVel() ?: return@withContext null
                val usersTeamNewsCategoryId = usersTeam.metadata?.categoryId ?: return@withContext null
                val articles = bridgeDataSource.getCmsArticles(
                    clientId, null, null, null, usersTeamNewsCategoryId, null, null, null, null, 0, 10, null
                )
                ArticleMapper.toArticleItems(articles)
            }.getOrNull()
        }

    /**
     * Reads the selected team to pick the source: the shared team news category only when no team
     * is selected, otherwise the team's own category, in which case teamNewsCategory is not used.
     */
    private suspend fun fetchTeamNews(teamNewsCategory: String): List<FeedItem>? =
        if (clientPreferences.getSelectedBellaVel() == null) {
            loadAllTeamsNews(teamNewsCategory)
        } else {
            fetchUsersTeamNews()
        }

    // Five table rows around the user's team, or the top five if the team is not in the table
    private fun windowAroundUsersTeam(teams: List<TableRanking>): List<TableRanking> {
        // Example with 12 rows: the team at index 1 gives rows 0–4, at index 5 gives rows 3–7, at
        // index 10 gives rows 7–11, and a team not found (index -1) gives rows 0–4.
        val usersTeamId = getUsersTeamEllipseId()
        val size = teams.size
        val indexOfUsersTeam = teams.indexOfFirst { it.teamId == usersTeamId }
        val index =
            when {
                indexOfUsersTeam in 0..2 -> 0
                indexOfUsersTeam < 0 -> 0
                indexOfUsersTeam >= size - 3 || indexOfUsersTeam > size -> size - 5
                else -> indexOfUsersTeam - 2
            }
        return teams.subList(index, index + 5)
    }
}
