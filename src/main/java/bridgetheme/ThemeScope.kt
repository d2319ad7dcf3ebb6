package bridgetheme

/** The gallery screens' name for the scope that a bridge theme gives its content. */
typealias ThemeScope = theme.BridgeThemeScope
