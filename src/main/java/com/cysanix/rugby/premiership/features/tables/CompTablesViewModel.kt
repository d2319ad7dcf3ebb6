/*
 * Loads a competition's table off the main thread and exposes it as one TableViewState stream.
 * fetchTable first marks the state as loading, calls the data source on the default dispatcher,
 * then switches to the main dispatcher to post either the groups sorted by name with the
 * annotation, or an error event. isLoading is cleared on both paths. Each update copies the
 * current state, so fields a step does not set keep their earlier values.
 */
package com.cysanix.rugby.premiership.features.tables

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.NavigationEventBus
import app.di.WebScreenEvent
import app.events.UIEvent
import app.resources.R
import app.util.CoroutineDispatchers
import app.util.DisposableViewModel
import com.cysanix.rugby.core.data.providers.RugbyDataSource
import com.cysanix.rugby.core.domain.Table
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CompTablesViewModel(
    private val navigator: NavigationEventBus,
    private val rugbyDataSource: RugbyDataSource,
    private val dispatchers: CoroutineDispatchers
) : DisposableViewModel() {

    /**
     * The snapshot the screen renders. tables stays null until a load succeeds, and a failed
     * reload keeps the previous tables while adding the error.
     */
    data class TableViewState(
        val tables: List<Table>? = null,
        val annotation: String? = null,
        val isLoading: Boolean = false,
        val loadingError: UIEvent? = null
    )

    private var tableStates = MutableLiveData<TableViewState>()

    init {
        tableStates.postValue(TableViewState())
    }

    fun fetchTable(id: Int) {
        // Falls back to a default state if nothing has been posted yet, so the loading flag is
        // still set on the first call.
        tableStates.postValue((tableStates.value ?: TableViewState()).copy(isLoading = true))
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            try {
                val competitionTable =
                    rugbyDataSource.getTable(id, images = true)
                withContext(dispatchers.mainDispatcher) {
                    tableStates.postValue(
                        tableStates.value?.copy(
                            tables = competitionTable.groups.sortedBy { it.name },
                            annotation = competitionTable.annotation,
                            isLoading = false
                        )
                    )
                }
            } catch (error: Throwable) {
                withContext(dispatchers.mainDispatcher) {
                    tableStates.postValue(
                        tableStates.value?.copy(
                            isLoading = false,
                            loadingError = UIEvent(Unit)
                        )
                    )
                }
            }
        }
    }

    fun getTableStates(): LiveData<TableViewState> = tableStates

    fun showFullTable() {
        navigator.postEvent(WebScreenEvent(R.string.full_league_table_url, "View Full Table", null))
    }

    fun loadTable(id: Int) {
        fetchTable(id)
    }
}
