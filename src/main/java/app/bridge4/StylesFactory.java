/*
 * A stateless two-argument function object that PRLBridgeTheme.Theme hands to
 * BridgeThemeProvider.provide. When it is called with a Composer, it returns the styles from
 * PRLBridgeTheme.getStyles, wrapped in a replaceable group and optional trace markers. INSTANCE is
 * the only instance created here.
 */
package app.bridge4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.poll.BridgeStyles;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class StylesFactory extends Lambda implements Function2 {
    public static final StylesFactory INSTANCE = new StylesFactory();

    StylesFactory() {
        super(2);
    }

    public final BridgeStyles invoke(Composer $composer, int i) {
        $composer.startReplaceableGroup(1114490014);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1114490014, i, -1, "com.cysanix.rugby.premiership.features.bridge.PRLBridgeTheme.<anonymous> (PRLBridgeTheme.kt:22)");
        }
        BridgeStyles styles = PRLBridgeTheme.getStyles($composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return styles;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // Unboxes the erased Function2 arguments and forwards them to the typed overload.
        return invoke((Composer) o1, ((Number) o2).intValue());
    }
}
