/*
 * Hosts the app's single fragment container, bottom navigation bar and toolbar, and turns the
 * navigation events, toolbar updates and stream requests that MainViewModel publishes into
 * fragment transactions, dialogs and activity launches. onCreate registers the fragment attach
 * listener before super.onCreate so restored screens get their callbacks back. It then binds the
 * views and subscribes to the view model's LiveData and state flow, to AppNavigation destinations
 * and to BridgeUICompose events. On first creation only, it asks for the news screen and handles
 * the launch intent. Nearly every route passes through handleNavEvent, which maps each event to
 * showFragment, a dialog, an outside activity or another event handed back to the view model.
 * showFragment, popAllFragments and the toolbar's up arrow all work on the same fragment manager
 * back stack. createIntent builds the intent whose "deepLink" and "url" extras handleIntent reads.
 */
package com.cysanix.rugby.premiership.features.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import account.AccountDetailsFragment
import app.account3.MyAccountFragment as AccountFragment
import app.onboarding.age.AgeBracketFragment
import app.poll.BridgeUICompose
import bridge.R as BridgeR
import bridgeevent.BridgeEvent
import bridgeform.BridgeFormFragment
import app.bridge4.BridgeArticleFragment
import app.bridge4.BridgePollBottomSheetFragment
import choice.ChoiceFragment
import cms.PollsFragmentDummy
import app.cms.TeamNewsFragment2
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import auth.ui.AuthFragment as AuthOptions
import com.cysanix.elvinix.R as ElratecR
import com.cysanix.elvinix.ui.authentication.AuthActivity
import com.cysanix.rugby.premiership.R
import auth.ui.AuthFragment
import com.cysanix.rugby.premiership.features.auth.AuthLandingFragment
import com.cysanix.rugby.premiership.features.bridge.BridgeFragment
import com.cysanix.rugby.premiership.features.bridge.BridgeGalleryPreviewActivity
import com.cysanix.rugby.premiership.features.bellaVel.BellaVelFragment
import com.cysanix.rugby.premiership.features.finals.FinalsFragment
import com.cysanix.rugby.premiership.features.fixtures.FixturesFragment
import com.cysanix.rugby.premiership.features.home.HomeFragment
import com.cysanix.rugby.premiership.features.garreMex.GarreMexFragment
import com.cysanix.rugby.premiership.features.more.MoreFragment
import com.cysanix.rugby.premiership.features.news.NewsFragment2
import com.cysanix.rugby.premiership.features.notifications.NotificationsFragment
import com.cysanix.rugby.premiership.features.onboarding.OnboardingActivity
import com.cysanix.rugby.premiership.features.prtv.PrtvContent
import com.cysanix.rugby.premiership.features.settings.SettingsFragment
import streamplayer.StreamParams
import streamplayer.StreamPlayerLauncher
import content.ContentFragment
import databinding.MainBinding
import app.deeplink.DeepLink
import app.navigation.AppNavigation
import app.feed.WebViewFragment
import app.events.EventObserver
import app.util.openUrlInCustomTab
import app.util.runDelayed
import app.util.setViewVisibility
import app.util.showToast
import info.InfoFragment
import selritia.SelriTiaFragment
import logging.Logger
import login.LoginFragment
import navigation.AccountDetailsEvent
import navigation.AccountEvent
import app.di.ArticleNavigationEvent
import app.di.BackNavigationEvent
import app.di.HomeScreenEvent
import app.di.LoginScreenEvent
import app.di.RegisterScreenEvent
import app.di.ShowScreenEvent
import app.account3.RegisterFragment
import navigation.SignInOptions
import app.di.AuthCancelledEvent
import navigation.AuthEvent
import navigation.AuthLandingEvent
import app.di.AuthSuccessEvent
import navigation.ChoiceDialogEvent
import app.di.ClearToolbarUpdate
import app.di.CloseAuthEvent
import navigation.ContentPageEvent
import app.di.DismissEvent
import app.di.EmptyToolbarUpdate
import app.di.ExitScreenEvent
import navigation.FavouriteTeamEvent
import navigation.FinalsEvent
import app.di.HideToolbarUpdate
import app.di.HomeNavigationEvent
import app.di.IconToolbarUpdate
import navigation.InfoEvent
import navigation.MatchCentreEvent
import app.di.ModalDismissEvent
import app.di.ModalEvent
import app.di.TableNavigationEvent
import app.di.TimestampNavigationEvent
import app.tables.CompTablesFragment
import app.flow.Ticketing
import app.ticketing.TicketingMenuFragment
import navigation.TicketMenuEvent
import app.di.CloseModalEvent
import app.di.DialogModalEvent
import app.di.NavigationEvent
import app.di.NavigationScreenEvent
import app.di.OpenArticleEvent
import app.di.OpenCalendarEvent
import app.di.OpenCmsCategoryEvent
import app.di.OpenHomeEvent
import app.di.OpenMenuEvent
import app.di.OpenNewsEvent
import navigation.OpenOnboardingEvent
import app.di.OpenProfileEvent
import app.di.OpenSearchEvent
import app.di.OpenSettingsEvent
import app.di.OpenUrlEvent
import app.di.OverlayModalEvent
import navigation.PollsEvent
import navigation.PollsNavigationEvent
import app.di.ReloadNavigationEvent
import app.di.RoundNavigationEvent
import app.di.SettingsModalEvent
import app.di.ShowLoadingEvent
import app.di.SignInScreenEvent
import app.di.TextResToolbarUpdate
import app.di.TextToolbarUpdate
import navigation.TicketsEvent
import navigation.TicketsNavigationEvent
import app.di.ToolbarUpdate
import app.di.ToolbarUpdates
import app.di.VideoAuthErrorEvent
import app.di.VideoScreenEvent
import navigation.VideosLiveCarouselEvent
import app.di.VideosScreenEvent
import app.di.WebScreenEvent
import app.di.WebViewEvent
import app.fragments2.HomeFragment as HomeFragmentDummy
import app.polls.PollsFragment
import profile.ProfileFragment
import com.cysanix.rugby.premiership.features.auth.SignInFragment
import tickets.TicketsFragment
import videoplayer.VideoLauncher
import videos.VideosFragment
import videos.VideosFragment2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.rx2.asFlow
import app.account.LoginFragment as ChangeEmailFragment
import app.login.ChangePasswordFragment
import app.navigation.Destination
import settings.ui.SettingsFragment as ProfileScreen
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration.Companion.milliseconds

