/*
 * TypographyContent builds one of these on each AppTheme body pass and wraps it with
 * composableLambda. Compose calls invoke(), which casts the two arguments and runs render().
 */
package app.theme;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;

import kotlin.Unit;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationKt;

/**
 * The middle layer of AppTheme: it makes holder available through IndicationKt.getLocalIndication(), then runs
 * ThemeContentSlot. dirty is AppTheme's flag word, forwarded unchanged.
 */
final class MaterialThemeProvider extends Lambda implements Function2 {
    final Indication holder;
    final Function2 content;
    final int dirty;

    MaterialThemeProvider(Indication holder, Function2 content, int dirty) {
        super(2);
        this.holder = holder;
        this.content = content;
        this.dirty = dirty;
    }

    public final void render(Composer composer, int changed) {
        // The mask 11 keeps bits 0, 1 and 3 of changed. The body is skipped only when the result
        // is exactly 2 and the composer allows skipping. For example, changed = 3 gives 3 & 11 =
        // 3, so the body runs.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1051550829, changed, -1, "com.cysanix.rugby.premiership.ui.theme.PRLTheme.<anonymous>.<anonymous> (Theme.kt:26)");
            }

            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{IndicationKt.getLocalIndication().provides(holder)}, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 1048121427, true, new ThemeContentSlot(content, dirty)), composer, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Compose passes the Composer and a boxed flag word; the result is always Unit.
        this.render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
