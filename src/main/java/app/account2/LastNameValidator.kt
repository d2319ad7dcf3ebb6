/*
 * Accepts a last name when it has at least one character.
 */
package app.account2

internal object LastNameValidator {
    fun isNotEmpty(input: String): Boolean {
        return input.isNotEmpty()
    }
}
