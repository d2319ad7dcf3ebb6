/*
 * Shows one labelled stat as two numbers side by side, one per team; the label is read once from
 * XML, while setStats tints each number's view with its team colour and writes both values.
 */
package com.cysanix.rugby.premiership.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.resources.StyleableIds
import com.cysanix.rugby.premiership.data.models.PremiershipTeam
import ui.binding.StatValueBinding

class StatValueView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = StatValueBinding.inflate(LayoutInflater.from(context))

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.statValueView)
        binding.label.text = typedArray.getString(StyleableIds.statValueViewLabel)
        typedArray.recycle()

        addView(binding.root)
    }

    fun setStats(homeTeam: PremiershipTeam?, awayTeam: PremiershipTeam?, homeValue: Int, awayValue: Int) {
        with(binding) {
            // Inside with, the parameters homeValue and awayValue shadow the binding views, so
            // this. selects the views; a null team keeps the previous background.
            homeTeam?.let {
                this.homeValue.setBackgroundColor(it.color)
            }
            awayTeam?.let {
                this.awayValue.setBackgroundColor(it.color)
            }
            this.homeValue.text = homeValue.toString()
            this.awayValue.text = awayValue.toString()
        }
    }
}
