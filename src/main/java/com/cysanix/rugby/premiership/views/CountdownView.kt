/*
 * Counts down to a target time, showing days, hours, minutes and seconds, each in a text switcher
 * that animates a change. startCountdown stores the target and works out the remaining seconds
 * once. It then subscribes to a one-second interval on the main thread that gives a falling count,
 * split into the four units. Each unit caches its last value, so only units that change are
 * animated. The subscription is disposed on detach and rebuilt from targetTime on attach, measured
 * against the clock at that moment.
 */
package com.cysanix.rugby.premiership.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import databinding.CountdownBinding
import io.reactivex.internal.operators.observable.ObservableInterval
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import resources.R
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

class CountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated without a parent; init adds the root by hand.
     */
    private val viewBinding = CountdownBinding.inflate(LayoutInflater.from(context))

    /**
     * Holds the running interval subscription, or null when no countdown is ticking.
     */
    private var countdownJob: Disposable? = null

    private var targetTime: LocalDateTime? = null

    /**
     * -1 never equals a real value (every shown value is zero or more), so the first setter call
     * for each unit always writes.
     */
    private var days = -1
    private var hours = -1
    private var minutes = -1
    private var seconds = -1

    init {
        addView(viewBinding.root)
        initSwitchers()
    }

    private fun initSwitchers() {
        listOf(
            viewBinding.daysSwitcher,
            viewBinding.hoursSwitcher,
            viewBinding.minutesSwitcher,
            viewBinding.secondsSwitcher
        ).forEach {
            it.setInAnimation(context, R.anim.countdown_in)
            it.setOutAnimation(context, R.anim.countdown_out)
            // Every view the switcher asks the factory for is a full-size, centred TextView in the
            // CountdownDigit style.
            it.setFactory { createTextView() }
        }
    }

    private fun createTextView(): View {
        return TextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.CountdownDigit)
            gravity = Gravity.CENTER
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Writes and animates only when the value changes. "%02d" pads to at least two digits: 5 shows
     * as "05", and 123 days shows as "123".
     */
    private fun setDays(value: Int) {
        if (value != days) {
            viewBinding.daysSwitcher.setText(String.format("%02d", value))
            days = value
        }
    }

    private fun setHours(value: Int) {
        if (value != hours) {
            viewBinding.hoursSwitcher.setText(String.format("%02d", value))
            hours = value
        }
    }

    private fun setMinutes(value: Int) {
        if (value != minutes) {
            viewBinding.minutesSwitcher.setText(String.format("%02d", value))
            minutes = value
        }
    }

    private fun setSeconds(value: Int) {
        if (value != seconds) {
            viewBinding.secondsSwitcher.setText(String.format("%02d", value))
            seconds = value
        }
    }

    /**
     * The target is stored before the checks, so onAttachedToWindow can restart from it. A stored
     * null is skipped there.
     */
    fun startCountdown(time: LocalDateTime?) {
        targetTime = time
        val now = LocalDateTime.now()
        // A null target or one not in the future stops any ticking and shows all zeros.
        if (time == null || !time.isAfter(now)) {
            countdownJob?.dispose()
            countdownJob = null
            setDays(0)
            setHours(0)
            setMinutes(0)
            setSeconds(0)
            return
        }

        // Duration.seconds drops the fraction, so 90.7 seconds left becomes 90.
        val totalSeconds = Duration.between(now, time).seconds

        // The old subscription is disposed first, so repeated calls never run two intervals. With
        // an initial delay of 0 the first value, totalSeconds, shows at once. takeUntil passes the
        // 0 and then completes, so the display ends on all zeros.
        countdownJob?.dispose()
        // Ticks once per second, counting the remaining seconds down to zero
        countdownJob = ObservableInterval(0L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .map { totalSeconds - it }
            .takeUntil { it <= 0L }
            .subscribe { value ->
                val days = (value / 60 / 60 / 24).toInt()
                // With 93784 seconds left: days 93784/86400 = 1; hours 93784/3600 = 26, and 26 %
                // 24 = 2; minutes 1563 % 60 = 3; seconds 93784 % 60 = 4.
                val hours = ((value / 60 / 60) % 24).toInt()
                val minutes = ((value / 60) % 60).toInt()
                val seconds = (value % 60).toInt()

                // When a tick goes from 61 to 60, only minutes and seconds change, so only those
                // two switchers animate.
                setDays(days)
                setHours(hours)
                setMinutes(minutes)
                setSeconds(seconds)
            }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The countdown is rebuilt from the stored target against the current time, so time spent
        // detached is counted. A past target shows zeros.
        targetTime?.let { startCountdown(it) }
    }

    override fun onDetachedFromWindow() {
        // Ticking stops while the view is off screen; targetTime is kept for the next attach.
        countdownJob?.dispose()
        countdownJob = null
        super.onDetachedFromWindow()
    }
}
