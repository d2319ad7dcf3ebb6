package account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.cysanix.fs.auth.data.model.PublicUserNetworkModel
import com.cysanix.fs2.auth.ElratecAuthProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Loads the public details (id, screen name) of one account through the auth service's users/public. */
class AccountDetailsViewModel(
    private val authProvider: ElratecAuthProvider,
    private val accountId: String
) : ViewModel() {

    sealed class State {
        object Loading : State()
        data class Loaded(val account: PublicUserNetworkModel) : State()
        /** The service knows no account with this id. */
        object NotFound : State()
        /** The request failed (no session, network or server error). */
        data class Failed(val error: Throwable) : State()
    }

    private val mutableState = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = mutableState.asStateFlow()

    init {
        load()
    }

    fun load() {
        mutableState.value = State.Loading
        viewModelScope.launch {
            mutableState.value = try {
                // The service answers a list for the comma-joined ids; only the asked id counts.
                authProvider.getPublicUsers(listOf(accountId)).firstOrNull { it.id == accountId }
                    ?.let { State.Loaded(it) } ?: State.NotFound
            } catch (e: Throwable) {
                State.Failed(e)
            }
        }
    }

    class Factory(
        private val authProvider: ElratecAuthProvider,
        private val accountId: String
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            AccountDetailsViewModel(authProvider, accountId) as T
    }
}
