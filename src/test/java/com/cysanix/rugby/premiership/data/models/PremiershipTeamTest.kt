/*
 * Checks the team lookup by feed id through a Robolectric context. A known id yields the club's
 * name and colour. A zero-padded id and an unknown id both give null, so the id must match exactly
 * as text.
 */
package com.cysanix.rugby.premiership.data.models

import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PremiershipTeamTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun aClubIsFoundByItsFeedIdWithItsColour() {
        val team = PremiershipTeam.getTeam(context, "102")!!
        assertEquals("Southdale Harriers", team.teamName)
        assertEquals(Color.parseColor("#C8102E"), team.color)
    }

    @Test
    fun anIdIsMatchedOnItsDecimalTextOnly() {
        assertNull(PremiershipTeam.getTeam(context, "0101"))
        assertNull(PremiershipTeam.getTeam(context, "999"))
    }
}
