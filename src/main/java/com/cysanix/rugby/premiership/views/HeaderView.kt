/*
 * A header bar made of a text label plus a button and image that can be shown or hidden. The label
 * can come from the headerViewText XML attribute at construction, and setTitle can replace it
 * later along with its colour.
 */
package com.cysanix.rugby.premiership.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.resources.ColorResources
import app.resources.StyleableIds
import app.util.setViewVisibility
import ui.binding.ButtonPanelBinding

class HeaderView : FrameLayout {
    /**
     * Assigned in the constructor body before any method can read it.
     */
    private val binding: ButtonPanelBinding

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        binding =
            ButtonPanelBinding.inflate(LayoutInflater.from(context))

        val attributes =
            context.obtainStyledAttributes(attrs, StyleableIds.headerView, 0, 0)

        binding.label.text = attributes.getText(StyleableIds.headerViewText)

        // The typed array is recycled once the one attribute has been read, and is not touched
        // again.
        attributes.recycle()

        addView(binding.root)
    }

    /**
     * color is a colour resource id that ContextCompat resolves, not an ARGB value. It defaults to
     * headerColor.
     */
    fun setTitle(text: String, color: Int = ColorResources.headerColor) {
        binding.label.text = text
        binding.label.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                color
            )
        )
    }

    /**
     * The button and image always share the same visibility. The listener is set even when hidden,
     * and a null callback makes clicks do nothing.
     */
    fun setupCustomiseButton(visible: Boolean, callback: (() -> Unit)?) {

            binding.button.setViewVisibility(visible)
            binding.button.setOnClickListener { invokeClickAction(callback, it) }

            binding.image.setViewVisibility(visible)

    }

    private fun invokeClickAction(callback: (() -> Unit)?, it: View) {
        callback?.invoke()
    }
}
