package app.util

import android.util.Patterns
import java.util.regex.Pattern

/** Patterns that user input is checked against. */
class ValidationPatterns {
    companion object {
        /** An e-mail address. */
        val pattern: Pattern = Patterns.EMAIL_ADDRESS

        /** The e-mail address pattern as a regular expression string. */
        val email: String = pattern.pattern()
    }
}
