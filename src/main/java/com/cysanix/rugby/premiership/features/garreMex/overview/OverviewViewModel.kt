/*
 * Builds the rows of a match overview from a FixtureItem and publishes them through
 * overviewLiveData. A fixture with status FIXTURE gets a header and a countdown to its date. Every
 * other status gets a header and key events. Information rows for venue, attendance and officials
 * follow. In the key events, substitutions on and off at the same minute are merged into one row,
 * and rows are sorted newest-first. A null fixture publishes an empty list.
 */
package com.cysanix.rugby.premiership.features.garreMex.overview

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cysanix.rugby.core.domain.EventType
import com.cysanix.rugby.core.domain.FixtureStatus
import com.cysanix.rugby.premiership.features.garreMex.overview.OverviewAdapter.OverviewItem
import app.fixtures.model.FixtureItem
import resources.R
import app.util.containsAny
import java.util.Locale

class OverviewViewModel : ViewModel() {
    private val overviewData = MutableLiveData<OverviewFragmentViewState>()
    val overviewLiveData: LiveData<OverviewFragmentViewState>
        get() = overviewData

    init {
        overviewData.value = OverviewFragmentViewState()
    }

    private fun buildKeyEvents(fixture: FixtureItem): List<OverviewItem.KeyEventItem> {
        val keyEvents = fixture.events.map { OverviewItem.KeyEventItem(it, fixture) }
        val filteredEvents = keyEvents
                .filterNot {
                    // Substitution events are taken out here and added back below as paired rows;
                    // second-half-start events are not added back at all.
                    it.event.type.containsAny(
                            EventType.SUB_ON,
                            EventType.SUB_OFF,
                            EventType.SECOND_HALF_START
                    )
                }

        val subIns = fixture.events.filter { it.type == EventType.SUB_ON }
        val subOuts = fixture.events.filter { it.type == EventType.SUB_OFF }.toMutableList()
        val subEvents = mutableListOf<OverviewItem.KeyEventItem>()

        // Pair each substitution on with a substitution off at the same minute
        subIns.forEach { event ->
            val subOut = subOuts.find { subOut -> event.minute == subOut.minute }
            val subEvent = OverviewItem.KeyEventItem(event, fixture, subOut)

            subEvents.add(subEvent)
            // The matched substitution off is removed so it is not paired twice. For example, two
            // on and two off at minute 60 pair first with first and second with second.
            subOuts.removeAll { it.id == subEvent.correspondingEvent?.id }
        }

        subEvents.addAll(filteredEvents)
        // The sort key puts First Half and Extra First Half at 1 and every other period at 2, then
        // orders by minute. Reversing gives latest first, so first-half 30 and second-half 50
        // become [second-half 50, first-half 30].
        return subEvents.sortedWith(compareBy({
            when {
                it.event.period.containsAny("First Half", "Extra First Half") -> 1
                else -> 2
            }
        }, { it.event.minute })).reversed()
    }

    fun populateOverview(context: Context, fixture: FixtureItem?) {
        val overviewItems = mutableListOf<OverviewItem>()

        fixture?.run {
            when (status) {
                FixtureStatus.FIXTURE -> {
                    overviewItems.add(
                            OverviewItem.HeaderItem(context.getString(R.string.match_centre_overview_countdown))
                    )
                    overviewItems.add(
                            OverviewItem.CountdownItem(date)
                    )
                }
                else -> {
                    overviewItems.add(
                            OverviewItem.HeaderItem(context.getString(R.string.match_centre_overview_key_events))
                    )
                    overviewItems.addAll(buildKeyEvents(this))
                }
            }

            overviewItems.add(OverviewItem.HeaderItem(context.getString(R.string.match_centre_overview_information)))

            // An empty venue string adds no row.
            venue?.let { v ->
                if (v.isNotEmpty()) {
                    overviewItems.add(
                            OverviewItem.InfoItem(
                                    context.getString(R.string.match_centre_overview_venue),
                                    v
                            )
                    )
                }
            }

            // An attendance of zero or below adds no row.
            attendance?.let { a ->
                if (a > 0) {
                    overviewItems.add(
                            OverviewItem.InfoItem(
                                    context.getString(R.string.match_centre_overview_attendance),
                                    a.toString()
                            )
                    )
                }
            }

            // Null officials are skipped. A missing role or name shows as an empty string, and the
            // role is capitalised with the device locale.
            officials.filterNotNull().forEach { official ->
                overviewItems.add(
                        OverviewItem.InfoItem(
                                official.role?.capitalize(Locale.getDefault()) ?: "",
                                official.name ?: ""
                        )
                )
            }
        }

        // The whole item list is replaced, so a null fixture clears any rows shown before.
        overviewData.value = overviewData.value?.copy(overviewItems)
    }
}