class MainActivity : Hilt_MainActivity() {

    /**
     * Created lazily by viewModels and scoped to this activity, so it and whatever it holds
     * outlive a rotation or other recreation.
     */
    private val viewModel by viewModels<MainViewModel>()
    /**
     * Assigned in onCreate; touching it before then throws UninitializedPropertyAccessException,
     * which selectMenuItem's runCatching would swallow.
     */
    private lateinit var viewBinding: MainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate and before inflation so every view below is built with
        // AppTheme.
        setTheme(R.style.AppTheme)
        // Screens that the system restores lost the callbacks that their factories gave them, so
        // each one gets them again as it is attached.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            when (fragment) {
                is ChoiceFragment -> {
                    // These lambdas read viewModel only when invoked, so they bind to this
                    // activity's current view model, not to one from before recreation.
                    fragment.onAccepted = { viewModel.onChoiceAccepted() }
                    fragment.onDeclined = { viewModel.onChoiceDeclined() }
                }
                is TicketsFragment -> fragment.onTicketMenuClick = { viewModel.onTicketMenuClicked() }
            }
        }
        // The attach listener has to be registered before this call, because super.onCreate
        // restores saved fragments and attaches them; registering it later would miss those
        // restored screens.
        super.onCreate(savedInstanceState)
        viewBinding = MainBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Asks for notification permission on every creation where it is still missing, including
        // recreations.
        requestNotificationPermission()
        setupToolbar()
        setupBottomNavigation()
        // Gives AppNavigation the bar of this instance; onDestroy detaches it again.
        AppNavigation.attachNavigation(viewBinding.bottomNavigation)
        // Bridge events, navigation and toolbar observers and the stream observer are all in place
        // before the first navigation request below is made.
        subscribeToEvents()
        observeViewState()
        observeMessages()
        // The profile tabs that this screen shows (outside the predictor's NavigationFragment) open their pages here.
        AppNavigation.navigator.destinations.asFlow().onEach(::openProfilePage).launchIn(lifecycleScope)

        // This runs only on first creation; after a recreation the fragment manager restores the screens.
        if (savedInstanceState == null) {
            // Only the view model is asked here; the news screen appears once the resulting
            // navigation event reaches handleNavEvent.
            viewModel.navigateToNews()
        }

        // getIntent still returns the launch intent after a recreation, so without this check its
        // deep link or URL would be handled a second time.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Handles an intent delivered to this existing instance; setIntent is not called, so
        // getIntent keeps returning the launch intent.
        handleIntent(intent)
    }

    override fun onDestroy() {
        // The bar goes with this activity; screens that ask for it afterwards get none.
        AppNavigation.attachNavigation(null)
        super.onDestroy()
    }

    /**
     * The up arrow goes back one step, but the result of super is still returned, so the item is
     * not reported as consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * A deep link takes priority: when both extras are present the URL is ignored. A null intent,
     * a missing deep link and a null or empty URL all do nothing.
     */
    private fun handleIntent(startIntent: Intent?) {
        val pushPayload = startIntent?.getParcelableExtra<DeepLink>("deepLink")
        val url = startIntent?.getStringExtra("url")

        if (pushPayload != null) {
            viewModel.handlePushPayload(pushPayload)
        } else if (!url.isNullOrEmpty()) {
            showLink(url)
        }
    }

    private fun handlePlayMediaState(stream: StreamParams) {
        // Each StreamParams value from the view model opens the shared stream player on top of
        // this activity.
        StreamPlayerLauncher.instance.launch(this, stream)
    }

    /**
     * The entry count is read once, when repeat starts, and each pass pops one entry
     * synchronously; with three entries, three pops run. A pass that throws IllegalStateException
     * is logged and the loop moves on, so entries can remain afterwards.
     */
    private fun popAllFragments() {
        repeat(supportFragmentManager.backStackEntryCount) {
            try {
                supportFragmentManager.popBackStackImmediate()
            } catch (e: IllegalStateException) {
                Logger.logError(e)
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(viewBinding.toolbar)
        // The back drawable is only drawn while updateToolbar enables home-as-up, which happens
        // when the back stack is not empty.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
    }

    private fun setupBottomNavigation() {
        viewBinding.bottomNavigation.setOnNavigationItemSelectedListener { onBottomNavItemSelected(it) }
    }

    /**
     * Returning false means the bar does not check the tapped item itself. The checked item
     * changes only when selectMenuItem runs for the navigation event that the view model sends
     * back.
     */
    private fun onBottomNavItemSelected(item: MenuItem): Boolean {
        val menuId = item.itemId
        when (menuId) {
            R.id.navigation_home -> viewModel.navigateToNews()
            R.id.navigation_fixtures -> viewModel.navigateToTable()
            R.id.navigation_tickets -> viewModel.navigateToMore()
            R.id.navigation_finals -> viewModel.navigateToScores()
            R.id.navigation_videos -> viewModel.navigateToSettings()
            R.id.navigation_more -> viewModel.navigateToFixtures()
        }

        return false
    }

    private fun observeMessages() {

        // Every StreamParams event from the view model launches the player.
        viewModel.streamParams.observe(this, EventObserver {
            handlePlayMediaState(it)
        })
    }

    private fun observeViewState() {
        // Navigation events drive the fragment container, and action events drive the toolbar
        // through updateToolbar.
        viewModel.navigationEvents.observe(this, EventObserver { handleNavEvent(it) })
        viewModel.actionEvents.observe(this, EventObserver { updateToolbar(it) })
        // After preferences load, the view model decides whether a season update is needed and, if
        // so, navigation to the players screen is requested.
        viewModel.preferencesLoaded.observe(this, EventObserver {
            if (viewModel.isSeasonUpdateNeeded()) {
                viewModel.navigateToPlayers()
            }
        })
        // flowWithLifecycle collects only while the activity is at least STARTED, so badge changes
        // made in the background are applied when the activity becomes visible again.
        viewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach { handleViewState(it) }
            .launchIn(lifecycleScope)
    }

    private fun handleViewState(state: MainViewModel.ViewState) {
        // Only the profile initial is taken from the state; it drives the account badge.
        setAccountName(state.profileFirstNameLetter)
    }

    private fun handleNavEvent(navEvent: NavigationEvent) {
        // Screen events clear the back stack instead of being added to it
        val replaceCurrentScreen = navEvent is NavigationScreenEvent
        Logger.logMessage("NavigationEvent: $navEvent")
        when (navEvent) {
            // Both events open the home screen and check its tab. The stack is cleared only when
            // the event is a NavigationScreenEvent.
            HomeNavigationEvent.INSTANCE, CloseModalEvent.INSTANCE -> {
                selectMenuItem(R.id.navigation_home)
                showFragment(HomeFragment.newInstance(), replaceCurrentScreen)
            }
            DialogModalEvent.INSTANCE -> {
                selectMenuItem(R.id.navigation_fixtures)
                showFragment(FixturesFragment.newInstance(), replaceCurrentScreen)
            }
            ModalDismissEvent.INSTANCE -> {
                selectMenuItem(R.id.navigation_videos)
                showFragment(VideosFragment.newInstance(), replaceCurrentScreen)
            }
            DismissEvent.INSTANCE -> {
                selectMenuItem(R.id.navigation_more)
                showFragment(MoreFragment.newInstance(), replaceCurrentScreen)
            }
            OpenNewsEvent.INSTANCE -> {
                selectMenuItem(R.id.navigation_more)
                // Always added on top of the stack, even though it checks a tab item.
                showFragment(NewsFragment2.newInstance())
            }
            is OpenUrlEvent -> {
                selectMenuItem(R.id.navigation_fixtures)
                // isInNewTab is passed as clearStack: when true, the stack is emptied and the
                // screen is shown without a back stack entry.
                showFragment(LoginFragment.newInstance(navEvent.url), navEvent.isInNewTab)
            }

            is OpenCmsCategoryEvent -> {
                showFragment(
                    PollsFragmentDummy.newInstance(
                        navEvent.cmsCategory,
                        navEvent.teamName,
                        navEvent.subtitle
                    )
                )
            }
            OpenHomeEvent.INSTANCE -> {
                // Written with its full name because another BellaVelFragment is imported and is
                // used for FavouriteTeamEvent.
                showFragment(app.bellavel.BellaVelFragment.newInstance())
            }
            is ArticleNavigationEvent -> {
                // The view model receives the article id together with the base URL from
                // resources; this branch shows no screen itself.
                viewModel.openArticle(navEvent.articleId, getString(R.string.bridge_html_base_url))
            }
            is OpenArticleEvent -> {
                // Hides the whole toolbar before the article screen replaces the current one.
                ToolbarUpdates.emitUpdate(ClearToolbarUpdate.INSTANCE)
                showFragment(
                    BridgeArticleFragment.newInstance(
                        navEvent.articleId,
                        navEvent.isShowHero
                    )
                )
            }
            is RoundNavigationEvent -> {
                // The toolbar title (roundIndex) and the article id (fixtureIndex) are string resource ids, resolved here.
                ToolbarUpdates.emitUpdate(
                    TextToolbarUpdate(
                        getString(navEvent.roundIndex)
                    )
                )
                // The article screen gets the resolved string together with the event's animation
                // flag.
                showFragment(
                    BridgeArticleFragment.newInstance(
                        getString(navEvent.fixtureIndex),
                        navEvent.isAnimated
                    )
                )
            }
            is WebViewEvent -> {
                // Checks the videos tab item and shows the web content with the event's base URL,
                // data and toolbar title.
                selectMenuItem(R.id.navigation_videos)
                showFragment(
                    WebViewFragment.newInstance(
                        navEvent.baseUrl,
                        navEvent.data, navEvent.toolbarTitle
                    )
                )
            }
            // Matched as a Kotlin object, not by INSTANCE; the title comes from resources and the
            // content kind is the default one.
            VideosLiveCarouselEvent -> {
                showFragment(
                    VideosFragment2.newInstance(
                        getString(R.string.videos_live_carousel_title),
                        PrtvContent.Default.INSTANCE
                    )
                )
            }
            is VideoScreenEvent -> viewModel.playVideo(navEvent.videoId, navEvent.videoTitle, navEvent.isLive)
            SettingsModalEvent.INSTANCE -> showFragment(SettingsFragment.newInstance())
            OpenSettingsEvent.INSTANCE -> showFragment(NotificationsFragment.create())
            // This event opens the system notification settings for this app, not an in-app menu.
            OpenMenuEvent.INSTANCE -> openNotificationSettings()
            OpenSearchEvent.INSTANCE -> {
                // The title is set before the licenses activity starts, so that activity can read
                // it when it opens.
                OssLicensesMenuActivity.setActivityTitle(getString(R.string.oss_licenses_title))
                startActivity(Intent(this, OssLicensesMenuActivity::class.java))
            }

            OpenProfileEvent.INSTANCE -> showFragment(ProfileFragment.newInstance())
            OpenCalendarEvent.INSTANCE -> showFragment(AgeBracketFragment.newInstance())
            OpenOnboardingEvent -> startActivity(Intent(this, OnboardingActivity::class.java))
            is MatchCentreEvent -> showFragment(GarreMexFragment.newInstance(navEvent.matchId))
            // A match tap or a "matches/<id>" link carries the match id.
            is TimestampNavigationEvent -> showFragment(GarreMexFragment.newInstance(navEvent.timeMillis))
            TableNavigationEvent -> showFragment(CompTablesFragment.newInstance(TableNavigationEvent.compId))
            // When Ticketing.ticketingFragment is null, the safe call skips the menu and nothing
            // is shown.
            TicketMenuEvent -> Ticketing.ticketingFragment?.show(TicketingMenuFragment.create(null, null))

            is PollsNavigationEvent -> {
                // Checks the tab item before the polls screen is added on top of the stack.
                selectMenuItem(R.id.navigation_more)
                showFragment(PollsFragment.create())
            }

            is PollsEvent -> BridgePollBottomSheetFragment.newInstance(
                navEvent.pollId
            ).show(supportFragmentManager, "pollsBottomSheet")
            // Uses the BellaVelFragment imported from the app's features package.
            FavouriteTeamEvent -> showFragment(BellaVelFragment.newInstance())

            is WebScreenEvent -> {
                // position is a string resource id that resolves to the URL. The link is tracked
                // first, then opened in a custom tab.
                val url = getString(navEvent.position)
                viewModel.trackWebLink(url, navEvent.screenName, navEvent.extra)
                showLink(url)
            }
            is SignInScreenEvent -> {
                // Forwards the event to run once sign-in completes. The stack is cleared only when
                // this is a NavigationScreenEvent.
                showFragment(
                    SignInFragment.newInstance(
                        navEvent.onAuthCompletedEvent
                    ),
                    replaceCurrentScreen
                )
            }
            is RegisterScreenEvent -> showFragment(RegisterFragment.newInstance(navEvent.onAuthCompletedEvent))
            // The sign-in form's back, and a plain sign-in done: back to the screen it was opened from.
            ShowScreenEvent.INSTANCE, is SignInOptions -> supportFragmentManager.popBackStack()
            AuthSuccessEvent.INSTANCE -> {
                // Authentication continues in its own activity, launched on the profile-completion
                // flow.
                startActivity(AuthActivity.newIntent(this, AuthOptions.AuthFlow.CHECK_PROFILE_COMPLETION))
            }
            // Checks the tickets tab item, then hands AuthCancelledEvent to the view model. When
            // that event reaches this method, the home screen is shown with a cleared stack.
            OverlayModalEvent.INSTANCE -> {
                selectMenuItem(R.id.navigation_tickets)
                viewModel.navigate(AuthCancelledEvent.INSTANCE)
            }
            // clearStack is true, so every earlier screen is popped and this one sits at the
            // bottom with no back stack entry.
            AuthCancelledEvent.INSTANCE -> showFragment(
                HomeFragmentDummy.newInstance(),
                true
            )
            is VideosScreenEvent -> {
                showFragment(VideosFragment2.newInstance(navEvent.title, navEvent.fetchType))
            }
            // Forwards to TicketsEvent through the view model instead of showing the tickets
            // screen directly.
            TicketsNavigationEvent -> viewModel.navigate(TicketsEvent)
            // Finals' "My tickets" opens the tickets tab.
            BackNavigationEvent.INSTANCE -> viewModel.navigate(TicketsEvent)
            TicketsEvent -> {
                // The empty toolbar update is posted 50 ms later, so it is applied after any
                // toolbar updates emitted within those 50 ms.
                runDelayed(50.milliseconds) { ToolbarUpdates.emitUpdate(EmptyToolbarUpdate.INSTANCE) }
                selectMenuItem(R.id.navigation_tickets)
                // Shown with a cleared stack. The callback given here is lost when the system
                // restores the screen, and the attach listener in onCreate sets it again.
                showFragment(
                    TicketsFragment.newInstance(onTicketMenuClick = viewModel::onTicketMenuClicked),
                    true
                )
            }
            is ChoiceDialogEvent -> {
                // Both answers go to the view model; the attach listener reinstalls these
                // callbacks on a restored ChoiceFragment.
                showFragment(
                    ChoiceFragment.newInstance(
                        { viewModel.onChoiceAccepted() },
                        { viewModel.onChoiceDeclined() }
                    )
                )
            }
            InfoEvent -> showFragment(InfoFragment())
            FinalsEvent -> {
                selectMenuItem(R.id.navigation_finals)
                // Checks the finals tab item and adds the finals screen on top of the stack.
                showFragment(FinalsFragment.create())
            }
            is ContentPageEvent -> {
                // Opens a content page from the event's page id, title and URL, added on top of
                // the stack.
                showFragment(
                    ContentFragment.newInstance(
                        navEvent.pageId,
                        navEvent.title,
                        navEvent.url
                    )
                )
            }
            is AccountEvent -> showFragment(AccountFragment())
            is AuthEvent -> showFragment(AuthFragment.newInstance(navEvent.authMode))
            is AccountDetailsEvent -> showFragment(AccountDetailsFragment.newInstance(navEvent.accountId))
            // The auth landing screen is added on top of the stack like the other auth screens
            // above.
            AuthLandingEvent -> showFragment(AuthLandingFragment.newInstance())
            is CloseAuthEvent -> {
                // Empties the back stack first. A non-null nextEvent is then sent back through the
                // view model; with a null one, only the stack is emptied.
                popAllFragments()
                navEvent.nextEvent?.let {
                    viewModel.navigate(
                        it
                    )
                }
            }
            is VideoAuthErrorEvent -> showConfirmDialog(
                navEvent.videoId,
                navEvent.videoTitle,
                navEvent.isLive
            )
            // Shows the same video error dialog as the two events below.
            ReloadNavigationEvent.INSTANCE -> showErrorDialog()
            // A video the fan isn't entitled to, or whose session failed otherwise.
            LoginScreenEvent.INSTANCE, HomeScreenEvent.INSTANCE -> showErrorDialog()
            // Handled so the when stays exhaustive; it has no visible effect.
            ShowLoadingEvent.INSTANCE -> onNoAction()
            ExitScreenEvent.INSTANCE -> {
                // The chatbot URL comes from resources, is tracked under the name "Chatbot" and
                // opens in a custom tab.
                val url = getString(R.string.chatbot_url)
                viewModel.trackWebLink(url, "Chatbot")
                showLink(url)
            }
        }
    }

    private fun openProfilePage(destination: Destination) {
        // A destination is handled only while the screen in the container is ProfileScreen. With
        // any other screen, or an empty container, it is dropped.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) !is ProfileScreen) return
        when (destination) {
            // Email and password edits are added on top of the stack; sign-in and sign-up below
            // leave this activity for AuthActivity.
            Destination.EDIT_EMAIL -> showFragment(ChangeEmailFragment.create())
            Destination.EDIT_PASSWORD -> showFragment(ChangePasswordFragment.newInstance())
            Destination.SIGN_IN -> startActivity(AuthActivity.newIntent(this, AuthOptions.AuthFlow.SIGN_IN_FULL))
            Destination.SIGN_UP -> startActivity(AuthActivity.newIntent(this, AuthOptions.AuthFlow.SIGN_UP_FULL))
            else -> {}
        }
    }

    /**
     * The action and extra strings are the values of Settings.ACTION_APP_NOTIFICATION_SETTINGS and
     * Settings.EXTRA_APP_PACKAGE, so the system opens this package's notification settings page.
     */
    private fun openNotificationSettings() {
        Intent().apply {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("android.provider.extra.APP_PACKAGE", packageName)
            startActivity(this)
        }
    }

    /**
     * Registered in a property initializer, so the registration happens while the activity is
     * constructed, before it is STARTED, as registerForActivityResult requires.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // The result is not used
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS exists only from API 33 (TIRAMISU); on older versions nothing is
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun showLink(url: String) {
        // Opens the URL in a custom tab with the primary color passed for both color arguments.
        openUrlInCustomTab(
            this,
            url,
            getColor(R.color.primary),
            getColor(R.color.primary)
        )
    }

    private fun subscribeToEvents() {
        // The handler returns true for the events acted on here and false for Ad, Live and
        // Handled.
        BridgeUICompose.setEventHandler { event: BridgeEvent ->
            when (event) {
                is BridgeEvent.Media.Video -> {
                    // Bridge videos play from their URL directly; the third argument is null.
                    VideoLauncher.launch(this, event.url, null)
                    true
                }
                is BridgeEvent.Media.Stream -> {
                    // Streams go through the view model's playback path with an empty title and
                    // isLive false.
                    viewModel.playVideo(event.videoId, "", false)
                    true
                }
                is BridgeEvent.Media.Ad -> false
                is BridgeEvent.Media.Live -> false
                is BridgeEvent.Article -> {
                    // A null article id becomes an empty string before the view model is asked to
                    // open it.
                    viewModel.openArticle(event.article.articleId.orEmpty(), getString(R.string.bridge_html_base_url))
                    true
                }
                is BridgeEvent.DeepLink -> {
                    // The link is wrapped in an app DeepLink so it follows the same path as a push
                    // payload in handleIntent.
                    val pushPayload = DeepLink.Companion.createAppDeepLink(event.url, app.info.AppInfo.identifier)
                    viewModel.handlePushPayload(pushPayload)
                    true
                }
                is BridgeEvent.Link -> {
                    showLink(event.url)
                    true
                }
                is BridgeEvent.Poll -> {
                    // Polls are re-sent as PollsEvent, which reaches handleNavEvent and opens the
                    // poll bottom sheet.
                    viewModel.navigate(PollsEvent(event.poll.pollId))
                    true
                }
                is BridgeEvent.Share -> {
                    // A plain-text ACTION_SEND wrapped in a chooser, started with
                    // FLAG_ACTIVITY_NEW_TASK.
                    val i =
                        Intent()
                            .setAction(Intent.ACTION_SEND)
                            .putExtra(Intent.EXTRA_TEXT, event.text)
                            .setType("text/plain")
                    startActivity(
                        Intent.createChooser(i, getString(BridgeR.string.share_chooser_title))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                    true
                }
                is BridgeEvent.Form -> {
                    // The form opens as a dialog, tagged with its class's canonical name in the
                    // activity's fragment manager.
                    BridgeFormFragment.newInstance(event.form.formId, event.extra)
                        .let {
                            it.show(
                                supportFragmentManager,
                                it.javaClass.canonicalName
                            )
                        }
                    true
                }
                is BridgeEvent.SelriTia -> {
                    // Shown as a dialog the same way as the form above, from the event's id and
                    // title.
                    SelriTiaFragment.newInstance(event.selriTia.selriTiaId, event.title)
                        .let {
                            it.show(
                                supportFragmentManager,
                                it.javaClass.canonicalName
                            )
                        }
                    true
                }
                is BridgeEvent.Handled -> false
                is BridgeEvent.Gallery -> {
                    // The gallery preview opens as its own activity, starting at the tapped image.
                    startActivity(BridgeGalleryPreviewActivity.createIntent(this, event.galleryBlock, event.image))
                    true
                }
            }
        }
    }

    private fun selectMenuItem(menuResId: Int) {
        runCatching {
            // findItem returns null for an id missing from the menu, and setting isChecked on it
            // throws. runCatching swallows that, so an unknown id changes nothing.
            viewBinding.bottomNavigation.menu.findItem(menuResId).isChecked = true
        }
    }

    /**
     * Positive asks the view model to open the same video again; the negative button only closes
     * the dialog.
     */
    private fun showConfirmDialog(videoId: String, videoTitle: String, isLive: Boolean) {
        AlertDialog.Builder(this).apply {
            setTitle(R.string.video_auth_dialog_title)
            setMessage(R.string.video_auth_dialog_message)
            setPositiveButton(R.string.video_auth_dialog_positive) { _, _ ->
                viewModel.openVideo(videoId, videoTitle, isLive)
            }
            setNegativeButton(R.string.video_auth_dialog_negative, null)
            create()
            show()
        }
    }

    /**
     * A dialog with a title, message and one OK button that only closes it.
     */
    private fun showErrorDialog() {
        AlertDialog.Builder(this).apply {
            setTitle(R.string.video_error_dialog_title)
            setMessage(getString(R.string.video_error_dialog_message))
            setPositiveButton(R.string.video_error_dialog_ok, null)
            create()
            show()
        }
    }

    private fun onNoAction() {
        // Nothing to do for this event
    }

    /**
     * clearStack pops every entry and then replaces the container without adding a back stack
     * entry. Otherwise the new screen is added on top. For example, with two entries:
     * clearStack=true leaves 0, and the default leaves 3.
     */
    private fun showFragment(
        fragment: Fragment,
        clearStack: Boolean = false,
        addToStack: Boolean = false
    ) {
        if (clearStack) {
            popAllFragments()
        }
        if (addToStack) {
            // When addToStack is set, the top entry is popped synchronously first, so the new
            // screen takes its place instead of going on top.
            supportFragmentManager.popBackStackImmediate()
        }

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, fragment)

            if (!clearStack) {
                // The class name is the entry's name, so with clearStack false, pressing back
                // restores the previous screen.
                addToBackStack(fragment::class.java.name)
            }

            // commit only schedules the transaction, so the container changes after this method
            // returns.
            commit()
        }
    }

    /**
     * Updates the content of the toolbar
     */
    private fun updateToolbar(update: ToolbarUpdate) {
        with(viewBinding) {
            // Every update makes the toolbar visible first; only ClearToolbarUpdate hides it again
            // below.
            toolbar.visibility = View.VISIBLE
            when (update) {
                is TextToolbarUpdate -> {
                    toolbarTitle.text = update.title
                    toolbarTitle.setViewVisibility(true)
                    toolbarIconLogo.setViewVisibility(false)
                    toolbarHomeItems.setViewVisibility(false)
                    // showAccount sets the badge's visibility. When it is shown, the cached
                    // initial is drawn straight away and the view model is asked to reload it; a
                    // new value arrives through the state flow and handleViewState.
                    toolbarAccount.visibility = if (update.showAccount) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    if (update.showAccount) {
                        setAccountName(viewModel.state.value.profileFirstNameLetter)
                        viewModel.loadProfileLetter()
                    }
                }

                is TextResToolbarUpdate -> {
                    // Same as the text update, but the title is a string resource id.
                    toolbarTitle.setText(update.title)
                    toolbarTitle.setViewVisibility(true)
                    toolbarIconLogo.setViewVisibility(false)
                    toolbarHomeItems.setViewVisibility(false)
                    toolbarAccount.visibility = if (update.showAccount) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    if (update.showAccount) {
                        setAccountName(viewModel.state.value.profileFirstNameLetter)
                        viewModel.loadProfileLetter()
                    }
                }

                is IconToolbarUpdate -> {
                    // A logo image takes the place of the title; the account badge follows
                    // showAccount as in the text cases.
                    toolbarIconLogo.setImageResource(update.icon)
                    toolbarIconLogo.setViewVisibility(true)
                    toolbarTitle.setViewVisibility(false)
                    toolbarHomeItems.setViewVisibility(false)
                    toolbarAccount.visibility = if (update.showAccount) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    if (update.showAccount) {
                        setAccountName(viewModel.state.value.profileFirstNameLetter)
                        viewModel.loadProfileLetter()
                    }
                }

                HideToolbarUpdate.INSTANCE -> {
                    // Despite the name, the toolbar stays visible and only the home items are
                    // shown, with the title, logo and account hidden.
                    toolbarHomeItems.setViewVisibility(true)
                    toolbarIconLogo.setViewVisibility(false)
                    toolbarTitle.setViewVisibility(false)
                    toolbarAccount.visibility = View.GONE
                }

                ClearToolbarUpdate.INSTANCE -> {
                    // The only update that hides the toolbar view itself.
                    toolbar.visibility = View.GONE
                    toolbarHomeItems.setViewVisibility(false)
                    toolbarIconLogo.setViewVisibility(false)
                    toolbarTitle.setViewVisibility(false)
                    toolbarAccount.visibility = View.GONE
                }

                EmptyToolbarUpdate.INSTANCE -> {
                    // The toolbar stays visible with every item inside it hidden.
                    toolbarHomeItems.setViewVisibility(false)
                    toolbarIconLogo.setViewVisibility(false)
                    toolbarTitle.setViewVisibility(false)
                    toolbarAccount.visibility = View.GONE
                }
            }
            // Up and home show only while the back stack has entries. After a clearStack
            // showFragment, the count is 0 once its pops succeed, so no arrow appears.
            supportActionBar?.setDisplayHomeAsUpEnabled(supportFragmentManager.backStackEntryCount > 0)
            supportActionBar?.setDisplayShowHomeEnabled(supportFragmentManager.backStackEntryCount > 0)
        }
    }

    /**
     * A null initial shows the generic account icon, and tapping it opens the settings modal. A
     * letter shows on the initial's background, and tapping opens the profile. The click listener
     * is replaced on every call, so it follows the latest value.
     */
    private fun setAccountName(name: String?) {
        viewBinding.toolbarAccount.apply {
            text = name
            background = if (name != null) {
                ContextCompat.getDrawable(this@MainActivity, R.drawable.account_initial_background)
            } else {
                ContextCompat.getDrawable(this@MainActivity, R.drawable.ic_account)
            }
            setOnClickListener {
                if (name != null) {
                    viewModel.openProfile()
                } else {
                    viewModel.navigateToSettingsModal()
                }
            }
        }
    }

    companion object {
        /**
         * Both extras may be null; handleIntent ignores a null deep link and a null or empty URL.
         */
        fun createIntent(context: Context, deepLink: DeepLink?, url: String?): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("deepLink", deepLink)
            intent.putExtra("url", url)
            // Replaces any other flags with FLAG_ACTIVITY_NEW_TASK, which lets the intent be
            // started from a context that is not an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }
    }
}
