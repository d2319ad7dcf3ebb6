package com.cysanix.ticketing.data.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** The wallet's cached tickets; an insert of a known id replaces the stored ticket. */
@Dao
interface TicketWalletSingleTicketDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ticket: TicketWalletSingleTicketData)

    @Query("DELETE FROM ticket_wallet_ticket_table")
    fun deleteAll()

    @Query("SELECT * FROM ticket_wallet_ticket_table")
    fun getTickets(): List<TicketWalletSingleTicketData>
}
