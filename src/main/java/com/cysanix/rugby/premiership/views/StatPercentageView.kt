/*
 * Shows a home-versus-away stat as a split bar: team colours tint the two bar segments, both raw
 * values are printed with an optional percent sign, and a guideline is moved to the home team's
 * share of the total.
 */
package com.cysanix.rugby.premiership.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.resources.StyleableIds
import com.cysanix.rugby.premiership.data.models.PremiershipTeam
import kotlin.math.abs
import ui.binding.MatchHeaderBinding

class StatPercentageView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = MatchHeaderBinding.inflate(LayoutInflater.from(context))

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.statPercentageView)
        binding.label1.text = typedArray.getString(StyleableIds.statPercentageViewLabel)
        typedArray.recycle()

        addView(binding.root)
    }

    fun setStats(
        homeTeam: PremiershipTeam?,
        awayTeam: PremiershipTeam?,
        homeValue: Int,
        awayValue: Int,
        isPercentage: Boolean
    ) {
        with(binding) {
            // A null team leaves that segment's colour as it was.
            homeTeam?.let {
                this.spacer.setBackgroundColor(it.color)
            }
            awayTeam?.let {
                this.divider.setBackgroundColor(it.color)
            }
            // With both values zero the split falls back to the middle, since 0/0 would give NaN;
            // otherwise home 30 and away 10 put the guideline at 30/40 = 0.75.
            val percentage = if (homeValue == 0 && awayValue == 0) {
                0.5f
            } else {
                homeValue.toFloat() / (homeValue + awayValue)
            }
            label2.text = "$homeValue${if (isPercentage) "%" else ""}"
            label3.text = "$awayValue${if (isPercentage) "%" else ""}"
            guideline.setGuidelinePercent(abs(percentage))
        }
    }
}
