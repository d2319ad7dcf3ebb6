@file:JvmName("AppThemes")

package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** Draws [content] in the app's theme with its default colours and typography. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Bits 1 and 2 of the defaults: ThemeKt picks its own colours and typography. The content is
    // passed in the compiled form of a composable lambda (a Function2 of composer and flags).
    ThemeKt.AppTheme(null, null, Function2::class.java.cast(content), currentComposer, 0, 3)
}
