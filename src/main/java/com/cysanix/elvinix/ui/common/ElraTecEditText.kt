/*
 * A labelled text field built from an inflated layout holding an EditText, a label TextView and a
 * password visibility toggle. Styled attributes are read once in init and set the hint, the error
 * message, focusability and the input type. Every text change is passed to onTextChange. When the
 * field loses focus, validate runs validationFunction. A pass calls refresh, which goes through
 * updateState to restore the primary-colour state with the hint as label. A failure calls
 * showError, which puts the error message in the label and tints the label and underline with the
 * error colour. Child views are looked up by id on each access, so they can only be used after
 * init has inflated the layout.
 */
package com.cysanix.elvinix.ui.common

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.ui.attrs.ElraTecColors
import app.ui.attrs.ElraTecDrawables
import app.ui.attrs.ElraTecIds
import app.ui.attrs.ElraTecLayouts
import app.ui.attrs.ElraTecStrings
import app.ui.attrs.StyleableAttrs

class ElraTecEditText(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    
    
        /**
         * Resource id of the hint, or 0 when the attribute is absent; it is both the EditText hint
         * and the label shown once the field holds text.
         */
        private var hintRes: Int = 0
        /**
         * Message that validate shows on failure; the errorText attribute can replace this generic
         * default.
         */
        private var errorRes: Int = ElraTecStrings.elratec_field_error
        /**
         * Set only when the inputType attribute is 3, and it decides whether the toggle gets a
         * click listener.
         */
        private var isPassword: Boolean = false
    
        /**
         * Predicate over the current text; when it is null, every value passes validate.
         */
        var validationFunction: ((String) -> Boolean)? = null
        /**
         * Receives the full text on each change, including changes made through the text setter.
         */
        var onTextChange: ((String) -> Unit)? = null
    
        /**
         * Reads come from the EditText, not from the stored field, and setting a value also resets
         * the label through updateState.
         */
        var text: String = ""
            get() = editText.text.toString()
            set(value) {
                field = value
                editText.setText(value, TextView.BufferType.EDITABLE)
                updateState()
            }
    
        /**
         * Each access calls findViewById again, so these getters work only after inflation in
         * init.
         */
        private val editText: EditText
            get() = findViewById(ElraTecIds.elratec_edit_text_input)
    
        private val errorText: TextView
            get() = findViewById(ElraTecIds.elratec_edit_text_label)
    
        private val passwordVisibilityToggle: ImageView
            get() = findViewById(ElraTecIds.elratec_edit_text_toggle)
    
        init {
            init(attrs)
        }
    
        /**
         * Restores the primary colour on the label and underline, undoing any styling left by
         * showError.
         */
        private fun updateState() {
            errorText.setTextColor(ContextCompat.getColor(context, ElraTecColors.elratec_primary_color))
            val colorStateList = ColorStateList.valueOf(
                ContextCompat.getColor(context, ElraTecColors.elratec_primary_color)
            )
            ViewCompat.setBackgroundTintList(editText, colorStateList)
    
            // The hint is shown above the field once text has been entered
            if (text.isNotEmpty()) {
                errorText.setText(hintRes)
            } else {
                errorText.text = null
            }
        }
    
        private fun init(attrs: AttributeSet?) {
            // Inflation must come first because every child view getter depends on it.
            inflate(context, ElraTecLayouts.elratec_edit_text, this)
            attrs?.let {
                val typedArray = context.obtainStyledAttributes(it, StyleableAttrs.ElraTecEditText)
                hintRes = typedArray.getResourceId(
                    StyleableAttrs.ElraTecEditText_hint,
                    0
                )
                errorRes = typedArray.getResourceId(
                    StyleableAttrs.ElraTecEditText_errorText,
                    ElraTecStrings.elratec_field_error
                )
                editText.isFocusable = typedArray.getBoolean(
                    StyleableAttrs.ElraTecEditText_focusable,
                    true
                )
                // Maps the integer attribute: 1 capitalises sentences, 2 is phone, 3 is password,
                // 4 is email and 5 is all caps; any other value, including the default 0,
                // capitalises words. For example, 3 also sets isPassword, so the toggle is wired
                // below.
                editText.inputType = when (typedArray.getInt(StyleableAttrs.ElraTecEditText_inputType, 0)) {
                    1 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                    2 -> InputType.TYPE_CLASS_PHONE
                    3 -> { 
                        isPassword = true
                        // Masking is done through the transformation method as well as the
                        // password input variation, and the toggle swaps both together.
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    }
                    4 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    5 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                    else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                }
                editText.setHint(hintRes)
                // Recycling hands the TypedArray back, so no attribute can be read after this
                // line.
                typedArray.recycle()
            }
    
            // Losing focus validates with the error shown, so a bad value is flagged once the user
            // leaves the field.
            editText.setOnFocusChangeListener { v: View, f: Boolean ->  onFocusChanged(v, f) }
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                    
                }
    
                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                    onTextChange?.invoke(charSequence.toString())
                }
    
                override fun afterTextChanged(editable: Editable?) {
    
                }
            })
    
            // The toggle responds only for focusable password fields; in every other case the icon
            // has no click listener.
            if (isPassword && editText.isFocusable) {
                passwordVisibilityToggle.setOnClickListener { v: View -> togglePasswordVisibility(v) }
            }
    
            // Sets the first label state from any text already present.
            updateState()
        }
    
        private fun onFocusChanged(v: View, hasFocus: Boolean) {
            if (!hasFocus) validate(true)
        }
    
    
        private fun togglePasswordVisibility(v: View) {
            // If the type is exactly the masked type set in init, the text is revealed as plain
            // text; any other type is masked again.
            editText.inputType = if (editText.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                passwordVisibilityToggle.setImageResource(ElraTecDrawables.ic_password_toggle)
                editText.transformationMethod = null
                InputType.TYPE_CLASS_TEXT
            } else {
                passwordVisibilityToggle.setImageResource(ElraTecDrawables.ic_password_toggle)
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }
    
        /**
         * Public way to clear error styling and show the hint state again.
         */
        fun refresh() {
            updateState()
        }
    
        /**
         * The parameter hides the errorRes field, so any message can be shown; the error colours
         * stay until the next refresh.
         */
        fun showError(errorRes: Int) {
            errorText.setText(errorRes)
            errorText.setTextColor(ContextCompat.getColor(context, ElraTecColors.elratec_error_color))
            val colorStateList = ColorStateList.valueOf(
                ContextCompat.getColor(context, ElraTecColors.elratec_error_color)
            )
            ViewCompat.setBackgroundTintList(editText, colorStateList)
        }
    
        /**
         * Returns the predicate result. When showErrorMessage is false, refresh runs even for
         * invalid text, which clears an earlier error. For example, a predicate that returns false
         * with the default true leads to showError(errorRes).
         */
        fun validate(showErrorMessage: Boolean = true): Boolean {
            val valid = validationFunction?.invoke(text) ?: true
            if (showErrorMessage) {
                if (valid) {
                    refresh()
                } else {
                    showError(errorRes)
                }
            } else {
                refresh()
            }
            return valid
        }
}
