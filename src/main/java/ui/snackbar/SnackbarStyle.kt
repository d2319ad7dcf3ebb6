package ui.snackbar

import androidx.core.content.ContextCompat
import app.resources.R
import com.google.android.material.snackbar.Snackbar

/**
 * Shows this snackbar in the app's colours: its background and text take the snackbar colours of
 * the app's resources.
 */
fun Snackbar.showStyled() {
    val context = view.context
    setBackgroundTint(ContextCompat.getColor(context, R.color.snackbar_background))
    setTextColor(ContextCompat.getColor(context, R.color.snackbar_text))
    show()
}
