/*
 * Loads wallet tickets and a ticket-purchase link for the UI and publishes them through three
 * LiveData fields. For tickets, an auth token leads to a network fetch that replaces the local
 * Room-style cache. If the token or the fetch fails, the cached tickets are read instead. Either
 * path ends in buildEvents, which groups tickets into events, sorts them and may prepend season
 * tickets. For the link, the token leads to linked accounts and then an SSO URL, and any failure
 * or ambiguity falls back to Ticketing.buyUrl.
 */
package app.tickets3

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.flow.Ticketing
import app.flow.exceptionHandler
import app.remote.ClientFactory
import app.resource.isTerminal
import app.resource.Resource
import kotlinx.coroutines.flow.Flow
import ticket.TicketDetails
import app.util.DisposableViewModel
import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.ticketing.data.model.TicketWalletEventData
import com.cysanix.ticketing.data.model.TicketWalletLinkedAccount
import com.cysanix.ticketing.data.model.TicketWalletSingleTicketData
import com.cysanix.ticketing.data.model.TicketWalletTicketDatabase
import com.cysanix.ticketing.data.model.TicketsSSOTokenUrl
import kotlinx.coroutines.rx2.await
import membership.MembershipTicketMapper
import io.reactivex.rxkotlin.addTo
import ticketing.api.TicketsWalletRepo
import io.reactivex.Scheduler
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class TicketsWalletViewModel2(
    private val ticketsWalletRepo: TicketsWalletRepo,
    private val membershipDataSource: ClientFactory,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : DisposableViewModel() {
    /**
     * Posted only from buildEvents or the empty-cache branches, always on the main thread.
     */
    val ticketEvents = MutableLiveData<List<TicketWalletEventData>>()
    /**
     * Only ever set to true, and only when no tickets are available from the network or the cache.
     */
    val loadingState = MutableLiveData<Boolean>()
    val ssoUrl = MutableLiveData<String>()

    fun loadTickets(context: Context) {
        // When the database instance is null, nothing is requested and no LiveData changes.
        val db = TicketWalletTicketDatabase.getInstance(context)
        db?.let {
            Ticketing.authTokenHandler.invoke()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    { fetchTicketsForToken(db, it) },
                    { onAuthTokenFailedLoadCache(db, it) }
                ).addTo(disposables)
        }
    }

    /**
     * A network error falls back to the cache, so a cache from an earlier session still produces
     * events.
     */
    private fun fetchTicketsForToken(db: TicketWalletTicketDatabase, token: String) {
        ticketsWalletRepo.fetchTickets(token)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { onTicketsFetched(db, it) },
                { loadCachedTickets(db, it) }
            ).addTo(disposables)
    }

    private fun onTicketsFetched(
        db: TicketWalletTicketDatabase,
        response: NetworkResponse<List<TicketWalletSingleTicketData>>
    ) {
        // A response whose data is null posts nothing and leaves the existing cache untouched.
        response.data?.let { tickets ->
            viewModelScope.launch(Dispatchers.IO) {
                // The cache is cleared first so tickets missing from the new response do not
                // survive. Each ticket is then inserted one by one, so a failure part way leaves a
                // partial cache.
                db.ticketWalletTicketDao().deleteAll()
                tickets.forEach { ticket ->
                    db.ticketWalletTicketDao().insert(ticket)
                }
                buildEvents(tickets)
            }
        }
    }

    /**
     * The error is logged only when the cache is empty, because cached tickets stand in for the
     * failed fetch.
     */
    private fun loadCachedTickets(db: TicketWalletTicketDatabase, e: Throwable) {
        viewModelScope.launch {
            val tickets = withContext(Dispatchers.IO) {
                db.ticketWalletTicketDao().getTickets()
            }
            if (tickets.isNotEmpty()) {
                buildEvents(tickets)
            } else {
                Timber.e(e, "Error getting tickets")
                ticketEvents.value = emptyList()
                loadingState.value = true
            }
        }
    }

    /**
     * Follows the same cache path as loadCachedTickets but always logs the token failure first.
     */
    private fun onAuthTokenFailedLoadCache(db: TicketWalletTicketDatabase, e: Throwable) {
        Timber.e(e, "Failed to get auth token")
        viewModelScope.launch {
            val tickets = withContext(Dispatchers.IO) {
                db.ticketWalletTicketDao().getTickets()
            }
            if (tickets.isNotEmpty()) {
                buildEvents(tickets)
            } else {
                Timber.e(e, "Error getting tickets")
                ticketEvents.value = emptyList()
                loadingState.value = true
            }
        }
    }

    /**
     * Every failure branch below ends in postBuyUrl, so ssoUrl receives a value whichever way the
     * chain ends.
     */
    fun fetchAccountLinks() {
        Ticketing.authTokenHandler.invoke()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { loadLinkedAccounts(it) },
                { onElratecTokenFailed(it) }
            ).addTo(disposables)
    }

    private fun loadLinkedAccounts(token: String) {
        val d = ticketsWalletRepo.getLinkedAccounts(token)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { fetchSsoTokenForAccount(token, it) },
                { onAccountLinksFailed(it) }
            )
        d.addTo(disposables)
    }

    private fun fetchSsoTokenForAccount(
        token: String,
        response: NetworkResponse<List<TicketWalletLinkedAccount>>
    ) {
        // The SSO token is requested only when exactly one account is linked. Zero, several or
        // null data (null == 1 is false) fall back to the buy URL.
        if (response.data?.size == 1) {
            response.data?.let { links ->
                links.firstOrNull()?.let { account ->
                    ticketsWalletRepo.getSsoToken(token, account.id.toString())
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(
                            { onSsoTokenResponse(it) },
                            { onSsoTokenFailed(it) }
                        ).addTo(disposables)
                }
            }
        } else {
            postBuyUrl()
        }
    }

    private fun onSsoTokenResponse(response: NetworkResponse<TicketsSSOTokenUrl>) {
        // The status must equal the literal "success", and a successful response without a URL
        // still falls back.
        if (response.status == "success") {
            val url = response.data?.url
            if (url != null) {
                ssoUrl.value = url
            } else {
                postBuyUrl()
            }
        } else {
            postBuyUrl()
        }
    }

    private fun onSsoTokenFailed(t: Throwable) {
        Timber.e(t, "Failed to get Tickets SSO token")
        postBuyUrl()
    }

    private fun onAccountLinksFailed(t: Throwable) {
        Timber.e(t, "Failed to get account links")
        postBuyUrl()
    }

    private fun onElratecTokenFailed(t: Throwable) {
        // Logged at debug level, unlike the other failure handlers, which log at error level.
        Timber.d(t, "Failed to get elratec token")
        postBuyUrl()
    }

    private fun postBuyUrl() {
        ssoUrl.value = Ticketing.buyUrl
    }

    /**
     * compareValues orders null before any value, so events without a raw start sort first here
     * and last in the descending comparator.
     */
    private class EventStartAscComparator : Comparator<TicketWalletEventData> {
        override fun compare(o1: TicketWalletEventData?, o2: TicketWalletEventData?): Int =
            compareValues(o1?.rawEventStart, o2?.rawEventStart)
    }

    private class EventStartDescComparator : Comparator<TicketWalletEventData> {
        override fun compare(o1: TicketWalletEventData?, o2: TicketWalletEventData?): Int =
            compareValues(o2?.rawEventStart, o1?.rawEventStart)
    }

    private fun buildEvents(tickets: List<TicketWalletSingleTicketData>) {
        // Distinct source systems are kept in first-seen order. Tickets with a null sourceSystem
        // are dropped from every event.
        val sources = arrayListOf<String>()
        tickets.forEach { ticket ->
            ticket.sourceSystem?.let { source ->
                if (!sources.contains(source)) {
                    sources.add(source)
                }
            }
        }

        val events = arrayListOf<TicketWalletEventData>()

        sources.forEach { source ->
            // filter tickets for this source
            val filteredSourceTickets =
                tickets.filter { t -> t.sourceSystem == source }

            // Tickets with a null sourceSystemEventId are likewise left out of all groups.
            val eventIds = arrayListOf<String>()
            filteredSourceTickets.forEach { ticket ->
                ticket.sourceSystemEventId?.let { id ->
                    if (!eventIds.contains(id)) {
                        eventIds.add(id)
                    }
                }
            }

            // Each id came from filteredSourceTickets, so eventTickets has at least one element
            // and index 0 is safe. That first ticket supplies every event-level field.
            eventIds.forEach { id ->
                val eventTickets =
                    filteredSourceTickets.filter { t -> t.sourceSystemEventId == id }
                // check end date
                eventTickets[0].startDate?.let { date ->
                    val utcCal = Calendar.getInstance()
                    // If the first ticket's startDate is null, the whole event is skipped.
                    utcCal.time = date
                    // An event counts as expired only once a full day has passed since its start.
                    // For example, an event starting at 10:00 stays active until 10:00 the next
                    // day.
                    utcCal.add(Calendar.HOUR_OF_DAY, 24)
                    val todayCalendar = Calendar.getInstance()
                    todayCalendar.time = Date()
                    val isExpired = utcCal.before(todayCalendar)

                    // Uses the device's default locale and time zone, giving text such as day
                    // number, full month name, year and a 12-hour time with an AM/PM marker.
                    val dateFormat = SimpleDateFormat("dd MMMM yyyy, hh:mm a")

                    events += TicketWalletEventData(
                        eventName = eventTickets[0].eventName ?: "",
                        sourceSystemEventId = eventTickets[0].sourceSystemEventId ?: "",
                        rawEventStart = eventTickets[0].startDate,
                        eventStart = eventTickets[0].startDate?.let { dateFormat.format(it) },
                        sourceSystemVenueName = eventTickets[0].sourceSystemVenueName,
                        tickets = eventTickets.toTypedArray(),
                        numOfTickets = "x" + eventTickets.size,
                        expired = isExpired
                    )
                }
            }
        }

        // Active events come first, soonest start first, followed by expired events with the most
        // recent first.
        val expiredEvents = events.filter { event -> event.expired }
        val activeEvents = events.filter { event -> !event.expired }
            .sortedWith(EventStartAscComparator())
        val sortedExpiredEvents = expiredEvents.sortedWith(
            EventStartDescComparator()
        )

        // Made mutable so membership tickets can be inserted at the front.
        val ticketsEventList = (activeEvents + sortedExpiredEvents).toMutableList()

        // buildEvents can be called on the IO or the main thread, so it always starts its own IO
        // coroutine and switches to Main only to post.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            if (Ticketing.supportSeasonTickets) {
                try {
                    // await suspends until the Rx token arrives. first() takes the first terminal
                    // Resource, and a null data list adds nothing.
                    Ticketing.authTokenHandler.invoke().await()
                        .let { token ->
                            (membershipDataSource.createClient(token) as Flow<Resource<List<TicketDetails>>>).filter { it.isTerminal }
                                .map { MembershipTicketMapper.INSTANCE.filterSeason(it, null) }
                                .map { it.data }
                                .first()
                                ?.let { membershipTickets ->
                                    ticketsEventList.addAll(0, membershipTickets)
                                }
                        }
                } catch (_: Throwable) {
                    // quietly fail
                }
            }

            // LiveData.value must be set on the main thread, hence the switch before posting.
            withContext(Dispatchers.Main) {
                ticketEvents.value = ticketsEventList
            }
        }
    }
}
