/*
 * Renders one fixture as a compact row: both team logos and names, plus either a kick-off time or
 * the two scores. bindFixture is the only entry point and can run again on the same view. Each
 * status branch sets the visibility of both text3 and group, so nothing from an earlier bind stays
 * visible. For in-play statuses the strip view1 gets the live colour.
 */
package com.cysanix.rugby.premiership.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.cysanix.rugby.core.domain.FixtureStatus
import ui.binding.BarrierGroupBinding
import imageloader2.ImageModel
import imageloader2.loadResizedMedia
import app.fixtures.model.FixtureItem
import resources.R
import app.util.AndroidUtils
import app.util.ListUtils
import app.util.formatDateTime

class CompactFixtureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The layout is inflated straight into this ConstraintLayout.
     */
    private val viewBinding = BarrierGroupBinding.inflateInto(LayoutInflater.from(context), this)

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.fixture_background))
    }

    /**
     * True when the status is one of six in-play values, such as HALF_TIME. The receiver is
     * nullable, so fixture.status is passed as it is.
     */
    private fun FixtureStatus?.isLive() = ListUtils.containsAny(
        this,
        FixtureStatus.LIVE,
        FixtureStatus.FIRST_HALF,
        FixtureStatus.HALF_TIME,
        FixtureStatus.SECOND_HALF,
        FixtureStatus.EXTRA_TIME_FIRST_HALF,
        FixtureStatus.EXTRA_TIME_SECOND_HALF
    )

    fun bindFixture(fixture: FixtureItem, showFavoriteIndicator: Boolean) {
        AndroidUtils.setViewVisibility(viewBinding.favoriteIndicator, showFavoriteIndicator, true)

        // Only FIXTURE, a match not yet played, shows a time. Every other status, null included,
        // shows scores. For example, SECOND_HALF shows scores and the live colour, and any status
        // outside the six in-play values shows scores and the default colour.
        if (fixture.status == FixtureStatus.FIXTURE) {
            viewBinding.text3.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the hidden views in the layout, so the row's size
            // does not change between branches.
            viewBinding.group.visibility = View.INVISIBLE
            // "TBC" takes priority over the date. A null date leaves the text null, so the view
            // shows nothing.
            viewBinding.text3.text =
                if (fixture.isTbc) "TBC" else fixture.date?.formatDateTime("HH:mm")
        } else {
            viewBinding.text3.visibility = View.INVISIBLE
            viewBinding.group.visibility = View.VISIBLE
            // text1 holds the home score and titleFirst the away score. A missing team or score
            // shows as an empty string, not "null".
            viewBinding.text1.text = fixture.homeTeam?.score?.toString().orEmpty()
            viewBinding.titleFirst.text = fixture.awayTeam?.score?.toString().orEmpty()
            if (fixture.status.isLive()) {
                viewBinding.view1.setBackgroundResource(R.color.status_live)
            } else {
                viewBinding.view1.setBackgroundResource(R.color.status_default)
            }
        }

        // Both logos use the same placeholder drawable.
        viewBinding.homeLogo.loadResizedMedia(
            url = fixture.homeTeam?.imageUrl,
            placeholder = ImageModel.ImagePlaceholder.ResourceImage(R.drawable.team_logo_placeholder)
        )
        viewBinding.awayLogo.loadResizedMedia(
            url = fixture.awayTeam?.imageUrl,
            placeholder = ImageModel.ImagePlaceholder.ResourceImage(R.drawable.team_logo_placeholder)
        )
        // text2 holds the home name and subtitleFirst the away name. A missing team shows as
        // empty.
        viewBinding.text2.text = fixture.homeTeam?.name.orEmpty()
        viewBinding.subtitleFirst.text = fixture.awayTeam?.name.orEmpty()
    }
}
