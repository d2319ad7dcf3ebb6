/*
 * Accepts a first name when it has at least one character.
 */
package app.account2

internal object FirstNameValidator {
    fun isNotEmpty(input: String): Boolean {
        return input.isNotEmpty()
    }
}
