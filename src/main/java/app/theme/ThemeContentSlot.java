/*
 * Innermost lambda under AppTheme. Unless it may skip, it calls the caller's content with a flag
 * word cut from AppTheme's dirty flags.
 */
package app.theme;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

final class ThemeContentSlot extends Lambda implements Function2 {
    final Function2 content;
    final int dirty;

    ThemeContentSlot(Function2 content, int dirty) {
        super(2);
        this.content = content;
        this.dirty = dirty;
    }

    public final void render(Composer composer, int changed) {
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1048121427, changed, -1, "com.cysanix.rugby.premiership.ui.theme.PRLTheme.<anonymous>.<anonymous>.<anonymous> (Theme.kt:27)");
            }

            // dirty >> 6 & 14 moves content's flag bits, 7 to 9, down to bits 1 to 3. For example,
            // an unchanged content slot of 128 becomes 2, and a changed slot of 256 becomes 4.
            content.invoke(composer, dirty >> 6 & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        this.render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
