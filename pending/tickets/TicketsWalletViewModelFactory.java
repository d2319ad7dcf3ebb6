package tickets;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.m0_2;

import ticketing.api.TicketsWalletRepo;

import kotlin.jvm.internal.Intrinsics;

import ur.o_2;

public final class TicketsWalletViewModelFactory implements m0_2.b_2 {
    private final o_2 ioScheduler;
    private final o_2 mainScheduler;
    private final TicketsWalletRepo ticketsWalletRepo;

    public TicketsWalletViewModelFactory(TicketsWalletRepo ticketsWalletRepo, o_2 ioScheduler, o_2 mainScheduler) {
        Intrinsics.checkNotNullParameter(ticketsWalletRepo, "ticketsWalletRepo");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        this.ticketsWalletRepo = ticketsWalletRepo;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }

    @Override
    public j0_2 a(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return new TicketsWalletViewModel(this.ticketsWalletRepo, this.ioScheduler, this.mainScheduler);
    }
}
