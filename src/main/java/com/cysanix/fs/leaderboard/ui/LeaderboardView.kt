/*
 * Vertical RecyclerView listing leaderboard rows separated by dividers. The rows list is the only
 * data the inner adapter uses, read through getRows for both item count and binding, so nothing
 * shows until setRows is called. Each holder binds text, avatar, rank badge and stars but, unlike
 * LeaderboardUserRowView, sets no backgrounds and leaves position, name and points in their layout
 * colours.
 */
package com.cysanix.fs.leaderboard.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import imageloader2.ImageModel
import imageloader2.load
import imageview.setLevelBadge
import imageview.setRatingIcon
import app.ui.fragment.LeaderboardRowViewState
import leaderboard.R

class LeaderboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
): RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Empty until setRows, so the adapter reports zero items at first.
     */
    private var rows: List<LeaderboardRowViewState> = emptyList()

    init {
        // LinearLayoutManager defaults to vertical orientation, matching the VERTICAL divider
        // below.
        setLayoutManager(LinearLayoutManager(context))
        adapter = RowAdapter()
        addItemDecoration(DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL))
    }

    inner class RowAdapter : Adapter<RowViewHolder>() {

        /**
         * Inflates against parent with attachToRoot false, since RecyclerView attaches holder
         * views itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder =
            RowViewHolder(
                LayoutInflater.from(context)
                .inflate(R.layout.view_leaderboard_row, parent, false)
            )

        override fun getItemCount(): Int =
            getRows().size

        override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
            holder.setRow(getRows()[position])
        }
    }

    inner class RowViewHolder(
        private val rowView: View
    ) : ViewHolder(rowView) {

        /**
         * Called from onBindViewHolder for each position; a recycled holder is fully overwritten
         * because every displayed field is set again.
         */
        fun setRow(row: LeaderboardRowViewState) {
            val txtView = rowView.findViewById<TextView>(R.id.position)
            txtView.text = row.position
            val nameView = rowView.findViewById<TextView>(R.id.display_name)
            nameView.text = row.displayName
            val streakView = rowView.findViewById<TextView>(R.id.points)
            streakView.text = row.points
            // As in the standalone row, streak is what the rank number and badge show.
            bindRank(row.streak, rowView.findViewById<ConstraintLayout>(R.id.rank_container))
            bindStars(row.stars)
            val imageView = rowView.findViewById<ShapeableImageView>(R.id.avatar)
            imageView.also { iv ->
                iv.load(row.avatarUrl, placeholder = ImageModel.ImagePlaceholder.ResourceImage(R.drawable.avatar_placeholder))
            }
        }

        private fun bindStars(count: Int) {
            rowView.findViewById<ImageView>(R.id.stars).setRatingIcon(count)
        }

        private fun bindRank(rank: Int, container: View?) {
            val txtView = container?.findViewById<TextView>(R.id.rank)
            txtView?.text = rank.toString()

            container?.findViewById<ImageView>(R.id.rank_badge)?.let {
                it.setLevelBadge(rank)
            }
            // Same threshold as the standalone row: values up to 4 use leaderboard_top_rank, e.g.
            // 2, while 5 and above use leaderboard_text.
            if(rank > 4){
                container?.findViewById<TextView>(R.id.rank)?.setTextColor(
                    ContextCompat.getColor(context, R.color.leaderboard_text))
            } else {
                container?.findViewById<TextView>(R.id.rank)?.setTextColor(
                    ContextCompat.getColor(context, R.color.leaderboard_top_rank))
            }
        }
    }

    fun getRows() = rows

    /**
     * Stores the given list itself without copying; later changes to a mutable list show only
     * after another notify.
     */
    fun setRows(value: List<LeaderboardRowViewState>) {
        this.rows = value
        // Rebinds every row, since no diff between the old and new lists is computed.
        adapter?.notifyDataSetChanged()
    }
}
