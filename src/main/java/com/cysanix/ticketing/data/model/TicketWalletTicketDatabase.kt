package com.cysanix.ticketing.data.model

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The Room Database that holds the wallet tickets.
 * Customised to only support one entity which can be accessed via the DAO.
 */
@Database(entities = [TicketWalletSingleTicketData::class], version = 6)
abstract class TicketWalletTicketDatabase : RoomDatabase() {

    abstract fun ticketWalletTicketDao(): TicketWalletSingleTicketDao

    companion object {

        @Volatile
        private var INSTANCE: TicketWalletTicketDatabase? = null

        fun getInstance(context: Context): TicketWalletTicketDatabase? {
            if (INSTANCE == null) {
                synchronized(TicketWalletTicketDatabase::class) {
                    // The application context keeps no Activity alive. On a version change without
                    // a migration, the destructive fallback wipes all stored tickets.
                    if (INSTANCE == null) INSTANCE = Room.databaseBuilder(context.applicationContext,
                            TicketWalletTicketDatabase::class.java, "ticketDatabase.db")
                            .fallbackToDestructiveMigration()
                            .build()
                }
            }
            // Later calls return the cached instance.
            return INSTANCE
        }

        /**
         * Closes the database and clears the reference. The next getInstance builds a
         * new one.
         */
        fun destroyInstance() {
            INSTANCE?.close()
            INSTANCE = null
        }
    }

}
