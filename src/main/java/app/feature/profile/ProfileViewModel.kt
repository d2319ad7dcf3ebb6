package app.feature.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.error.AuthRepository
import app.rules.RulesFetcher
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import prizes.PrizeSource

/**
 * The profile screen's tabs (0 profile, 1 prizes, 2 rules, 3 settings) and whether the profile tab is the full,
 * editable profile of a signed-in user or the club's sign-in prompt. Both follow the sign-in state: prizes and
 * rules are offered when their flag is on and their source is available; profile and settings always.
 */
internal class ProfileViewModel(
    authRepository: AuthRepository,
    private val prizeSource: PrizeSource,
    private val rulesFetcher: RulesFetcher,
    private val prizesEnabled: Boolean,
    private val rulesEnabled: Boolean,
    ioScheduler: Scheduler,
    uiScheduler: Scheduler
) : ViewModel() {
    private val tabsData = MutableLiveData<List<Int>>()
    private val fullProfileData = MutableLiveData<Boolean>()
    val tabs: LiveData<List<Int>> get() = tabsData
    val fullProfile: LiveData<Boolean> get() = fullProfileData

    @Suppress("UNCHECKED_CAST")
    private val subscription: Disposable = (authRepository.isLoggedIn() as Observable<Boolean>)
        .map { signedIn -> signedIn to availableTabs() }
        .subscribeOn(ioScheduler)
        .observeOn(uiScheduler)
        .subscribe { (signedIn, tabs) ->
            fullProfileData.value = signedIn
            tabsData.value = tabs
        }

    private fun availableTabs(): List<Int> = listOfNotNull(
        0,
        1.takeIf { prizesEnabled && prizeSource.isAvailable() },
        2.takeIf { rulesEnabled && rulesFetcher.isAvailable() },
        3
    )

    override fun onCleared() {
        subscription.dispose()
    }
}

internal class ProfileViewModelFactory(
    private val authRepository: AuthRepository,
    private val prizeSource: PrizeSource,
    private val rulesFetcher: RulesFetcher,
    private val prizesEnabled: Boolean,
    private val rulesEnabled: Boolean,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ProfileViewModel(
        authRepository, prizeSource, rulesFetcher, prizesEnabled, rulesEnabled, ioScheduler, uiScheduler
    ) as T
}
