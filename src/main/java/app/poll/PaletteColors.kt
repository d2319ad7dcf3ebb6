package app.poll

import androidx.compose.ui.graphics.Color

/** A packed colour value, as BridgePalette and the block styles hold colours, as a Compose colour. */
fun paletteColor(value: Long): Color = Color(value.toULong())
