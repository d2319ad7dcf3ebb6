/*
 * A button-like view made of a text and an icon, set up from XML attributes when built and
 * restyled through public setters afterwards. init reads the text, a text-appearance flag and two
 * colours, falling back to the button colour resources, then adds the inflated layout. setDisabled
 * makes the root non-clickable and applies the disabled background.
 */
package com.cysanix.rugby.premiership.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import databinding.FinalsButtonBinding
import resources.R

class FinalsButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val viewBinding = FinalsButtonBinding.inflate(LayoutInflater.from(context))

    init {
        // The setters here only touch viewBinding, which already exists, so they can run before
        // addView.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.FinalsButtonView,
            0,
            0
        ).apply {
            setButtonText(getText(R.styleable.FinalsButtonView_text)?.toString())
            setButtonTextAppearance(getBoolean(R.styleable.FinalsButtonView_alternateTextAppearance, false))
            setBackground(getColor(R.styleable.FinalsButtonView_backgroundColor, context.getColor(R.color.button_background)))
            setForegroundColor(getColor(R.styleable.FinalsButtonView_foregroundColor, context.getColor(R.color.button_foreground)))
            // The TypedArray is released after the last read and must not be used after this.
            recycle()
        }
        addView(viewBinding.root)
    }

    /**
     * Only the root's clickability and colours change; the text is left as it is.
     */
    fun setDisabled() {
        viewBinding.root.isClickable = false
        setBackground(ContextCompat.getColor(viewBinding.root.context, R.color.disabled_background))
        setForegroundColor(ContextCompat.getColor(viewBinding.root.context, R.color.button_foreground))
    }

    fun setBackground(background: Int?) {
        // A null colour falls back to the default button background.
        viewBinding.root.setBackgroundColor(background ?: context.getColor(R.color.button_background))
    }

    fun setButtonText(text: String?) {
        viewBinding.buttonText.text = text
    }

    fun setButtonTextAppearance(alternate: Boolean) {
        viewBinding.buttonText.setTextAppearance(if (alternate) R.style.FinalsButtonTextAlternate else R.style.FinalsButtonText)
    }

    fun setForegroundColor(foregroundColor: Int?) {
        viewBinding.buttonText.setTextColor(foregroundColor ?: context.getColor(R.color.button_foreground))
        // mutate() keeps the tint from reaching other users of the same drawable. The icon must
        // already hold a drawable.
        viewBinding.icon.drawable.mutate().setTint(foregroundColor ?: context.getColor(R.color.button_foreground))
    }
}
