/*
 * Starts the ticket screen with an intent that carries no extras and checks that it finishes
 * itself.
 */
package com.cysanix.ticketing.ui.ticket

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The ticket screen: opened without an event, it closes. */
@RunWith(RobolectricTestRunner::class)
class TicketActivityTest {
    @Test
    fun openedWithoutAnEventTheScreenCloses() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), TicketActivity::class.java)
        // Only create is run, so finish must already have been called by the end of onCreate.
        val activity = Robolectric.buildActivity(TicketActivity::class.java, intent).create().get()

        assertTrue(activity.isFinishing)
    }
}
