/*
 * Loads one bridge article by article id and client id and exposes its progress as a StateFlow of
 * ViewState. loadArticle builds a cold flow that emits loading first, then success with the use
 * case result, or error with the thrown exception. The result passes through debounceWhileLoading
 * before being copied into mutableState.
 */
package com.cysanix.rugby.premiership.features.bridge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.resource.Resource
import app.resource.debounceWhileLoading
import app.bridge.repository.LoadBridgeArticleByIdUseCase
import com.cysanix.bridge.core.domain.models.Article as BridgeArticle

class BridgeArticleViewModel(
    private val dispatchers: CoroutineDispatchers,
    private val loadBridgeArticleByIdUseCase: LoadBridgeArticleByIdUseCase
) : ViewModel() {
    /**
     * article stays null until loadArticle's first emission arrives.
     */
    data class ViewState(val article: Resource<BridgeArticle>? = null)

    private val mutableState = MutableStateFlow(ViewState())
    val uiState: StateFlow<ViewState> = mutableState.asStateFlow()

    /**
     * Each call launches a separate collection in viewModelScope without cancelling earlier ones,
     * so overlapping calls all write to the same state.
     */
    fun loadArticle(articleId: String, clientId: String) {
        flow {
            // emit runs after withContext returns, so emission stays in the collector's context.
            emit(
                Resource.success(
                    withContext(dispatchers.defaultDispatcher) {
                        loadBridgeArticleByIdUseCase.invoke(
                            articleId,
                            clientId
                        )
                    }
                )
            )
        }
            .onStart { emit(Resource.loading(null)) }
            .catch { error -> emit(Resource.error(null, error)) }
            .debounceWhileLoading()
            .onEach { state ->
                mutableState.update { oldState ->
                    oldState.copy(
                        article = state
                    )
                }
            }
            .launchIn(viewModelScope)
    }
}
