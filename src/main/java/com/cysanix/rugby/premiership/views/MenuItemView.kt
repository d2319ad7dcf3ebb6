/*
 * A menu row with a title and two icons, set from XML attributes at construction and later
 * changeable through setMenuText and the setMenuIconLeft overloads. The "left" methods write
 * binding.rightIcon and the "right" methods write binding.leftIcon. The constructor's order
 * matters: setMenuIconLeft resets rightIcon's padding to zero, so the 12dp padding attribute is
 * applied after it, or it would be overwritten.
 */
package com.cysanix.rugby.premiership.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.resources.StyleableIds
import app.util.dpToPx
import imageloader2.load
import ui.binding.ImageStripBinding

class MenuItemView : FrameLayout {
    private val binding: ImageStripBinding

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {

        binding = ImageStripBinding.inflate(LayoutInflater.from(context))

        val attributes =
            context.obtainStyledAttributes(attrs, StyleableIds.menuItemView, 0, 0)

        setMenuText(attributes.getText(StyleableIds.menuItemText)?.toString())
        setMenuIconLeft(attributes.getDrawable(StyleableIds.menuItemIconLeft))
        setMenuIconRight(attributes.getDrawable(StyleableIds.menuItemIconRight))
        setMenuIconRightPadding(setHasPadding = attributes.getBoolean(StyleableIds.menuItemIconRightPadding, false))
        setMenuIconLeftPadding(setHasPadding = attributes.getBoolean(StyleableIds.menuItemIconLeftPadding, false))

        attributes.recycle()
        addView(binding.root)
    }

    /**
     * A drawable icon gets zero padding, which also discards any padding set from XML.
     */
    fun setMenuIconLeft(drawable: Drawable?) {
        applyIconPadding(setPadding = false)
        binding.rightIcon.setImageDrawable(drawable)
    }

    /**
     * A URL-loaded icon gets 8dp padding on all sides.
     */
    fun setMenuIconLeft(url: String?) {
        applyIconPadding(setPadding = true)
        binding.rightIcon.load(url)
    }

    /**
     * Sets all four sides to either 8dp or 0, never a mix.
     */
    private fun applyIconPadding(setPadding: Boolean) {
        binding.rightIcon.apply {
            if (setPadding) {
                val padding = dpToPx(8)
                setPadding(padding, padding, padding, padding)
            } else {
                setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * Only acts when the attribute is true. False keeps whatever padding is already there.
     */
    private fun setMenuIconLeftPadding(setHasPadding: Boolean) {
        if (setHasPadding) {
            val iconPaddingLeft = dpToPx(12)
            binding.rightIcon.setPadding(
                iconPaddingLeft,
                iconPaddingLeft,
                iconPaddingLeft,
                iconPaddingLeft
            )
        }
    }

    private fun setMenuIconRight(drawable: Drawable?) {
        binding.leftIcon.setImageDrawable(drawable)
    }

    /**
     * Adds 8dp on every side of leftIcon when true, and otherwise does nothing.
     */
    private fun setMenuIconRightPadding(setHasPadding: Boolean) {
        if (setHasPadding) {
            val iconPaddingLeft = dpToPx(8)
            binding.leftIcon.setPadding(
                iconPaddingLeft,
                iconPaddingLeft,
                iconPaddingLeft,
                iconPaddingLeft
            )
        }
    }

    /**
     * A null text clears the title.
     */
    fun setMenuText(text: String?) {
        binding.title.text = text
    }
}
