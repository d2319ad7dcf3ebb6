/*
 * Holds the ticketing feature's process-wide setup: repositories, host callbacks, display flags
 * and tracking helpers, all kept in one singleton. `init` must run before any lateinit field is
 * read, or that read throws `UninitializedPropertyAccessException`. `init` builds one Retrofit
 * service per API against the same tickets endpoint, wraps each in its repository, stores the
 * flags the screens read, and enqueues the request built by `ClientConfigWorker` with WorkManager.
 * After that, `getClient` turns an auth token into the first tickets client, `onBackPressed`
 * decides back navigation inside a `DialogHost`, and the tracking helpers post screen and
 * analytics events to the shared event bus.
 */
package app.flow

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.work.WorkManager
import com.cysanix.fs.profile.domain.UserProfile
import com.cysanix.ticketing.ClientConfigWorker
import com.cysanix.ticketing.data.model.TicketsClient
import tickets.api.ClientConfigApi
import tickets.api.MembershipApi
import tickets.api.TicketWalletApi
import tickets.api.WaiverApi
import app.sites.Site
import ticketing.api.ClientConfigRepository
import ticketing.api.ClientConfigListRepository
import ticketing.api.NfcPassRepository as NfcPassRepositoryImpl
import ticketing.api.TicketsWalletRepo
import ticketing.api.WaiverRepository as WaiverRepositoryImpl
import app.util.CoroutineDispatchers
import app.waiver.WaiverItemsLoader as WaiverAdapterMapper
import app.waiver.WaiverMapper
import app.tickets2.TicketsHomeFragment
import app.elratec.ElraTecLinkFragment
import app.tickets3.TicketWalletFragment
import app.bootstrap.AppBootstrap
import app.brivavex.ElraTecConfig
import app.host.DialogHost
import app.flow.TicketCodeType as BarcodeFormat
import network.NetworkConfig as NetworkModule
import app.tracking.Tracking
import app.analytics2.AnalyticsEvent
import app.analytics2.Screen
import app.analytics2.ScreenEvent
import app.auth.config.SocialAuth
import auth.login.LoginListener
import ticket.TicketFeatures
import okhttp3.Interceptor
import retrofit2.Retrofit
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Every field is shared by the whole process, and each call to `init` overwrites the repositories
 * and flags it sets.
 */
object Ticketing {

    /**
     * Created in `init` and handed to `waiverMapper`, `waiverDataSource` and
     * `waiverAdapterMapper`, so all three use the same dispatchers.
     */
    lateinit var dispatchers : CoroutineDispatchers
    lateinit var ticketsWalletRepo: TicketsWalletRepo
    lateinit var nfcDataSource: ticketing.api.NfcPassRepository
    lateinit var membershipDataSource: ticketing.api.ClientConfigListRepository
    lateinit var clientConfigDataSource: ticketing.api.ClientConfigRepository
    internal lateinit var waiverAdapterMapper: WaiverAdapterMapper
    lateinit var waiverDataSource: ticketing.api.WaiverRepository
    /**
     * Set by `init` from the `elratec_client_id` string resource, not from a parameter.
     */
    lateinit var clientId: String
    lateinit var deviceId: String
    lateinit var buyUrl: String
    lateinit var phoneNumber: String

    lateinit var authProvider: Site
    /**
     * The three handlers are stored as functions, so each call produces a fresh Single or
     * Completable.
     */
    lateinit var authTokenHandler: () -> Single<String>
    lateinit var authLogoutHandler: () -> Completable
    lateinit var profileHandler: () -> Single<TicketingProfile>

    internal lateinit var waiverMapper: WaiverMapper
    lateinit var preferences: SharedPreferences

    /**
     * The fields `loginListener`, `skipLandingFragment`, `ticketingFragment`,
     * `screenChangeCallback`, `hideMenuLogout` and `clientConfig` have no `init` parameter. They
     * keep their values across `init` and must be assigned directly.
     */
    var loginListener: LoginListener? = null
    var optaId: String? = null
    var showGDPRLinkPopup = true
    var supportSeasonTickets: Boolean = false
    var supportMemberships: Boolean = false
    var showEmptyStateBuyButtons: Boolean = true
    var supportLinkAccount: Boolean = true
    var supportBarcode: Boolean = true
    var disableNfcWhileDisplayingTickets: Boolean = false
    var customStyledTicketMatchIds: List<String> = listOf()
    /**
     * Read by `onBackPressed`: when true, back on a `TicketWalletFragment` or
     * `TicketsPagerFragment` is left unhandled instead of popping.
     */
    var skipLandingFragment: Boolean = false

    lateinit var barcodeFormat: BarcodeFormat

    var ticketingFragment: DialogHost? = null

    var alwaysShowSeasonTicketBarcode = false

    /**
     * Invoked by both `onScreenChange` overloads after the tracking event is posted, but not by
     * `sendScreenView`.
     */
    var screenChangeCallback: ((String) -> Unit)? = null
    var enableFeedback = false
    var hideMenuLogout: Boolean = false

