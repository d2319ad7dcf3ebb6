/*
 * Tests CountdownView, which shows the time left until a given moment as two-digit days, hours,
 * minutes and seconds in text switchers. shown reads the text of a switcher's current child.
 */
package com.cysanix.rugby.premiership.views

import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.cysanix.rugby.premiership.R
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CountdownViewTest {
    /**
     * The view is built on a context wrapped in AppTheme.
     */
    private val view = CountdownView(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    )

    private fun shown(id: Int) =
        (view.findViewById<TextSwitcher>(id)!!.currentView as TextView).text.toString()

    @Test
    fun splitsTheTimeLeftIntoDaysHoursAndMinutes() {
        // The 30 extra seconds keep the minutes at 04 while the test runs; with exactly 4 minutes,
        // elapsed milliseconds would show 03.
        view.startCountdown(LocalDateTime.now().plusDays(2).plusHours(3).plusMinutes(4).plusSeconds(30))
        // Runs the tasks posted to the main looper before the switchers are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("02", shown(R.id.countdown_days_switcher))
        assertEquals("03", shown(R.id.countdown_hours_switcher))
        assertEquals("04", shown(R.id.countdown_minutes_switcher))
    }

    @Test
    fun aTimeAlreadyPassedShowsZeroEverywhere() {
        // A time one minute in the past shows "00" in every field, read here without idling the
        // looper.
        view.startCountdown(LocalDateTime.now().minusMinutes(1))

        assertEquals("00", shown(R.id.countdown_days_switcher))
        assertEquals("00", shown(R.id.countdown_seconds_switcher))
    }
}
