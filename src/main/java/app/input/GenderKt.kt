/*
 * Keeps a fixed list of three genders, each pairing a display string resource with a one-letter
 * code, and shows a single-choice dialog that preselects the entry matching the given code and
 * returns the tapped entry.
 */
package app.input

import android.app.AlertDialog
import android.content.Context
import auth.ui.StringResources

fun showGenderPicker(
  context: Context,
  code: String?,
  onGenderSelected: (GenderModel) -> Unit
) {
  AlertDialog.Builder(context)
    .setTitle(context.getString(StringResources.genderPickerTitle))
    .setSingleChoiceItems(
      getGenders().map { context.getString(it.displayName) }.toTypedArray(),
      getGenders().indexOfFirst { it.genderCode == code }
    ) { dialog, which ->
      onGenderSelected(getGenders()[which])
      dialog.dismiss()
    }
    .show()
}

fun findGenderByCode(code: String?): GenderModel? {
  // Returns null for a null or unknown code.
  return getGenders().find { it.genderCode == code }
}

fun getGenders(): List<GenderModel> {
  return listOf(
    GenderModel(StringResources.genderMale, "M"),
    GenderModel(StringResources.genderFemale, "F"),
    GenderModel(StringResources.genderUnspecified, "U")
  )
}