    var clientConfig: TicketFeatures? = null

    /**
     * Posts a screen with no content id, then notifies `screenChangeCallback` if one is set.
     */
    fun onScreenChange(activity: Activity, screen: String) {
        Tracking.instance.eventBus.post(ScreenEvent(Screen(screen, null), null, activity))
        screenChangeCallback?.invoke(screen)
    }

    /**
     * Same as the overload above, but the Screen also carries the content id and description.
     */
    fun onScreenChange(activity: Activity, screen: String, contentId: String, contentDescription: String) {
        Tracking.instance.eventBus.post(ScreenEvent(Screen(screen, contentId, contentDescription), null, activity))
        screenChangeCallback?.invoke(screen)
    }


    /**
     * Reads the token straight from `ElraTecConfig`, not through `authTokenHandler`. Each emitted
     * token becomes a `getClients` request, and the resulting observable is flattened into the
     * stream.
     */
    @SuppressLint("CheckResult")
    fun getClient(): Observable<TicketsClient> = (ElraTecConfig.instance.authRepository.authToken as Single<String>).flatMapObservable { auth ->
        ticketsWalletRepo.getClients(auth)
    }.map {
        // Only the first client is used. An empty or missing list maps to null, which RxJava refuses:
        // the stream ends in an error, and linkAccount reports it.
        it.data?.firstOrNull()
    }

    fun init(
        application: Application,
        deviceId: String,
        buyUrl: String,
        phoneNumber: String,
        enableFeedback: Boolean = false,
        provider: Site? = null,
        disableNfcWhileDisplayingTickets: Boolean = false,
        barcodeFormat: BarcodeFormat = BarcodeFormat.BARCODE,
        authTokenHandler: () -> Single<String> = {
            ElraTecConfig.instance.authRepository.authToken as Single<String>
        },
        authLogoutHandler: () -> Completable = {
            SocialAuth.INSTANCE.logout2(authProvider).doOnComplete { ElraTecConfig.instance.authRepository.logout() }
        },
        profileHandler: () -> Single<TicketingProfile> = {
            (AppBootstrap.profileRepository.fetchUserProfile() as Single<UserProfile>).map { userProfile: UserProfile ->
                TicketingProfile(
                    userProfile.firstName,
                    userProfile.lastName,
                    userProfile.profilePictureUrl,
                    userProfile.email,
                    "${userProfile.firstName} ${userProfile.lastName}".trim()
                )
            }
        },
        supportMemberships: Boolean = false,
        supportLinkAccount: Boolean = true,
        supportSeasonTickets: Boolean = false,
        supportBarcode: Boolean = true,
        showGDPRLinkPopup: Boolean = true,
        alwaysShowSeasonTicketBarcode: Boolean = false,
        customStyledTicketMatchIds : List<String> = listOf(),
        optaId: String? = null,
        showEmptyStateBuyButtons: Boolean = true
    ) {
        this.dispatchers = CoroutineDispatchers()
        this.clientId = application.getString(R.string.elratec_client_id)
        this.deviceId = deviceId
        this.buyUrl = buyUrl
        this.phoneNumber = phoneNumber
        this.enableFeedback = enableFeedback
        // A private preferences file named "TicketingPrefs", so the ticketing screens share one
        // store.
        this.preferences =
            application.getSharedPreferences("TicketingPrefs", Context.MODE_PRIVATE)

        // The device id is passed as a lambda reading the field, so a later reassignment of
        // `deviceId` is seen on the next request.
        ticketsWalletRepo = TicketsWalletRepo(
            deviceId = { this.deviceId },
            gateway = createApi(
                application.getString(R.string.base_tickets_endpoint),
                TicketWalletApi::class.java
            )
        )
        // A null provider falls back to the `SocialAuth` default. The default logout handler reads
        // `authProvider` when it runs, not when `init` is called.
        this.authProvider = provider ?: SocialAuth.INSTANCE.defaultProvider
        this.disableNfcWhileDisplayingTickets = disableNfcWhileDisplayingTickets
        this.barcodeFormat = barcodeFormat
        this.authTokenHandler = authTokenHandler
        this.authLogoutHandler = authLogoutHandler
        this.profileHandler = profileHandler

        // Each repository gets its own Retrofit instance on the same base URL. Because no
        // interceptors are passed, all of them share the one OkHttp client.
        this.membershipDataSource = ClientConfigListRepository(
            createApi(
                application.getString(R.string.base_tickets_endpoint),
                MembershipApi::class.java
            )
        )

        this.clientConfigDataSource = ClientConfigRepository(
            createApi(
                application.getString(R.string.base_tickets_endpoint),
                ClientConfigApi::class.java
            )
        )

        this.nfcDataSource = NfcPassRepositoryImpl(
            createApi(
                application.getString(R.string.base_tickets_endpoint),
                tickets.api.NfcPassApi::class.java
            )
        )
        // Built before `waiverDataSource`, which takes this mapper as a constructor argument.
        waiverMapper = WaiverMapper(dispatchers)
        waiverDataSource =
            WaiverRepositoryImpl(
                createApi(
                    application.getString(R.string.base_tickets_endpoint),
                    WaiverApi::class.java
                ), waiverMapper, dispatchers
            )

        waiverAdapterMapper =
            WaiverAdapterMapper(dispatchers)

        this.supportMemberships = supportMemberships
        this.supportLinkAccount = supportLinkAccount
        this.supportSeasonTickets = supportSeasonTickets
        this.supportBarcode = supportBarcode
        this.alwaysShowSeasonTicketBarcode = alwaysShowSeasonTicketBarcode
        this.showGDPRLinkPopup = showGDPRLinkPopup
        this.customStyledTicketMatchIds = customStyledTicketMatchIds
        this.optaId = optaId
        this.showEmptyStateBuyButtons = showEmptyStateBuyButtons


        // Enqueued at the end of `init`, after the data sources and flags are in place.
        val request = ClientConfigWorker.buildRequest()
        WorkManager.getInstance(application)
            .enqueue(request)
    }

