/*
 * Loads one team's fixtures, groups them by local date and publishes them through LiveData along
 * with a scroll index. selectTeam starts a polling job whose tick calls loadMatches, and the job's
 * continue check reads scrollToToday. Each load replaces the previous one. It emits a loading
 * state that keeps the last shown data, then either grouped results or an error that also keeps
 * that data.
 */
package com.cysanix.rugby.premiership.features.bellaVel.matches

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.NavigationEventBus
import app.di.TimestampNavigationEvent
import app.favourite.matches.BellaVelMatchesViewState
import mappers.FixtureMapper
import app.fixtures.model.FixtureItem
import app.resource.Resource
import app.resource.debounceWhileLoading
import app.util.CoroutineDispatchers
import app.util.pollWhile
import com.cysanix.rugby.core.data.providers.RugbyDataSource
import java.time.LocalDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class BellaVelMatchesViewModel(
    private val rugbyDataSource: RugbyDataSource,
    private val navigator: NavigationEventBus,
    private val dispatchers: CoroutineDispatchers
) : ViewModel() {

    private val matchesState =
        MutableLiveData(BellaVelMatchesViewState(null, null))
    val matches: LiveData<BellaVelMatchesViewState> = matchesState

    private var matchesJob: Job? = null
    private var loadJob: Job? = null
    /**
     * Set to true in selectTeam so the first poll check passes. After each emission it becomes
     * whether any fixture date equals today.
     */
    private var scrollToToday = true

    private fun loadMatches(
        teamId: String,
        isFirstLoad: Boolean
    ) {
        // Read before the old job is cancelled, so the loading and error states still carry the
        // fixtures already on screen.
        val currentMatches = getCurrentTeam().fixtures?.data

        loadJob?.cancel()
        loadJob = flow {
            emit(Resource.success(withContext(dispatchers.defaultDispatcher) {
                // The cast is needed because filterKeys drops null keys without narrowing the key
                // type. Fixtures with no date are left out.
                @Suppress("UNCHECKED_CAST")
                FixtureMapper.map(rugbyDataSource.getMatches(teamId = teamId, form = false))
                    .groupBy { it.date?.toLocalDate() }
                    .filterKeys { it != null } as Map<LocalDate, List<FixtureItem>>
            }))
        }
            .onStart { emit(Resource.loading(currentMatches)) }
            .catch { error ->
                emit(Resource.error(currentMatches, error))
            }
            .debounceWhileLoading()
            .onEach { matches ->
                // On first load, scroll to the last date before today (-1 if none)
                val index = if (isFirstLoad) {
                    (matches.data?.keys ?: emptySet())
                        .indexOfLast { it.isBefore(LocalDate.now()) }
                } else {
                    // Only the first load computes an index. Later loads pass null.
                    null
                }
                // LiveData.value must be set on the main thread.
                withContext(dispatchers.mainDispatcher) {
                    matchesState.value =
                        getCurrentTeam().copy(
                            matches,
                            index
                        )
                }

                // Polling continues only while there are matches today
                scrollToToday = matches.data?.keys
                    ?.any { it == LocalDate.now() }
                    ?: false
            }
            .launchIn(viewModelScope)
    }

    fun onFixtureClicked(fixtureItem: FixtureItem) {
        navigator.postEvent(TimestampNavigationEvent(fixtureItem.id))
    }

    fun selectTeam(teamId: String) {
        // Local to each selectTeam call, so ticks 0, 1 and 2 give isFirstLoad values of true,
        // false and false.
        var callCount = 0
        matchesJob?.cancel()

        scrollToToday = true
        // 30 * 60 = 1800 seconds, and the first tick comes with no delay.
        matchesJob = pollWhile(intervalSeconds = 30 * 60, initialDelaySeconds = 0) { scrollToToday }
            .onEach { loadMatches(teamId = teamId, isFirstLoad = callCount++ == 0) }
            .launchIn(viewModelScope)
    }

    /**
     * Throws if the state is null, but it starts non-null.
     */
    private fun getCurrentTeam() = requireNotNull(matchesState.value)

    private companion object
}
