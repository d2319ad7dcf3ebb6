/*
 * A player marker for the lineup pitch. The first text holds the name and the second the position.
 * Both can be preset from XML attributes at construction and changed later through the setters.
 */
package com.cysanix.rugby.premiership.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.resources.StyleableIds
import ui.binding.TwoTextBinding

class LineupPitchPlayerView : FrameLayout {
    private val binding: TwoTextBinding

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {

        binding = TwoTextBinding.inflate(LayoutInflater.from(context))
        val attributes =
            context.obtainStyledAttributes(attrs, StyleableIds.lineupPitchPlayerView, 0, 0)

        binding.first.text = attributes.getText(StyleableIds.lineupPitchPlayerName)
        binding.second.text = attributes.getText(StyleableIds.lineupPitchPlayerPosition)

        attributes.recycle()
        addView(binding.root)
    }

    fun setPlayerName(name: String?) {
        // A null name clears the label instead of leaving the old one.
        binding.first.text = name ?: ""
    }
    fun setPlayerPosition(position: String) {
        binding.second.text = position
    }
    /**
     * Tints the position label's background drawable. A null color leaves the current tint
     * unchanged.
     */
    fun setTeamColor(color: Int?) {
        color?.let { binding.second.background.setTint(it) }
    }
}
