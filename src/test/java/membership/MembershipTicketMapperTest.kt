/*
 * Checks how MembershipTicketMapper splits one list of ApiMembership values, passed as
 * TicketDetails, into two results wrapped in Resource. filterOutSeason keeps the non-season
 * entries as membership rows. filterSeason turns each season entry into an event that holds one
 * ticket. Both calls take the Resource and a fallback list, and the last test pins down when that
 * fallback is returned.
 */
package membership

import app.resource.Resource
import com.cysanix.ticketing.data.model.ApiMembership
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import status.TicketStatus
import ticket.TicketDetails

/** Memberships from GET memberships split into membership rows and season-ticket wallet events. */
@RunWith(RobolectricTestRunner::class)
class MembershipTicketMapperTest {
    /**
     * Non-season fixture; the first test expects its positional "A7" to come out as the row's
     * memberId.
     */
    private val member = ApiMembership("m1", "Gold", 2024, 12f, "A7", "C1", isSeason = false, barcodeValue = "111")
    /**
     * Season fixture with a barcode and a gate, expected to become the event "Season" whose only
     * ticket carries "222" and "G4".
     */
    private val season = ApiMembership("s1", "Season", 2024, member = "B8", isSeason = true, barcodeValue = "222", seat = "12", gate = "G4")
    /**
     * Season fixture with a null name and an empty barcode, covering both the blank event name and
     * the hidden-barcode status.
     */
    private val seasonNoCode = ApiMembership("s2", null, isSeason = true, barcodeValue = "")

    @Test
    fun membershipsKeepOnlyNonSeasonItems() {
        // The fallback is empty and the Resource succeeds with data, so data!! here is the mapped
        // list, not the fallback.
        val items = MembershipTicketMapper.INSTANCE
            .filterOutSeason(Resource.success(listOf<TicketDetails>(member, season)), emptyList()).data!!
        assertEquals(listOf("m1"), items.map { it.id })
        assertEquals("A7", items[0].memberId)
    }

    @Test
    fun seasonTicketsBecomeEventsWithBarcodeState() {
        val events = MembershipTicketMapper.INSTANCE
            .filterSeason(Resource.success(listOf<TicketDetails>(member, season, seasonNoCode)), emptyList()).data!!
        // Two season inputs give two events in input order; the null name becomes "" and the entry
        // is not dropped.
        assertEquals(listOf("Season", ""), events.map { it.eventName })
        val ticket = events[0].tickets.single()
        // Status is compared by enum name, so it is held as a String; a non-empty barcode gives
        // BARCODE_ACTIVATED, and the empty one below gives BARCODE_HIDDEN.
        assertEquals(TicketStatus.BARCODE_ACTIVATED.name, ticket.status)
        assertEquals("222", ticket.barcode)
        assertEquals("G4", ticket.entranceGate)
        assertEquals(TicketStatus.BARCODE_HIDDEN.name, events[1].tickets.single().status)
    }

    @Test
    fun loadingWithoutDataGivesFallbackButSuccessWithoutDataGivesNull() {
        // A one-element fallback, so assertSame can tell it apart from any newly built list.
        val fallback = listOf(MembershipItem("x", null, null, null, null, null, false, null))
        val mapper = MembershipTicketMapper.INSTANCE
        // Loading with null data returns the very same fallback instance.
        assertSame(fallback, mapper.filterOutSeason(Resource.loading<List<TicketDetails>>(null), fallback).data)
        // A success with null data does not use the fallback.
        assertNull(mapper.filterOutSeason(Resource.success<List<TicketDetails>>(null), fallback).data)
    }
}
