package app.bridge.ui;

import app.bridge.BridgeDrawables;

import kotlin.jvm.functions.Function2;

import e0.j0_2;

import kotlin.jvm.internal.Lambda;

import i0.j_2;
import i0.l_2;

import kotlin.Unit;

import y0.i1_2;

/**
 * Stateless singleton that draws BridgeDrawables.articleToolbarIcon. It is held in
 * ArticleToolbarComposables.toolbarLambda1.
 */
final class ToolbarIcon extends Lambda implements Function2 {
    public static final ToolbarIcon INSTANCE = new ToolbarIcon();

    ToolbarIcon() {
        super(2);
    }

    public final void content(j_2 composer, int changed) {
        // When (changed & 0xb) == 2 and composer.s() holds, composer.A() is called instead of
        // drawing.
        if ((changed & 0xb) == 2 && composer.s()) {
            composer.A();
        } else {
            if (l_2.M()) {
                // Key -1351564317 must stay equal to the key used for toolbarLambda1.
                l_2.X(-1351564317, changed, -1,
                        "com.cysanix.bridge.ui.compose.layouts.ComposableSingletons$BridgeArticleToolbarKt.lambda-1.<anonymous> (BridgeArticleToolbar.kt:54)");
            }
            // Icon tinted with the current content color
            j0_2.a(r1.c_2.d(BridgeDrawables.articleToolbarIcon, composer, 0), null, null, ((i1_2) composer.v(e0.l_2.a())).u(), composer, 56, 4);
            if (l_2.M()) {
                l_2.W();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        content((j_2) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
