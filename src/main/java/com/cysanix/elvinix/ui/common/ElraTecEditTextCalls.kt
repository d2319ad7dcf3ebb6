package com.cysanix.elvinix.ui.common

import android.view.View

// The setter-style calls that the ElraTec sign-up pages make on ElraTecEditText's properties.

fun ElraTecEditText.setValidationFunction(validation: (String) -> Boolean) {
    validationFunction = validation
}

fun ElraTecEditText.setOnTextChange(listener: (String) -> Unit) {
    onTextChange = listener
}

fun ElraTecEditText.setText(value: String) {
    text = value
}

fun ElraTecEditText.getText(): String = text

/** One of the field's own child views (its input, label or toggle), or null. */
fun <T : View> ElraTecEditText.findCachedView(id: Int): T? = findViewById(id)
