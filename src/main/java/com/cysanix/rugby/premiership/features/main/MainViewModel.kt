/*
 * Drives the main screen's navigation and top-level state by turning screen actions and outside
 * inputs into NavigationEvent values posted on the shared NavigationEventBus. In init, the bus
 * stream and the toolbar update stream are relayed into one-shot UIEvent LiveData that the view
 * observes. Creation also fetches client preferences into ClientPreferencesStore, starts listening
 * for logout destinations, syncs notification tags and loads the profile initial into a StateFlow.
 * Work that needs I/O (article fetch, video session lookup, deep-link mapping) runs in
 * viewModelScope off the main thread and switches to the main dispatcher before posting. RxJava
 * subscriptions go into disposables, and coroutines live in viewModelScope.
 */
package com.cysanix.rugby.premiership.features.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import bridge.BridgeDataSource
import jallelix.ClientPreferencesApi
import jallelix.ClientPreferencesStore
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.domain.models.getContentBlocks
import com.cysanix.bridge.core.domain.models.getHeroBlock
import com.cysanix.fs2.auth.ElratecAuthProvider
import com.cysanix.fs2.profile.core.domain.ProfileDataSource
import com.cysanix.tracker2.models.TrackingEvent
import app.cookies.clearCookies
import app.deeplink.DeepLink
import app.errors.CoroutineErrors
import com.belralin.icutils.utils.ui.UIEvent
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withContext
import app.di.BackNavigationEvent
import app.di.ClearStackEvent
import app.di.CloseAuthEvent
import app.di.CloseModalEvent
import app.di.DialogModalEvent
import app.di.DismissEvent
import app.di.EntryScreenEvent
import app.di.HomeScreenEvent
import app.di.LoginScreenEvent
import app.di.ModalDismissEvent
import app.di.NavigationEvent
import app.di.NavigationEventBus
import app.di.NavigationEventMapper
import app.di.OnboardingPrefs
import app.di.OpenArticleEvent
import app.di.OpenCalendarEvent
import app.di.OpenHomeEvent
import app.di.OpenProfileEvent
import app.di.OverlayModalEvent
import app.di.ParcelableScreenEvent
import app.di.RemoteConfigFetcher
import app.di.get
import navigation.FinalsEvent
import navigation.TicketMenuEvent
import navigation.OpenOnboardingEvent
import navigation.TicketsNavigationEvent
import app.di.SettingsModalEvent
import app.di.SignInScreenEvent
import app.di.ToolbarUpdate
import app.di.ToolbarUpdates
import app.di.VideoAuthErrorEvent
import app.di.VideoScreenEvent
import app.di.WebViewEvent
import app.notification.tags.NotificationTagsSyncer
import app.navigation.AppNavigation
import app.navigation.Destination
import session.GetKSessionUseCase
import app.session.SessionState
import streamplayer.StreamParams
import timber.log.Timber
import app.tracker.TrackerHolder
import app.util.CoroutineDispatchers
import app.util.DisposableViewModel

/**
 * io and ui are RxJava schedulers used only by the preferences request, while dispatchers serves
 * every coroutine launched here.
 */
