package app.ui.attrs

import android.widget.NumberPicker
import com.google.android.material.snackbar.Snackbar

/** Gives [snackbar] the predictor's colours and shows it (see Snackbar.applySnackbarTheme). */
fun applySnackbarTheme(snackbar: Snackbar) = snackbar.applySnackbarTheme()

/** Colours [picker]'s number by whether the prediction was right (see NumberPicker.setPickerTextColor). */
fun setPickerTextColor(picker: NumberPicker, correct: Boolean?) = picker.setPickerTextColor(correct)
