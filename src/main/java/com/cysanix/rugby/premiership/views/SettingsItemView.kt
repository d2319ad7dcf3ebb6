/*
 * Builds a settings row: a caption-and-icon layout is inflated, filled from XML attributes and
 * added as this frame's child, and the two setters later overwrite the bound views directly.
 */
package com.cysanix.rugby.premiership.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.resources.StyleableIds
import ui.binding.LogoRowBinding

class SettingsItemView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LogoRowBinding.inflate(LayoutInflater.from(context))

    init {
        // The binding field is set before this block runs, so the setters already work here; a
        // missing attribute passes null, which clears the text or icon.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.settingsItemView, 0, 0)
        setSettingsText(typedArray.getText(StyleableIds.settingsItemViewText)?.toString())
        setSettingsIcon(typedArray.getDrawable(StyleableIds.settingsItemViewIcon))
        typedArray.recycle()

        addView(binding.root)
    }

    fun setSettingsIcon(drawable: Drawable?) {
        binding.rightIcon.setImageDrawable(drawable)
    }


    fun setSettingsText(text: String?) {
        binding.caption.text = text
    }
}
