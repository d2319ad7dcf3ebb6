/*
 * Loads one rugby fixture along with its notification flag, campaign blocks (PCBs) and related
 * articles, and publishes them as a single LiveData ViewState. A full load fetches the fixture
 * first, then reads its notification flag, then fetches PCBs and related news in parallel before
 * writing the state on the main dispatcher. After each load emission it starts a 30-second poll
 * that refreshes only the fixture and the flag. The pollJob and pollingCancelled fields are shared
 * by loading, polling and cancelling, so one poll replaces another. Toggling notifications saves a
 * fixture tag and flips the flag once the save returns.
 */
package com.cysanix.rugby.premiership.features.garreMex

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.error.FixtureTagRequest
import usecases.ArticlesRepository
import app.bridge.repository.CampaignBlockRepository
import app.di.ArticleNavigationEvent
import app.di.NavigationEventBus
import app.di.OpenProfileEvent
import app.errors.CoroutineErrors
import app.feed.ArticleMapper
import app.feed.FeedKeys
import mappers.FixtureMapper
import app.fixtures.model.FeedItem
import app.fixtures.model.FixtureItem
import app.fixtures.model.PcbItem
import app.notification.tags.DateUtils
import app.notification.tags.NotificationsPreferences
import app.resource.Resource
import resource.map
import app.sports.FixtureTagType
import app.tags.TagsMediator
import app.util.CoroutineDispatchers
import app.util.isToday
import app.util.pollWhile
import com.cysanix.bridge.core.domain.models.BridgeLinkedIdsOperator
import com.cysanix.bridge.core.domain.models.buildLinkedIdsParam
import com.cysanix.notification.tags.core.data.models.createFixtureTag
import com.cysanix.rugby.core.data.providers.RugbyDataSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * bridgeClientId is passed unchanged to both the campaign-block and the article repositories.
 */
