package theme

/** The receiver of content drawn inside a bridge theme (BridgeThemeProvider.provide). */
interface BridgeThemeScope

internal object ProvidedBridgeTheme : BridgeThemeScope
