/*
 * Each test builds tickets with a helper that fixes every field except id and barcode, then
 * compares what comes back against a fresh ticket with the same values. Metadata is checked field
 * by field rather than as part of the whole-object comparison.
 */
package com.cysanix.ticketing.data.model

import android.os.Parcel
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet's ticket cache in Room, and a ticket passed through a Parcel. */
@RunWith(RobolectricTestRunner::class)
class TicketWalletSingleTicketDaoTest {
    private fun ticket(id: String, barcode: String?) = TicketWalletSingleTicketData(
        id = id, eventName = "Final", eventStart = "2024-05-01T15:00:00Z", price = 12.5, barcode = barcode,
        metadata = TicketWalletEventMetaData(9, "away", "home"), status = "BARCODE_PENDING",
        transferable = true, year = 2024, isSeasonTicket = false,
    )

    @Test
    fun insertReplacesByIdAndDeleteAllEmpties() {
        // The database is in memory, so nothing persists between tests. Main-thread queries are
        // allowed because the DAO is called directly on the test thread.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), TicketWalletTicketDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.ticketWalletTicketDao()
        dao.insert(ticket("1", null))
        dao.insert(ticket("2", null))
        // This insert has the same id as the first one and replaces that row, so two rows remain
        // and row 1 carries barcode abc.
        dao.insert(ticket("1", "abc"))

        val stored = dao.getTickets().sortedBy { it.id }
        assertEquals(listOf("1", "2"), stored.map { it.id })
        // The stored metadata is copied in so that the whole-object comparison covers every other
        // field.
        assertEquals(ticket("1", "abc").copy(metadata = stored[0].metadata), stored[0])
        assertEquals(9, stored[0].metadata?.matchId)
        assertEquals("home", stored[0].metadata?.homeTeamId)
        // The helper never sets cancelled, so it reads back null.
        assertNull(stored[1].cancelled)

        dao.deleteAll()
        assertEquals(0, dao.getTickets().size)
        db.close()
    }

    @Test
    fun startDateIsReadFromEventStartAndSurvivesAParcel() {
        // eventEnd holds text that is not a date, so endDate comes out null rather than failing.
        val original = ticket("5", "b").copy(eventEnd = "not a date")
        // The millisecond value is the instant of eventStart, 2024-05-01T15:00:00Z, counted from
        // the epoch.
        assertEquals(1714575600000L, original.startDate?.time)
        assertNull(original.endDate)

        val parcel = Parcel.obtain()
        original.writeToParcel(parcel, 0)
        // Rewinds the parcel so reading starts where writing began.
        parcel.setDataPosition(0)
        val copy = TicketWalletSingleTicketData.createFromParcel(parcel)
        assertEquals(original.copy(metadata = null), copy.copy(metadata = null))
        assertEquals("away", copy.metadata?.awayTeamId)
    }
}
