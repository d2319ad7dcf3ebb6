package com.cysanix.rugby.premiership.features.home

import app.di.RoundListItem
import app.di.RoundListMapper
import app.fixtures.model.FeedItem
import app.fixtures.model.FixtureItem
import app.fixtures.model.PcbItem
import app.live.domain.LiveStreamSource
import app.util.CoroutineDispatchers
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.rugby.core.domain.TableRanking
import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreferenceOption
import com.cysanix.video2.stream.core.data.models.ApiLiveStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// The home screen's names for the types, dispatchers and calls it shares with the rest of the app.

/** A row of the home table card (HomeTableView.setTable). */
typealias ITableItem = TableRanking

/** A row of the home matches card (HomeMatchesView.setItems): date headers and fixtures. */
typealias IMatchItem = RoundListItem

internal fun CoroutineDispatchers.main(): CoroutineDispatcher = mainDispatcher
internal fun CoroutineDispatchers.default(): CoroutineDispatcher = defaultDispatcher
internal fun CoroutineDispatchers.io(): CoroutineDispatcher = ioDispatcher

/** The data of each result of [LiveStreamSource.streamFixtures]: null while loading or on error. */
internal fun LiveStreamSource.getLiveStreams(limit: Int): Flow<List<ApiLiveStream>?> =
    streamFixtures(limit).map { it.data }

/** The rows of one round (date headers, then fixtures) with no campaign blocks between them. */
@Suppress("UNCHECKED_CAST")
internal fun RoundListMapper.buildRoundItems(fixtures: List<FixtureItem>, fixtureTagsMap: Map<Any?, Any?>): List<Any> =
    buildRoundItems(fixtures, fixtureTagsMap, emptyList<PcbItem>()) as List<Any>

/**
 * [HomeFeedBuilder.buildFeedItems] under the names HomeFragment gives its arguments: the view
 * state's sections and the view model's actions. Only the match rows among [matches] are listed.
 */
@Suppress("LongParameterList")
internal suspend fun HomeFeedBuilder.buildFeedItems(
    usersTeam: ClientPreferenceOption?,
    teamNews: List<FeedItem>?,
    news: List<FeedItem>?,
    featuredVideo: FeedItem?,
    liveCategory: FeedItem?,
    pcb1: PcbItem?,
    pcb2: PcbItem?,
    pcb3: PcbItem?,
    tableItems: List<ITableItem>?,
    matches: List<Any>?,
    liveVideos: List<FeedItem>?,
    newsMoreAction: () -> Unit,
    teamNewsMoreAction: () -> Unit,
    liveVideosMoreAction: () -> Unit,
    pcbMoreAction: () -> Unit,
    countdownTimer: ContentBlock?,
): List<HomeAdapter.HomeItem> = buildFeedItems(
    usersTeam, teamNews, news, featuredVideo, liveCategory, pcb1, pcb2, pcb3, tableItems,
    matches?.filterIsInstance<IMatchItem>(), liveVideos, teamNewsMoreAction, newsMoreAction,
    liveVideosMoreAction, pcbMoreAction, countdownTimer,
)
