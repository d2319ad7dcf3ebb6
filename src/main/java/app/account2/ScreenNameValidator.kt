/*
 * Accepts a screen name made only of ASCII letters, digits and spaces; an empty string also
 * passes.
 */
package app.account2

import java.util.regex.Pattern

internal object ScreenNameValidator {
    fun validateAlphanumeric(input: String): Boolean {
        return Pattern.matches("[a-zA-Z0-9 ]*", input)
    }
}
