/*
 * Standalone leaderboard row that shows one LeaderboardRowViewState in the shared row layout,
 * adding its own row and star-container backgrounds. Assigning state stores the value and rebinds
 * at once: position, name, points, avatar, rank badge and star rating. Every bind looks its views
 * up again under the leaderboard_row container, so the inflated layout must contain those ids.
 */
package com.cysanix.fs.leaderboard.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.imageview.ShapeableImageView
import imageloader2.ImageModel
import imageloader2.load
import imageview.setLevelBadge
import imageview.setRatingIcon
import app.ui.fragment.LeaderboardRowViewState
import leaderboard.R

class LeaderboardUserRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_leaderboard_row, this)
    }

    /**
     * Backing value for state; bindState reads it rather than taking a parameter.
     */
    private var rowState: LeaderboardRowViewState? = null

    /**
     * Each assignment rebinds, even with an unchanged value; assigning null binds nothing, so the
     * views keep what they showed before.
     */
    var state: LeaderboardRowViewState?
        set(value) {
            rowState = value
            bindState()
        }
        get() = rowState

    private fun bindState() {
        rowState?.let { state ->

            this.findViewById<ConstraintLayout>(R.id.leaderboard_row).setBackgroundResource(R.drawable.leaderboard_user_row_background)

            this.findViewById<ConstraintLayout>(R.id.leaderboard_row).findViewById<TextView>(R.id.position).apply {
                text = state.position
                setTextColor(ContextCompat.getColor(context, R.color.leaderboard_text))
            }

            this.findViewById<ConstraintLayout>(R.id.leaderboard_row).findViewById<TextView>(R.id.display_name).apply {
                text = state.displayName
                setTextColor(ContextCompat.getColor(context, R.color.leaderboard_text))
            }

            this.findViewById<ConstraintLayout>(R.id.leaderboard_row).findViewById<TextView>(R.id.points).apply {
                text = state.points
                setTextColor(ContextCompat.getColor(context, R.color.leaderboard_text))
            }

            // Loads avatarUrl into the avatar, passing the avatar_placeholder drawable as the
            // placeholder.
            this.findViewById<ConstraintLayout>(R.id.leaderboard_row).findViewById<ShapeableImageView>(R.id.avatar).also { iv ->
                iv.load(state.avatarUrl, placeholder = ImageModel.ImagePlaceholder.ResourceImage(R.drawable.avatar_placeholder))
            }

            // The streak value, not a rank field, feeds the rank number and badge.
            bindRank(state.streak, this.findViewById<ConstraintLayout>(R.id.leaderboard_row).findViewById<ConstraintLayout>(R.id.rank_container))
            bindStars(state.stars)
            // Runs after bindRank, so here the rank text always ends in leaderboard_text,
            // replacing the colour bindRank chose.
            this.findViewById<ConstraintLayout>(R.id.leaderboard_row).findViewById<TextView>(R.id.rank).setTextColor(
                ContextCompat.getColor(context, R.color.leaderboard_text)
            )
        }
    }

    /**
     * Sets the rating icon from count and replaces the star container background on every bind.
     */
    private fun bindStars(count: Int) {
        this.findViewById<ConstraintLayout>(R.id.leaderboard_row).findViewById<ImageView>(R.id.stars).setRatingIcon(count)

        this.findViewById<ConstraintLayout>(R.id.leaderboard_row).findViewById<FrameLayout>(R.id.stars_container).background = resources.getDrawable(R.drawable.leaderboard_user_stars_background)
    }

    /**
     * Every lookup is null-safe, so a missing container or child is skipped instead of throwing.
     */
    private fun bindRank(rank: Int, container: View?) {
        val txtView = container?.findViewById<TextView>(R.id.rank)
        txtView?.text = rank.toString()
        container?.findViewById<ImageView>(R.id.rank_badge)?.let {
            it.setLevelBadge(rank)
        }
        // Above 4 uses the plain text colour; 4 or less, zero and negatives included, takes
        // leaderboard_top_rank, e.g. 3 gets the top-rank colour, 5 does not.
        if(rank > 4){
            container?.findViewById<TextView>(R.id.rank)?.setTextColor(
                ContextCompat.getColor(context, R.color.leaderboard_text))
        } else {
            container?.findViewById<TextView>(R.id.rank)?.setTextColor(
                ContextCompat.getColor(context, R.color.leaderboard_top_rank))
        }
    }
}
