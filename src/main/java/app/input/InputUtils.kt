package app.input

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.snackbar.Snackbar
import ui.snackbar.showStyled
import java.util.Locale

/** Helpers of the sign-in forms: the keyboard and the app-styled snackbar. */
object InputUtils {
    /** Hides the soft keyboard that the given view's window shows. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Shows the snackbar in the app's snackbar colours. */
    @JvmStatic
    fun styleSnackbar(snackbar: Snackbar) = snackbar.showStyled()

    /**
     * A list dialog of the given ISO country codes, each shown by its country name in the device
     * language; picking one hands its code to [onCountrySelected].
     */
    @JvmStatic
    fun createCountryDialog(context: Context, countryCodes: Array<String>, onCountrySelected: (String) -> Unit): AlertDialog =
        AlertDialog.Builder(context)
            .setItems(countryCodes.map { Locale(Locale.getDefault().language, it).displayCountry }.toTypedArray()) { dialog, which ->
                onCountrySelected(countryCodes[which])
                dialog.dismiss()
            }
            .create()
}