class MainViewModel(
    private val navigator: NavigationEventBus,
    private val clientPreferencesService: ClientPreferencesApi,
    private val clientPreferences: ClientPreferencesStore,
    private val prefsManager: OnboardingPrefs,
    private val fsAuthProvider: ElratecAuthProvider,
    private val tagsHelper: NotificationTagsSyncer,
    private val bridgeDataSource: BridgeDataSource,
    private val profileDataSource: ProfileDataSource,
    private val clientId: String,
    private val io: Scheduler,
    private val ui: Scheduler,
    private val dispatchers: CoroutineDispatchers,
    private val getKSessionUseCase: GetKSessionUseCase,
): DisposableViewModel() {

    // View state
    data class ViewState(
        val profileFirstNameLetter: String? = null
    )

    /**
     * Only loadProfileLetter writes this flow, so the view state holds just the profile initial.
     */
    private val _state = MutableStateFlow(ViewState())
    val state: StateFlow<ViewState> = _state.asStateFlow()

    // One-off events
    val navigationEvents = MutableLiveData<UIEvent<NavigationEvent>>()
    /**
     * Wrapping each value in UIEvent lets the view tell a new emission from a re-delivered one
     * after resubscribing.
     */
    val actionEvents = MutableLiveData<UIEvent<ToolbarUpdate>>()
    /**
     * Emits true once the preferences request succeeds and never emits on failure.
     */
    val preferencesLoaded = MutableLiveData<UIEvent<Boolean>>()

    /**
     * Starts as null, so an observer gets null until playVideo obtains a valid session.
     */
    private val streamParamsEvent = MutableLiveData<UIEvent<StreamParams>?>(null)
    val streamParams: LiveData<UIEvent<StreamParams>?> = streamParamsEvent

    init {
        // These relays are set up before the calls below, so events posted later, such as the
        // logout CloseModalEvent, are forwarded. postValue can be called from any thread, but
        // several values posted before the main thread runs collapse to the last one.
        navigator.events.subscribeBy(
            onError = Timber::e,
            onNext = {
                navigationEvents.postValue(UIEvent(it))
            }
        ).addTo(disposables)

        ToolbarUpdates.INSTANCE.updates.subscribeBy(
            onError = Timber::e,
            onNext = {
                actionEvents.postValue(UIEvent(it))
            }
        ).addTo(disposables)

        loadPreferences()
        observeAuthEvents()
        tagsHelper.syncTags()
        loadProfileLetter()
    }

    // On logout: sign out, clear cookies and close the modal
    private fun observeAuthEvents() {
        // Runs for the whole viewModelScope lifetime and handles each LOGOUT destination in turn;
        // posting is switched to the main dispatcher after the logout and cookie clearing finish.
        viewModelScope.launch(dispatchers.ioDispatcher) {
            AppNavigation.navigator.destinations.asFlow().collect { destination ->
                if (destination == Destination.LOGOUT) {
                    fsAuthProvider.logout()
                    clearCookies()
                    withContext(dispatchers.mainDispatcher) { navigator.postEvent(CloseModalEvent.INSTANCE) }
                }
            }
        }
    }

    private fun loadPreferences() {
        // Because of observeOn(ui), onSuccess runs on the UI scheduler, which is why
        // preferencesLoaded can be set with value instead of postValue.
        val request = clientPreferencesService.getClientPreferences(clientId)
            .subscribeOn(io)
            .observeOn(ui)

        request.subscribeBy(
            onError = Timber::e,
            onSuccess = { response ->
                val preferences = response.data

                preferences.firstOrNull { it.key == "bellaVel" }?.let {
                    clientPreferences.setFavouriteTeams(it.options)
                }

                preferences.firstOrNull { it.key == "ageRange" }?.let {
                    clientPreferences.setAgeRanges(it.options)
                }

                preferencesLoaded.value = UIEvent(true)
            }
        ).addTo(disposables)
    }

    /**
     * Each check is true when the store returns a non-null selection for the getter it calls.
     */
    private fun hasBellaVel(): Boolean =
        clientPreferences.getSelectedAgeRange() != null

    private fun hasAgeRange(): Boolean =
        clientPreferences.getSelectedBellaVel() != null

    fun handlePushPayload(deepLink: DeepLink) {
        viewModelScope.launch(dispatchers.ioDispatcher) {
            // The mapper returns null for deep links it cannot map, and in that case nothing is
            // posted.
            val navigationEvent = NavigationEventMapper.INSTANCE.toNavigationEvent(deepLink) ?: return@launch
            withContext(dispatchers.mainDispatcher) {
                navigator.postEvent(navigationEvent)
            }
        }
    }

    fun isSeasonUpdateNeeded(): Boolean {
        // Returns true only when the remote "season" value differs from seenInSeason and neither
        // stored selection is present. For example, a remote 5 against a seen 4 with no selections
        // gives !(false || false) = true, while a seen 5 gives false whatever is selected.
        val seasonIsKnown = RemoteConfigFetcher.INSTANCE.get<Int>("season") == prefsManager.seenInSeason
        val hasValidPreferences = hasBellaVel() || hasAgeRange()
        return !(seasonIsKnown || hasValidPreferences)
    }

    fun openArticle(articleId: String, baseUrl: String) {
        // If the token or article fetch throws, the error goes to CoroutineErrors.getHandler() and no
        // navigation event is posted.
        viewModelScope.launch(dispatchers.ioDispatcher + CoroutineErrors.getHandler()) {
            val token = fsAuthProvider.getAuthOrAnonToken()
            val entryDetail = bridgeDataSource.getCmsArticle(clientId, articleId, token, null, false, true)
            // The web view is used only when there is exactly one content block and it is an HTML
            // TextBlock. Two blocks, or a single non-HTML block, make html null, so
            // OpenArticleEvent is posted instead.
            val htmlBlock = entryDetail.blocks.getContentBlocks()
                .takeIf { it.size ==1 }
                ?.first() as? ContentBlock.TextBlock

            val html = if (htmlBlock?.isHtml == true) htmlBlock.text else null

            withContext(dispatchers.mainDispatcher) {
                if (html != null) {
                    // The title comes from the hero block and falls back to an empty string when
                    // there is no hero block or it has no title.
                    navigator.postEvent(WebViewEvent(baseUrl, html, entryDetail.blocks.getHeroBlock()?.title ?: ""))
                } else {
                    navigator.postEvent(OpenArticleEvent(articleId, true))
                }
            }
        }
    }

    /**
     * Each of these methods posts one fixed event on the bus and does nothing else. The event each
     * one sends is set only by this mapping.
     */
    fun navigateToScores() {
        navigator.postEvent(FinalsEvent)
    }

    fun navigateToTable() {
        navigator.postEvent(DialogModalEvent.INSTANCE)
    }

    fun navigateToNews() {
        navigator.postEvent(CloseModalEvent.INSTANCE)
    }

    fun navigateToFixtures() {
        navigator.postEvent(DismissEvent.INSTANCE)
    }

    fun navigateToClubs() {
        navigator.postEvent(ClearStackEvent.INSTANCE)
    }

    fun navigateToPlayers() {
        navigator.postEvent(OpenOnboardingEvent)
    }

    fun navigateToSettings() {
        navigator.postEvent(ModalDismissEvent.INSTANCE)
    }

    fun openNewsEntry(entryId: String) {
        navigator.postEvent(EntryScreenEvent(entryId))
    }

    fun navigateToMore() {
        navigator.postEvent(TicketsNavigationEvent)
    }

    fun openVideos() {
        // A null target means sign-in closes without a follow-up screen, while openVideo carries
        // the video screen as the follow-up.
        navigator.postEvent(SignInScreenEvent(CloseAuthEvent(null)))
    }

    fun openVideo(videoId: String, videoTitle: String, isLive: Boolean) {
        navigator.postEvent(SignInScreenEvent(CloseAuthEvent(VideoScreenEvent(videoId, videoTitle, isLive))))
    }

    fun navigateToSearch() {
        navigator.postEvent(OpenCalendarEvent.INSTANCE)
    }

    fun onTicketMenuClicked() {
        navigator.postEvent(TicketMenuEvent)
    }

    fun openProfile() {
        navigator.postEvent(OpenProfileEvent.INSTANCE)
    }

    fun navigateToSettingsModal() {
        navigator.postEvent(SettingsModalEvent.INSTANCE)
    }

    fun navigateToLive() {
        navigator.postEvent(BackNavigationEvent.INSTANCE)
    }

    fun playVideo(videoId: String, videoTitle: String, isLive: Boolean) {
        // The session lookup runs on the default dispatcher, and the result is handled on the main
        // dispatcher. A valid session becomes stream parameters, and each error case becomes its
        // own navigation event.
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            val result = getKSessionUseCase.execute(videoId)
            withContext(dispatchers.mainDispatcher) {
                when (result) {
                    is SessionState.ValidSession -> {
                        streamParamsEvent.postValue(
                            UIEvent(
                                StreamParams(
                                    videoId,
                                    result.session,
                                    videoTitle, null, null, null, null, null,
                                    isLive, 248, null
                                )
                            )
                        )
                    }

                    is SessionState.SessionError.AuthRequired -> {
                        navigate(VideoAuthErrorEvent(videoId, videoTitle, isLive))
                    }

                    is SessionState.SessionError.EntitlementRequired -> {
                        navigate(LoginScreenEvent.INSTANCE)
                    }

                    is SessionState.SessionError.UnknownError -> {
                        navigate(HomeScreenEvent.INSTANCE)
                    }
                }
            }
        }
    }

    /**
     * This is the single entry point for posting an arbitrary event and is used by playVideo, the
     * choice handlers and onLoggedIn.
     */
    fun navigate(navigationEvent: NavigationEvent) {
        navigator.postEvent(navigationEvent)
    }

    /** Either answer closes the choice screen; it carries no follow-up of its own. */
    fun onChoiceAccepted() = navigate(CloseAuthEvent(null))

    fun onChoiceDeclined() = navigate(CloseAuthEvent(null))

    fun trackWebLink(url: String, name: String, section: String? = null) {
        // section defaults to null, so callers without a section send the event with none.
        TrackerHolder.INSTANCE.trackingEventBus.track(TrackingEvent.WebLink(name, url, section = section))
    }

    fun onLoggedIn(onLoggedInEvent: ParcelableScreenEvent) {
        // The login check runs on the main dispatcher. A logged-in user goes straight to the
        // event, and otherwise the event is wrapped as the follow-up of sign-in.
        viewModelScope.launch(dispatchers.mainDispatcher + CoroutineErrors.getHandler()) {
            if (fsAuthProvider.isLoggedIn()) {
                navigate(onLoggedInEvent)
            } else {
                navigate(SignInScreenEvent(CloseAuthEvent(onLoggedInEvent)))
            }
        }
    }

    // Puts the first letter of the user's first name into the view state, or null when unavailable
    fun loadProfileLetter() {
        viewModelScope.launch(dispatchers.mainDispatcher) {
            // runCatching turns any failure from getUser into null, so a failed lookup clears the
            // letter instead of crashing the coroutine.
            val user = runCatching { profileDataSource.getUser() }.getOrNull()
            // For example, a first name "Ana" gives "A". An empty or null first name gives null.
            val firstNameLetter = user
                ?.firstName
                ?.firstOrNull()
                ?.toString()

            // update applies the copy atomically, so any other ViewState fields added later are
            // kept.
            _state.update {
                it.copy(profileFirstNameLetter = firstNameLetter)
            }
        }
    }
}
