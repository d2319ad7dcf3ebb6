package app.input

import android.view.View

/** Hides the soft keyboard that this view's window shows. */
fun View.hideKeyboard() = InputUtils.hideKeyboard(this)
