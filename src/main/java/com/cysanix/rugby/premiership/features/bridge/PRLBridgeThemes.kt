package com.cysanix.rugby.premiership.features.bridge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import bridgetheme.ThemeScope
import app.bridge4.PRLBridgeTheme as PRLBridgeThemeStyles

/** Draws [content] in this app's bridge theme (its colours, fonts, button and hero styles). */
@Composable
fun PRLBridgeTheme(content: @Composable ThemeScope.() -> Unit) {
    // The Java theme takes the content in the compiled form of a composable lambda (a Function3
    // of scope, composer and change flags); Class.cast keeps Kotlin's function-arity check out.
    PRLBridgeThemeStyles.Theme(Function3::class.java.cast(content), currentComposer, 0)
}
