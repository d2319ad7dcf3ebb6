package app.account2

import android.view.View
import app.profile3.ProfileRepository2
import com.cysanix.elvinix.ui.common.ElraTecEditText
import io.reactivex.Completable

/**
 * Saves the names the complete-profile page asks for (the other profile fields are left as they are:
 * the profile API changes only the fields it is sent).
 */
fun ProfileRepository2.updateProfile(firstName: String, lastName: String, screenName: String): Completable =
    updateProfile(screenName, firstName, lastName, null, null, null, null, null, null, null, null, null, null, null)

/** A view inside this field (e.g. its text input), by id; null if it has none. */
fun <T : View> ElraTecEditText.findCachedView(id: Int): T? = findViewById(id)

// The field's properties in accessor form, as the account pages set and read them.
fun ElraTecEditText.setValidationFunction(validation: (String) -> Boolean) {
    validationFunction = validation
}

fun ElraTecEditText.setOnTextChange(onChange: (String) -> Unit) {
    onTextChange = onChange
}

fun ElraTecEditText.setText(value: String) {
    text = value
}

fun ElraTecEditText.getText(): String = text
