/*
 * Renders one rugby fixture row. Each call to setFixture first uses the status to choose between a
 * kick-off time label and a score box. It then fills the venue/status text, loads the competition,
 * team and broadcaster logos, and sets up the favourite indicator and the notifications button.
 * The layout is inflated once and attached in init. Every part that setFixture touches is
 * rewritten on each call, so the same view can be bound again to another fixture. The score box's
 * first background is kept so that a later bind can restore it.
 */
package com.cysanix.rugby.premiership.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.fixtures.model.FixtureItem
import app.resources.ColorIds
import app.resources.ColorResources
import app.resources.DrawableResources
import app.util.containsAny
import app.util.dpToPx
import app.util.formatDateTime
import app.util.setViewVisibility
import com.cysanix.rugby.core.domain.FixtureStatus
import imageloader2.ImageModel
import imageloader2.load
import imageloader2.loadResizedMedia
import ui.binding.FixtureViewBinding

class FixtureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent, so the root has to be attached by hand in init before anything
     * appears.
     */
    private var binding: FixtureViewBinding =
        FixtureViewBinding.inflate(LayoutInflater.from(context))

    private val defaultScoreBackground = binding.scoreContainer.background

    init {
        addView(binding.root)
    }

    /**
     * Picks one line of text from the status. Abandoned, postponed and cancelled fixtures show the
     * enum name. Half time shows a string resource. The four in-play phases show the current
     * minute: SECOND_HALF with minute 63 shows "63", and a null minute shows "". Any other status,
     * including null, shows the venue or "".
     */
    private fun setVenueOrStatus(fixture: FixtureItem) {
        val text = when (fixture.status) {

            FixtureStatus.ABANDONED,
            FixtureStatus.POSTPONED,
            FixtureStatus.CANCELLED -> fixture.status?.name ?: ""


            FixtureStatus.HALF_TIME -> context.getString(ColorIds.fixtureViewHalfTimeStatus)


            FixtureStatus.FIRST_HALF,
            FixtureStatus.SECOND_HALF,
            FixtureStatus.EXTRA_TIME_FIRST_HALF,
            FixtureStatus.EXTRA_TIME_SECOND_HALF -> fixture.minute?.toString() ?: ""


            else -> fixture.venue ?: ""
        }
        binding.venueOrStatus.text = text
    }

    /**
     * LIVE counts as live here but is not listed in setVenueOrStatus, so a LIVE fixture gets the
     * live score background while still showing its venue.
     */
    private fun isLiveStatus(status: FixtureStatus?): Boolean {
        return status.containsAny(
            FixtureStatus.LIVE,
            FixtureStatus.FIRST_HALF,
            FixtureStatus.HALF_TIME,
            FixtureStatus.SECOND_HALF,
            FixtureStatus.EXTRA_TIME_FIRST_HALF,
            FixtureStatus.EXTRA_TIME_SECOND_HALF
        )
    }

    /**
     * The view argument is ignored, and a null callback makes a click do nothing.
     */
    private fun invokeNotificationsToggled(callback: (() -> Unit)?, it: View) {
        callback?.invoke()
    }

    /**
     * A null notificationsIcon hides the notifications button. showIndicator only controls the
     * favourite indicator.
     */
    fun setFixture(
        fixture: FixtureItem,
        showIndicator: Boolean,
        notificationsIcon: Int? = null,
        onNotificationsToggled: (() -> Unit)? = null

    ) {

        when (fixture.status) {
            // For an unplayed fixture the score box is hidden and the time shows "TBC", or the
            // date formatted as "HH:mm". A null date leaves the text null.
            FixtureStatus.FIXTURE -> {
                binding.time.visibility = View.VISIBLE
                binding.scoreContainer.visibility = View.GONE
                val time = if (fixture.isTbc) "TBC" else fixture.date?.formatDateTime("HH:mm")
                binding.time.text = time
            }

            FixtureStatus.ABANDONED,
            FixtureStatus.POSTPONED,
            FixtureStatus.CANCELLED -> {
                // These statuses show neither a time nor a score. The reason appears through
                // setVenueOrStatus instead.
                binding.time.visibility = View.GONE
                binding.scoreContainer.visibility = View.GONE

            }

            else -> {
                // Any other status, including null and RESULT, shows the score box. A missing team
                // or score gives a blank score.
                binding.time.visibility = View.GONE
                binding.scoreContainer.visibility = View.VISIBLE
                binding.homeScore.text = fixture.homeTeam?.score?.toString() ?: ""
                binding.awayScore.text = fixture.awayTeam?.score?.toString() ?: ""

                // Both branches set the background, so a view that was last bound to a live
                // fixture does not keep the live colour after being bound to a finished one.
                if (isLiveStatus(fixture.status)) {
                    binding.scoreContainer.setBackgroundResource(ColorResources.liveScoreBackground)
                } else {
                    binding.scoreContainer.background = defaultScoreBackground
                }
            }
        }

        setVenueOrStatus(fixture)

        // The competition logo URL is a format string resource filled with the competition id.
        binding.compLogo.load(context.getString(ColorIds.fixtureCompetitionLogoUrl, fixture.competitionId.toString()))

        binding.homeLogo.loadResizedMedia(
            url = fixture.homeTeam?.imageUrl,
            placeholder = ImageModel.ImagePlaceholder.ResourceImage(DrawableResources.teamLogoPlaceholder)
        )

        binding.awayLogo.loadResizedMedia(
            url = fixture.awayTeam?.imageUrl,
            placeholder = ImageModel.ImagePlaceholder.ResourceImage(DrawableResources.teamLogoPlaceholder)
        )

        val broadcasters = fixture.broadcasters

        // A null or empty list hides the strip. Otherwise the strip is cleared before adding, so
        // binding again does not append a second set of logos.
        if (!broadcasters.isNullOrEmpty()) {
            binding.broadcasters.visibility = View.VISIBLE
            binding.broadcasters.removeAllViews()
            broadcasters.forEach { broadcaster ->
                val broadcasterView = ImageView(context)
                broadcasterView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                // Each logo is 20dp high and only as wide as its content, scaled to fit inside
                // that box.
                broadcasterView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    dpToPx(20)
                )

                // Each broadcaster value is formatted into a URL string resource to get its logo
                // address.
                broadcasterView.load(
                    context.getString(
                        ColorIds.broadcasterLogoUrl,
                        broadcaster
                    )
                )

                binding.broadcasters.addView(broadcasterView)
            }
        } else binding.broadcasters.visibility = View.GONE


        // Initialize the favorite indicator visibility
        binding.favoriteIndicator.setViewVisibility(showIndicator)
        with(binding.notificationsButton) {
            // The button is shown only when an icon is given and the status is not ABANDONED,
            // POSTPONED or RESULT. Each call replaces the click listener.
            if (fixture.status !in listOf(
                    FixtureStatus.ABANDONED,
                    FixtureStatus.POSTPONED,
                    FixtureStatus.RESULT
                ) && notificationsIcon != null
            ) {
                setImageResource(notificationsIcon)
                setOnClickListener {
                    invokeNotificationsToggled(onNotificationsToggled, it)
                }
                setViewVisibility(true)
            } else setViewVisibility(false)
        }

    }
}
