package com.cysanix.rugby.premiership.features.polls

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cysanix.bridge.core.domain.models.BridgePollType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import app.bridge.repository.PollRepository
import app.resource.Resource
import app.resource.debounceWhileLoading

class PollsViewModel(
    private val bridgeId: String,
    private val loadPollBlocksUseCase: PollRepository,
) : ViewModel() {

    private val mutableState = MutableStateFlow(UiState())

    val state: StateFlow<UiState> = mutableState.asStateFlow()

    private var pollsJob: Job? = null

    init {
        // Loading starts when the view model is created. Each further observePolls call cancels
        // the previous collection and launches a new one.
        observePolls()
    }

    /** Loads the polls again (pull to refresh, retry after an error). */
    fun reload() = observePolls()

    /**
     * Loads the sponsored polls, exposing a loading/success/error state as appropriate.
     */
    fun observePolls() {
        // Each collection calls loadPolls once. A failure there becomes an error resource instead
        // of ending the collection.
        pollsJob?.cancel()
        pollsJob = flow {
            emit(Resource.success(loadPollBlocksUseCase.loadPolls(bridgeId, BridgePollType.MANUAL_SPONSORED)))
        }.onStart {
            // Loading is emitted before loadPolls is called, so the view shows progress first.
            emit(Resource.loading(null))
        }.catch { cause ->
            emit(Resource.error(null, cause))
        }
            .debounceWhileLoading()
            .onEach {
                mutableState.update { state ->
                    state.copy(polls = it)
                }
            }.launchIn(viewModelScope)
    }

    data class UiState(val polls: Resource<List<BridgePollDomain>>? = null)
}
