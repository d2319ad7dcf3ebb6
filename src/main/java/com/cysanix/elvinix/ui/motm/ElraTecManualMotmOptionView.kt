/*
 * Shows one man-of-the-match poll option as a result bar with a percentage label. Inflating the
 * layout in init also registers a one-shot global-layout listener that calls updateBar, so the bar
 * already has a measured width. Callers set pollId, poll and option, and updateBar reads them only
 * at that first layout, so they must be set before it. updateBar sizes the bar from the option's
 * share of the poll's total votes. It then posts a call that makes the bar visible.
 */
package com.cysanix.elvinix.ui.motm

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.cysanix.elvinix.data.polls.Poll
import com.cysanix.elvinix.data.polls.PollOption
import app.ui.attrs.ElraTecIds
import app.ui.attrs.ElraTecLayouts

class ElraTecManualMotmOptionView(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {

    var pollId: String? = null
    var poll: Poll? = null
    var option: PollOption? = null

    init {
        inflateLayout()
    }

    private fun updateBar() {
        // Without a poll id, results are only shown for a known poll that is no longer active
        if (pollId == null && poll?.active != false) {
            return
        }

        option?.let { pollOption ->
            val votes = poll?.votes ?: 0
            // With zero total votes this returns early, avoiding a division by zero and leaving
            // the bar hidden and untouched.
            if (votes == 0) {
                return
            }

            // The bar grows from half width up to full width with the option's share of votes
            val percentage = pollOption.votes.toFloat() / votes.toFloat()
            val halfSize = findViewById<ImageView>(ElraTecIds.motmOptionBar).width / 2
            // Example: a 200px bar with 30 of 120 votes gives 0.25, so the width is 100 + 100 ×
            // 0.25 = 125.
            val width = halfSize + (findViewById<ImageView>(ElraTecIds.motmOptionBar).width - halfSize) * percentage

            // New params replace the old ones, so the height is copied over and the
            // bottom-alignment rule is added again.
            val params = LayoutParams(width.toInt(), findViewById<ImageView>(ElraTecIds.motmOptionBar).height)
            params.addRule(ALIGN_PARENT_BOTTOM)

            findViewById<ImageView>(ElraTecIds.motmOptionBar).layoutParams = params
            findViewById<ImageView>(ElraTecIds.motmOptionBar).post { showBar(this) }

            // The share is truncated, not rounded, so 0.256 shows as 25%.
            findViewById<TextView>(ElraTecIds.motmOptionPercentage).text = "${(percentage * 100).toInt()}%"
        }
    }

    private fun inflateLayout() = run {
        inflate(context, ElraTecLayouts.manualMotmOptionView, this)

        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first means the bar is sized only on the first layout
                // pass.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                updateBar()
            }
        })
    }

    companion object {
        private fun showBar(view: ElraTecManualMotmOptionView) {
            view.findViewById<ImageView>(ElraTecIds.motmOptionBar).visibility = View.VISIBLE
        }
    }
}
