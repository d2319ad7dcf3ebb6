/*
 * A singleton two-argument composable lambda that draws the article toolbar action icon from the
 * BridgeDrawables.articleToolbarActionIcon resource. ArticleToolbarComposables wraps INSTANCE as
 * toolbarLambda2 under key -718324738, the same key content passes to traceEventStart. invoke
 * unpacks the composer and the changed flags, calls content and returns Unit.
 */
package app.bridge.ui;

import app.bridge.BridgeDrawables;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.IconKt;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import androidx.compose.ui.graphics.Color;

final class ToolbarActionIcon extends Lambda implements Function2 {
    public static final ToolbarActionIcon INSTANCE = new ToolbarActionIcon();

    ToolbarActionIcon() {
        // Arity 2 matches the composer and changed-flags pair that invoke unpacks.
        super(2);
    }

    public final void content(Composer composer, int changed) {
        // When (changed & 0xb) == 2 and composer.getSkipping() holds, composer.skipToGroupEnd() is called instead of
        // drawing.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-718324738, changed, -1,
                        "com.cysanix.bridge.ui.compose.layouts.ComposableSingletons$BridgeArticleToolbarKt.lambda-2.<anonymous> (BridgeArticleToolbar.kt:73)");
            }
            // Icon tinted with the current content color
            IconKt.a(androidx.compose.ui.res.PainterResources_androidKt.painterResource(BridgeDrawables.articleToolbarActionIcon, composer, 0), null, null, ((Color) composer.consume(androidx.compose.material.ContentColorKt.getLocalContentColor())).u(), composer, 56, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // A first argument that is not a Composer, or a second that is not a Number, fails with
        // ClassCastException before anything is drawn.
        content((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
