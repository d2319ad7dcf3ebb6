/*
 * Builds one palette and a set of ten text styles once, when the class loads, and hands them to
 * composables through Theme. Theme passes the palette, the styles and the StylesFactory function
 * to BridgeThemeProvider.provide around the caller's content. That function calls getStyles, which
 * starts from the provider's current styles and replaces only the button and hero block styles,
 * using the same static palette. Both static fields are shared by every call and never reassigned.
 */
package app.bridge4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.poll.BridgePalette;
import app.poll.BridgeStyles;
import app.poll.BridgeTheme;
import app.poll.BridgeThemeProvider;
import app.poll.TextStyles;

import app.theme.ThemeDefaultsKt;

import blocks.BridgeHeroBlockStyle;
import blocks.ButtonBlockStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class PRLBridgeTheme {
    /**
     * Read by Theme, which provides it, and by buildStyles, which takes button and hero colors
     * from it; primary and background come from the same default color, as do onPrimary and
     * onBackground.
     */
    private static final BridgePalette palette;
    private static final TextStyles styles;

    static {
        long primary = ThemeDefaultsKt.getDefaultColors().getPrimary();
        Color.Companion colors = Color.Companion;
        long onPrimary = colors.f();
        long disabled = Color.k(colors.a(), 0.87f, 0.0f, 0.0f, 0.0f, 14, null);
        long surface = ThemeDefaultsKt.getDefaultColors().getSecondary();
        long secondary = ColorKt.Color(4294243831L);
        long background = ThemeDefaultsKt.getDefaultColors().getPrimary();
        long onBackground = colors.f();
        BridgePalette bridgePalette = new BridgePalette(primary, onPrimary, disabled, surface, secondary, background, onBackground, null);
        palette = bridgePalette;
        // All ten styles use the default font family; their sizes in order are 17, 28, 22, 20, 17,
        // 16, 13, 12, 11 and 17 sp, and the 28, 22 and 20 sp styles and the second and last 17 sp
        // styles are bold.
        TextStyle textStyle0 = new TextStyle(0L, TextUnitKt.getSp(17), null, null, null, ThemeDefaultsKt.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262109, null);
        TextStyle textStyle1 = new TextStyle(0L, TextUnitKt.getSp(28), FontWeight.Companion.getBold(), null, null, ThemeDefaultsKt.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262105, null);
        TextStyle textStyle3 = new TextStyle(0L, TextUnitKt.getSp(22), FontWeight.Companion.getBold(), null, null, ThemeDefaultsKt.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262105, null);
        TextStyle textStyle4 = new TextStyle(0L, TextUnitKt.getSp(20), FontWeight.Companion.getBold(), null, null, ThemeDefaultsKt.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262105, null);
        TextStyle textStyle5 = new TextStyle(0L, TextUnitKt.getSp(17), FontWeight.Companion.getBold(), null, null, ThemeDefaultsKt.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262105, null);
        TextStyle textStyle6 = new TextStyle(0L, TextUnitKt.getSp(16), null, null, null, ThemeDefaultsKt.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262109, null);
        TextStyle textStyle7 = new TextStyle(0L, TextUnitKt.getSp(13), null, null, null, ThemeDefaultsKt.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262109, null);
        TextStyle textStyle8 = new TextStyle(0L, TextUnitKt.getSp(12), null, null, null, ThemeDefaultsKt.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262109, null);
        TextStyle textStyle9 = new TextStyle(0L, TextUnitKt.getSp(11), null, null, null, ThemeDefaultsKt.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262109, null);
        TextStyle textStyle10 = new TextStyle(0L, TextUnitKt.getSp(17), FontWeight.Companion.getBold(), null, null, ThemeDefaultsKt.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262105, null);
        // TextStyles takes its arguments by position, so their order decides which role each size
        // fills.
        TextStyles textStyles = new TextStyles(textStyle0, textStyle1, textStyle3, textStyle4, textStyle5, textStyle6, textStyle7, textStyle8, textStyle9, textStyle10);
        styles = textStyles;
    }

    /**
     * Runs content inside the provided palette and styles; content must be non-null, and changed
     * carries the caller's Compose change flags.
     */
    public static final void Theme(kotlin.jvm.functions.Function3 content, Composer composer, int changed) {
        int $dirty;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer = composer.startRestartGroup(809996234);
        // When the caller gave no stability information for content, the composer is asked whether
        // content differs from the last composition, and the answer is merged into the flags.
        if ((changed & 14) == 0) {
            $dirty = changed | ($composer.changed(content) ? 4 : 2);
        } else {
            $dirty = changed;
        }
        // If content is unchanged and the composer allows skipping, the whole body, including the
        // provide call, is skipped.
        if ((($dirty & 11) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(809996234, $dirty, -1, "com.cysanix.rugby.premiership.features.bridge.PRLBridgeTheme (PRLBridgeTheme.kt:19)");
            }
            BridgePalette bridgePalette = palette;
            TextStyles textStyles = styles;
            StylesFactory stylesFactory = StylesFactory.INSTANCE;
            // The palette and styles passed here are the same static instances on every
            // composition, so only a new content value makes this call differ.
            BridgeThemeProvider.provide(bridgePalette, textStyles, stylesFactory, content, $composer, 54 | (($dirty << 9) & 7168), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup pairs with startRestartGroup on both branches; a non-null scope means
        // this group can be recomposed on its own.
        ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            final kotlin.jvm.functions.Function3 content3 = content;
            // The registered lambda re-calls Theme with the captured content and the original
            // flags with the lowest bit set, so recomposing this scope alone reruns the same body.
            final class ThemeContent extends Lambda implements Function2 {
                ThemeContent() {
                    super(2);
                }

                public final void render(Composer $composer, int i2) {
                    PRLBridgeTheme.Theme(content3, $composer, changed | 1);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    render((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScope.updateScope(new ThemeContent());
        }
    }

    /**
     * StylesFactory calls this inside the provider, so it has to run during composition, where
     * buildStyles reads values through the composer.
     */
    public static final BridgeStyles getStyles(Composer $composer, int i) {
        return buildStyles($composer, i);
    }

    private static final BridgeStyles buildStyles(Composer $composer, int i) {
        $composer.startReplaceableGroup(-1422284023);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1422284023, i, -1, "com.cysanix.rugby.premiership.features.bridge.getPRLBridgeStyles (PRLBridgeTheme.kt:50)");
        }
        // The result starts from the styles currently provided; in the copy below only the button
        // and hero entries get new values, and every other argument is null or the trailing mask.
        BridgeStyles currentStyles = BridgeThemeProvider.currentStyles($composer, 0);
        BridgeHeroBlockStyle heroDefaults = BridgeHeroBlockStyle.Companion.defaultStyle($composer, 8);
        BridgeTheme bridgeTheme = BridgeTheme.INSTANCE;
        TextStyle heroBaseTextStyle = bridgeTheme.getTypography($composer, 6).getHeroTextStyle();
        BridgePalette bridgePalette = palette;
        // The hero text style is built from the typography's hero style and the palette's hero
        // text color.
        TextStyle heroTextStyle = TextStyle.c(heroBaseTextStyle, bridgePalette.getHeroTextColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null);
        // The hero block keeps its defaults except for that text style and the default colors'
        // tertiary color in one further slot.
        BridgeHeroBlockStyle heroStyle = BridgeHeroBlockStyle.copy$default(heroDefaults, heroTextStyle, null, null, 0L, null, ThemeDefaultsKt.getDefaultColors().getTertiary(), null, null, null, 0L, null, null, null, null, null, 32734, null);
        ButtonBlockStyle buttonDefaults = ButtonBlockStyle.Companion.defaultStyle($composer, 8);
        TextStyle buttonBaseTextStyle = bridgeTheme.getTypography($composer, 6).getButtonTextStyle();
        TextStyle buttonTextStyle = TextStyle.c(buttonBaseTextStyle, bridgePalette.getButtonTextColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null);
        BridgeStyles bridgeStyles = BridgeStyles.copy(currentStyles, null, null, null, null, ButtonBlockStyle.copy$default(buttonDefaults, null, bridgePalette.getButtonColor(), buttonTextStyle, null, null, 25, null), null, null, null, null, null, heroStyle, null, 3055, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return bridgeStyles;
    }
}