    // Builds a Retrofit service on the shared client, adding any extra interceptors to a copy of it
    private fun <T> createApi(
        baseUrl: String,
        service: Class<T>,
        interceptors: List<Interceptor> = emptyList()
    ): T {
        // Every call in this object passes no interceptors, so this branch is skipped and the
        // shared client is used as is. When interceptors are given, `newBuilder` keeps the shared
        // client's settings and adds them on top.
        val client = if (interceptors.isNotEmpty()) {
            val builder = NetworkModule.okHttpClient.newBuilder()
            for (interceptor in interceptors) {
                builder.addInterceptor(interceptor)
            }
            builder.build()
        } else {
            NetworkModule.okHttpClient
        }
        // The RxJava2 call adapter lets service methods return Single or Observable. The converter
        // comes from the shared network config.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(NetworkModule.converterFactory)
            .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
            .build()
            .create(service)
    }

    /**
     * Should be called when you back button has been pressed
     * @param fragment: DialogHost - The dialog host which the back event is being handled from
     * @return Boolean: indicating if the back event has been handled or not
     */
    fun onBackPressed(fragment: DialogHost): Boolean {
        // Starts as handled, and only the second branch clears it. Every other path consumes the
        // back event, even when the link fragment lookup fails.
        var handled = true
        //Case: the back event is coming from ElraTec link
        if (fragment.currentFragment is ElraTecLinkFragment) {
            // Fetched by tag from the child manager. If the lookup is not a ElraTecLinkFragment,
            // nothing happens but the event still counts as handled.
            val linkFragment =
                fragment.childFragmentManager.findFragmentByTag(fragment.currentFragment?.tag)
            (linkFragment as? ElraTecLinkFragment)?.goBack()

        //Case: the back event is coming from the TicketsHomeFragment or TicketWalletFragment, or nothing is left to pop
        } else if (fragment.currentFragment is TicketsHomeFragment ||
                (skipLandingFragment && fragment.currentFragment.let { it is TicketWalletFragment || it is app.tickets3.TicketsPagerFragment }) ||
                fragment.childFragmentManager.backStackEntryCount == 0) {
            // False tells the caller to handle back itself. Example: with `skipLandingFragment`
            // true and a `TicketWalletFragment` showing, this returns false even if the back stack
            // holds several entries.
            handled = false

        //Case: the wallet is shown on top of a stack of three fragments
        } else if (fragment.fragmentStack.size == 3 && fragment.currentFragment.let { it is TicketWalletFragment || it is app.tickets3.TicketsPagerFragment }) {
            // With exactly three entries and the wallet or pager on top, back drops the whole
            // stack and resets navigation instead of popping one level. With a stack of two or
            // four, it falls through to a single pop.
            fragment.fragmentStack.clear()
            fragment.resetNavigation()

        //Case: otherwise go back to the previous fragment
        } else {
            // Pops `fragmentStack` and the child back stack together to keep the two in step.
            fragment.fragmentStack.pop()
            fragment.childFragmentManager.popBackStack()
        }
        return handled
    }

    /**
     * Like `onScreenChange`, but it never calls `screenChangeCallback`, and both ids may be null.
     */
    fun sendScreenView(name: String, activity: Activity, id: String? = null, secondaryId: String? = null) {
        Tracking.instance.eventBus.post(ScreenEvent(Screen(name, id, secondaryId), null, activity))
    }

    fun sendTrackingEvent(
        category: String,
        action: String,
        label: String = "",
        property: String = "",
        value: Double = 0.0
    ) {
        // Unset fields default to empty strings and a value of 0.0, so every event carries all
        // five fields.
        Tracking.instance.eventBus.post(AnalyticsEvent(category, action, label, property, value))
    }
}
