package app.polls;

import com.cysanix.rugby.premiership.features.polls.PollsFragmentKt;

import dt.q_2;

import et.t_2;
import et.u_2;

import i0.j_2;
import i0.l_2;

import x.u0_2;

import y.g_2;

final class PollsLambda1 extends u_2 implements q_2 {
    public static final PollsLambda1 INSTANCE = new PollsLambda1();

    PollsLambda1() {
        // Arity 3: the item scope, the composer and the change flags.
        super(3);
    }

    @Override
    public Object L(Object itemScope, Object composer, Object changed) {
        invoke((g_2) itemScope, (j_2) composer, ((Number) changed).intValue());
        return rs.k0_2.a;
    }

    public final void invoke(g_2 itemScope, j_2 composer, int changed) {
        t_2.g(itemScope, "$this$item");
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