class GarreMexViewModel(
    private val rugbyDataSource: RugbyDataSource,
    private val notifier: NotificationsPreferences,
    private val navigator: NavigationEventBus,
    private val tagsMediator: TagsMediator,
    private val dispatchers: CoroutineDispatchers,
    private val loadPCBsByCategoriesUseCase: CampaignBlockRepository,
    private val loadArticlesByLinkedIdsUseCase: ArticlesRepository,
    private val bridgeClientId: String
) : ViewModel() {

    private companion object

    /**
     * Starts with a non-null default ViewState so that currentViewState's requireNotNull holds
     * from the first read.
     */
    private val mutableViewState = MutableLiveData<ViewState>(ViewState())
    val viewState: LiveData<ViewState> = mutableViewState

    /**
     * Holds the running poll so that startPolling and cancelPolling can cancel it before another
     * one begins.
     */
    private var pollJob: Job? = null

    /**
     * Set by cancelPolling and cleared by loadGarreMex and startPolling; it is checked after each
     * load emission so that a cancel made during a load is not undone.
     */
    private var pollingCancelled = false

    private val currentViewState: ViewState
        get() = requireNotNull(mutableViewState.value)

    /**
     * Sends one tag request for the fixture, turning missing team ids into empty strings, and uses
     * only the first emission of the flow. The flag is looked up by the fixture id as a string,
     * for example "42", and a missing key reads as false.
     */
    private suspend fun isNotificationEnabled(fixture: FixtureItem): Boolean {
        val preferenceValue = tagsMediator
            .fixtureTags(
                listOf(
                    FixtureTagRequest(
                        fixtureId = "${fixture.id}",
                        homeClubId = "${fixture.homeTeam?.id ?: ""}",
                        awayClubId = "${fixture.awayTeam?.id ?: ""}"
                    )
                )
            )
            .first()
        return preferenceValue.getOrDefault("${fixture.id}", false)
    }

    private suspend fun fetchFixtureById(fixtureId: Long): FixtureItem {
        val response = rugbyDataSource.getFixture(fixtureId, true)
        // Throws IllegalArgumentException when the mapper yields null. In loadGarreMex this
        // surfaces as the error resource.
        return requireNotNull(FixtureMapper.toFixtureItem(response))
    }

    private data class PCBPayload(
        val lineupsPCB: PcbItem?,
        val relatedPCB1: PcbItem?,
        val relatedPCB2: PcbItem?
    )

    /**
     * Requests all three categories in one call and maps each returned value to a PcbItem, keyed
     * by category. A category absent from the result gives null, and any thrown error gives an
     * all-null payload, so PCBs never fail the load.
     */
    private suspend fun fetchPcbPayload(): PCBPayload {
        return try {
            val pcbs = loadPCBsByCategoriesUseCase
                .loadCampaignBlocks(
                    bridgeClientId,
                    listOf(
                        FeedKeys.lineupsPcbCategory,
                        FeedKeys.relatedPcb1Category,
                        FeedKeys.relatedPcb2Category
                    )
                )
                .mapValues { ArticleMapper.toContentSection(it.value) }
            PCBPayload(
                lineupsPCB = pcbs[FeedKeys.lineupsPcbCategory],
                relatedPCB1 = pcbs[FeedKeys.relatedPcb1Category],
                relatedPCB2 = pcbs[FeedKeys.relatedPcb2Category]
            )
        } catch (t: Throwable) {
            PCBPayload(
                lineupsPCB = null,
                relatedPCB1 = null,
                relatedPCB2 = null
            )
        }
    }

    /**
     * Asks for articles linked to the match id or to either team id. A team with no id is skipped,
     * and any failure yields an empty list instead of failing the load.
     */
    private suspend fun fetchRelatedNewsPayload(
        fixture: FixtureItem
    ): List<FeedItem> {
        return try {
            val homeTeamId = fixture.homeTeam?.id
            val awayTeamId = fixture.awayTeam?.id
            ArticleMapper.toArticleItems(
                loadArticlesByLinkedIdsUseCase.loadArticlesByLinkedIds(
                    bridgeClientId,
                    buildLinkedIdsParam {
                        withOperator(BridgeLinkedIdsOperator.OR)
                        addSourceSystem("RUGBYVIZ_RUGBY_UNION_MATCH") {
                            addId("${fixture.id}")
                        }
                        addSourceSystem("RUGBYVIZ_RUGBY_UNION_TEAM") {
                            homeTeamId?.let { addId("$it") }
                            awayTeamId?.let { addId("$it") }
                        }
                    }
                )
            )
        } catch (t: Throwable) {
            emptyList()
        }
    }

    private data class DataPayload(
        val fixture: FixtureItem,
        val notificationsEnabled: Boolean,
        val pcbs: PCBPayload,
        val relatedNews: List<FeedItem>,
    )

    /**
     * Each emission (loading, success, error) replaces the whole view state and then restarts
     * polling unless it was cancelled since this load began, so a loading or error emission clears
     * related news, PCBs and the notification flag.
     */
    fun loadGarreMex(fixtureId: Long) {
        /**
         * Clears any earlier cancel so that this load's emissions may start polling.
         */
        pollingCancelled = false
        flow {
            // The fixture is fetched before the flag because the flag request needs the team ids.
            // A failure here propagates to catch below and becomes an error resource.
            val data = withContext(dispatchers.defaultDispatcher) {
                val fixture = fetchFixtureById(fixtureId)
                val notificationsEnabled = isNotificationEnabled(fixture)
                // PCBs and related news are loaded in parallel
                val pcbs = async {
                    fetchPcbPayload()
                }
                val relatedNews = async {
                    fetchRelatedNewsPayload(fixture)
                }
                DataPayload(
                    fixture = fixture,
                    notificationsEnabled = notificationsEnabled,
                    pcbs = pcbs.await(),
                    relatedNews = relatedNews.await()
                )
            }
            emit(Resource.success(data))
        }
            .onStart { emit(Resource.loading(null)) }
            .catch { e -> emit(Resource.error(null, e)) }
            .onEach { fixtureResource ->
                withContext(dispatchers.mainDispatcher) {
                    // map keeps the resource status and swaps the payload for its fixture. Loading
                    // and error emissions carry null data, so the flag resets to false, news to
                    // empty and the PCBs to null.
                    mutableViewState.value = currentViewState.copy(
                        fixture = fixtureResource.map { it?.fixture },
                        notificationsEnabled = fixtureResource.data?.notificationsEnabled ?: false,
                        relatedNews = fixtureResource.data?.relatedNews ?: emptyList(),
                        lineupsPcb = fixtureResource.data?.pcbs?.lineupsPCB,
                        relatedPcb1 = fixtureResource.data?.pcbs?.relatedPCB1,
                        relatedPcb2 = fixtureResource.data?.pcbs?.relatedPCB2
                        )
                }
                // This runs for the loading, success and error emissions alike. Each call cancels
                // the previous poll job, so the job started by the last emission is the one that
                // survives.
                if (!pollingCancelled) startPolling(fixtureId)
            }
            .launchIn(viewModelScope)
    }

    fun onArticleClicked(article: FeedItem) {
        navigator.postEvent(ArticleNavigationEvent(article.id))
    }

    /**
     * With no fixture data yet, polling continues. A fixture dated today continues it, while any
     * other date, or a null date, returns false.
     */
    private fun shouldPoll(): Boolean {
        val fixture = currentViewState.fixture?.data ?: return true
        return fixture.date?.let { isToday(it) } ?: false
    }

    fun cancelPolling() {
        pollJob?.cancel()
        // The flag is set after cancelling so that a load still in flight will not restart
        // polling.
        pollingCancelled = true
    }

    fun startPolling(fixtureId: Long) {
        cancelPolling()
        // Reset because cancelPolling just set it to true.
        pollingCancelled = false
        pollJob = pollWhile(
            intervalSeconds = 30,
            predicate = ::shouldPoll
        )
            .flowOn(dispatchers.defaultDispatcher)
            .onEach {
                // A poll refreshes only the fixture and the notification flag. Related news and
                // PCBs keep the values from the last full load.
                try {
                    val fixture = fetchFixtureById(
                        fixtureId = fixtureId
                    )
                    val notificationEnabled = isNotificationEnabled(fixture)
                    withContext(dispatchers.mainDispatcher) {
                        mutableViewState.value = currentViewState.copy(
                            fixture = Resource.success(fixture),
                            notificationsEnabled = notificationEnabled,
                        )
                    }
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling the poll job ends it instead of being recorded
                    // as an error state.
                    throw e
                } catch (e: Exception) {
                    withContext(dispatchers.mainDispatcher) {
                        mutableViewState.value = currentViewState.copy(
                            fixture = Resource.error(currentViewState.fixture?.data, e)
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }

    fun subscribeToNotifications(context: Context) {
        // Does nothing until fixture data has loaded.
        currentViewState.fixture?.data?.let { fixture ->
            val expiry = DateUtils.plusOneWeek(fixture.date)
            // Toggles the current flag: when notifications are on, the tag is saved with subscribe
            // set to false.
            val subscribe = !(mutableViewState.value?.notificationsEnabled ?: false)

            val fixtureTag = createFixtureTag(
                "${fixture.id}",
                FixtureTagType.RUGBY_ELLIPSE,
                subscribe,
                expiry
            )

            // The flag changes only after saveTags returns. If the save throws, the error goes to
            // the CoroutineErrors handler and the flag keeps its old value.
            viewModelScope.launch(context = dispatchers.ioDispatcher + CoroutineErrors.getHandler()) {
                tagsMediator.saveTags(listOf(fixtureTag))
                withContext(dispatchers.mainDispatcher) {
                    mutableViewState.value = mutableViewState.value?.copy(
                        notificationsEnabled = subscribe
                    )
                }
            }

            // This check runs at once, without waiting for the tag save launched above.
            if (!notifier.isSetupComplete()) {
                notifier.showSetupDialog(context) {
                    navigator.postEvent(OpenProfileEvent.INSTANCE)
                }
            }
        }
    }

    /**
     * A null fixture means no load has emitted yet. This is distinct from a loading or error
     * resource.
     */
    data class ViewState(
        val fixture: Resource<FixtureItem?>? = null,
        val notificationsEnabled: Boolean = false,
        val relatedNews: List<FeedItem> = listOf(),
        val lineupsPcb: PcbItem? = null,
        val relatedPcb1: PcbItem? = null,
        val relatedPcb2: PcbItem? = null
    )
}
