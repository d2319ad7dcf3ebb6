/*
 * Shows a countdown split into days, hours, minutes and seconds. The view inflates its layout
 * once, when it is built. Callers then pass a remaining time in milliseconds to setTimeRemaining,
 * which fills four text views.
 */
package com.cysanix.fs.common.ui.countdown

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import commonui.Ids
import commonui.Layouts
import java.util.concurrent.TimeUnit

class CountdownBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, Layouts.countdown_bar, this)
    }

    fun setTimeRemaining(remaining: Long) {
        // Split the remaining milliseconds into whole days, hours, minutes and seconds
        val days = TimeUnit.DAYS.convert(remaining, TimeUnit.MILLISECONDS)
        // Each unit is turned back into milliseconds and subtracted, so the next unit sees only
        // the remainder. For example, 90,061,000 ms gives 1 day, then 3,661,000 ms gives 1 hour,
        // then 61,000 ms gives 1 minute and 1,000 ms gives 1 second.
        val dayMillis = TimeUnit.MILLISECONDS.convert(days, TimeUnit.DAYS)
        val hours = TimeUnit.HOURS.convert(remaining - dayMillis, TimeUnit.MILLISECONDS)
        val hourMillis = TimeUnit.MILLISECONDS.convert(hours, TimeUnit.HOURS)
        val minutes = TimeUnit.MINUTES.convert(remaining - dayMillis - hourMillis, TimeUnit.MILLISECONDS)
        val minuteMillis = TimeUnit.MILLISECONDS.convert(minutes, TimeUnit.MINUTES)
        // Milliseconds below a whole second are dropped, because convert truncates.
        val seconds = TimeUnit.SECONDS.convert(remaining - dayMillis - hourMillis - minuteMillis,
                TimeUnit.MILLISECONDS)

        // %02d pads to at least two digits, so 5 shows as 05, while a day count over 99 keeps all
        // its digits.
        findViewById<TextView>(Ids.countdown_days).apply { text = "%02d".format(days) }
        findViewById<TextView>(Ids.countdown_hours).apply { text = "%02d".format(hours) }
        findViewById<TextView>(Ids.countdown_minutes).apply { text = "%02d".format(minutes) }
        findViewById<TextView>(Ids.countdown_seconds).apply { text = "%02d".format(seconds) }

    }
}
