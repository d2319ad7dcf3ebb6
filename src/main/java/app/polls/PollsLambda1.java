/*
 * Composable content for one lazy-list item that draws PollsErrorView filling the item, unless
 * Compose lets it skip. The generic invoke unboxes its arguments and calls the typed invoke, which
 * checks the skip condition, optionally brackets the work with trace events, and emits the view.
 */
package app.polls;

import com.cysanix.rugby.premiership.features.polls.PollsFragmentKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.lazy.LazyItemScope;

final class PollsLambda1 extends Lambda implements Function3 {
    public static final PollsLambda1 INSTANCE = new PollsLambda1();

    PollsLambda1() {
        // Arity 3: item scope, composer and change flags.
        super(3);
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        // The change flags arrive boxed as a Number and are unboxed with intValue(); Unit is
        // returned to satisfy Function3.
        invoke((LazyItemScope) itemScope, (Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope itemScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // The change flags are masked with 81. Only the result 16, together with composer.getSkipping(),
        // skips the body through composer.skipToGroupEnd().
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The trace start and end calls sit under the same ComposerKt.isTraceInProgress() check, so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            // The trace key matches the group key used in PollsComposableSingletons.
            ComposerKt.traceEventStart(733540852, changed, -1, "com.cysanix.rugby.premiership.features.polls.ComposableSingletons$PollsFragmentKt.lambda-1.<anonymous> (PollsFragment.kt:78)");
        }
        // The modifier is fillMaxSize with fraction 1.0, then PaddingKt.i with 8.dp; 6 and 0 are
        // passed through unchanged as the trailing ints.
        PollsFragmentKt.PollsErrorView(androidx.compose.foundation.layout.PaddingKt.i(SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), androidx.compose.ui.unit.DpKt.getDp(8)), composer, 6, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
