package app.filters

import android.text.InputFilter
import android.text.Spanned

/** Lets typed or pasted text through only when the whole of it matches [pattern]. */
class PatternInputFilter(pattern: String) : InputFilter {

    private val regex = Regex(pattern)

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val typed = source.subSequence(start, end)
        return if (typed.isEmpty() || regex.matches(typed)) null else ""
    }
}
