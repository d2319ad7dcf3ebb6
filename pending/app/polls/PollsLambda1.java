package app.polls;

import com.cysanix.rugby.premiership.features.polls.PollsFragmentKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import i0.j_2;
import i0.l_2;

import x.u0_2;

import y.g_2;

final class PollsLambda1 extends Lambda implements Function3 {
    public static final PollsLambda1 INSTANCE = new PollsLambda1();

    PollsLambda1() {
        // Arity 3: the item scope, the composer and the change flags.
        super(3);
    }

    @Override
    public Object L(Object itemScope, Object composer, Object changed) {
        invoke((g_2) itemScope, (j_2) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(g_2 itemScope, j_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // The change flags are masked with 81. Only the result 16, together with composer.s(),
        // skips the body through composer.A().
        if ((changed & 81) == 16 && composer.s()) {
            composer.A();
            return;
        }
        // The trace start and end calls sit under the same l_2.M() check, so they stay paired.
        if (l_2.M()) {
            l_2.X(733540852, changed, -1, "com.cysanix.rugby.premiership.features.polls.ComposableSingletons$PollsFragmentKt.lambda-1.<anonymous> (PollsFragment.kt:78)");
        }
        PollsFragmentKt.PollsErrorView(x.k0_2.i(u0_2.k(t0.g_2.w, 0.0f, 1, null), h2.g_2.l(8)), composer, 6, 0);
        if (l_2.M()) {
            l_2.W();
        }
    }
}
