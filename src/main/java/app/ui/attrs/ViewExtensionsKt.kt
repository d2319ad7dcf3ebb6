/*
 * Extension helpers that apply the app's colours and icons to a Snackbar, an ImageView and a
 * NumberPicker.
 */
package app.ui.attrs

import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

fun Snackbar.applySnackbarTheme() {
    view.setBackgroundColor(
        ContextCompat.getColor(
            view.context,
            ElraTecColors.snackbarBackground
        )
    )
    setActionTextColor(
        ContextCompat.getColor(
            view.context,
            ElraTecColors.snackbarAction
        )
    )
    // Ends by showing the snackbar, so its text and action must be set before this call.
    show()
}

// One icon per band of five points; scores below 5 show no icon.
fun ImageView.setScoreIcon(score: Int) {
    // Example: a score of 12 falls in 10..14 and gets scoreIcon2. A score of 30 or above, and any
    // negative score, reaches else and gets scoreIcon6.
    val drawable = when (score) {
        in 0..4 -> null
        in 5..9 -> ElraTecDrawables.scoreIcon1
        in 10..14 -> ElraTecDrawables.scoreIcon2
        in 15..19 -> ElraTecDrawables.scoreIcon3
        in 20..24 -> ElraTecDrawables.scoreIcon4
        in 25..29 -> ElraTecDrawables.scoreIcon5
        else -> ElraTecDrawables.scoreIcon6
    }
    // With no drawable the image is cleared, so an earlier icon does not stay visible.
    drawable?.let {
        setImageDrawable(ContextCompat.getDrawable(context, it))
    } ?: setImageDrawable(null)
}

fun NumberPicker.setPickerTextColor(hasItemValues: Boolean?) {
    // A null flag leaves the colour unchanged. Otherwise the text colour is set on child 0, cast
    // to EditText: the active colour for true and the inactive colour for false.
    hasItemValues?.let {
        return if (it) (getChildAt(0) as EditText).setTextColor(
            resources.getColor(
                ElraTecColors.pickerActive
            )
        ) else (getChildAt(0) as EditText).setTextColor(resources.getColor(ElraTecColors.pickerInactive))
    }
}
