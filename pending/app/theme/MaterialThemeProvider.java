package app.theme;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import i0.d1_2;
import i0.j_2;
import i0.l_2;
import i0.s_2;

import kotlin.Unit;

import u.c0_2;
import u.e0_2;

/**
 * The middle layer of AppTheme: it makes holder available through e0_2.a(), then runs
 * ThemeContentSlot. dirty is AppTheme's flag word, forwarded unchanged.
 */
final class MaterialThemeProvider extends Lambda implements Function2 {
    final c0_2 holder;
    final Function2 content;
    final int dirty;

    MaterialThemeProvider(c0_2 holder, Function2 content, int dirty) {
        super(2);
        this.holder = holder;
        this.content = content;
        this.dirty = dirty;
    }

    public final void render(j_2 composer, int changed) {
        // 11 keeps bit 0 plus the 2- and 8-bits of the first slot. Only exactly 2 with s() true
        // takes the skip branch.
        if ((changed & 11) != 2 || !composer.s()) {
            if (l_2.M()) {
                l_2.X(-1051550829, changed, -1, "com.cysanix.rugby.premiership.ui.theme.PRLTheme.<anonymous>.<anonymous> (Theme.kt:26)");
            }

            s_2.a(new d1_2[]{e0_2.a().c(holder)}, p0.c_2.b(composer, 1048121427, true, new ThemeContentSlot(content, dirty)), composer, 56);
            if (l_2.M()) {
                l_2.W();
            }

        } else {
            composer.A();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        this.render((j_2) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
