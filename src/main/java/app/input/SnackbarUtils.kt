package app.input

import com.google.android.material.snackbar.Snackbar

/** The profile screens' name for [InputUtils.styleSnackbar]: styles the snackbar the app's way and shows it. */
object SnackbarUtils {
    fun style(snackbar: Snackbar) = InputUtils.styleSnackbar(snackbar)
}
