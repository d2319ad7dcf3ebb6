/*
 * Loads memberships for a screen by awaiting an auth token, building a client stream from the
 * factory, mapping each emission through a season filter, debouncing, and posting the result into
 * one LiveData view state. ViewState wraps that single Resource and offers empty and error checks.
 */
package membership

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.Ticketing
import app.remote.ClientFactory
import app.resource.Resource
import app.resource.isComplete
import app.resource.isError
import resource.isSuccess
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class MembershipViewModel(
    private val membershipDataSource: ClientFactory
) : ViewModel() {
    private val mutableViewState = MutableLiveData(ViewState())
    val viewState: LiveData<ViewState> = mutableViewState

    /**
     * Never null here, since the state starts as ViewState() and only copies are posted.
     */
    private val requireViewState
        get() = requireNotNull(viewState.value)

    private fun postViewState(memberships: Resource<List<Membership>>) = mutableViewState.postValue(
        requireViewState.copyWith(memberships)
    )

    private fun updateViewState(memberships: Resource<List<Membership>>) = postViewState(memberships)

    fun loadMemberships() {
        // A failure in the token wait or client creation ends the load with an error Resource that
        // carries no data.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            viewModelScope.launch(Dispatchers.Main) {
                updateViewState(Resource.error(null, exception))
            }
        }

        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val token: String = Ticketing.authTokenHandler().await()
            val client = membershipDataSource.createClient(token)

            client.map {
                // Each emission is filtered against the memberships currently shown, so the result
                // depends on the previous state.
                MembershipTicketMapper.INSTANCE.filterOutSeason(it as Resource<List<ticket.TicketDetails>>, requireViewState.memberships?.data)
            }.debounce(250L).onEach {
                withContext(Dispatchers.Main) { updateViewState(it) }
            }.launchIn(this)
        }
    }

    data class ViewState(
        val memberships: Resource<List<Membership>>? = null
    ) {

        fun copyWith(memberships: Resource<List<Membership>>?) = ViewState(
            memberships,
        )

        /**
         * Both empty checks treat null data the same as an empty list.
         */
        fun isEmptyResult() = memberships.isSuccess() && memberships?.data.isNullOrEmpty()

        fun isEmptyAfterRefresh() = memberships.isComplete() && memberships?.data.isNullOrEmpty()

        fun isErrorState() = memberships.isError()
    }
}
