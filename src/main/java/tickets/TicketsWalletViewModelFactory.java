/*
 * Creates TicketsWalletViewModel instances from the repository and the two schedulers given at
 * construction. The schedulers are passed on in the order io, then main, which matches the view
 * model's constructor. Swapping them would run the repo calls on the main scheduler.
 */
package tickets;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ticketing.api.TicketsWalletRepo;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;

public final class TicketsWalletViewModelFactory implements ViewModelProvider.Factory {
    private final Scheduler ioScheduler;
    private final Scheduler mainScheduler;
    private final TicketsWalletRepo ticketsWalletRepo;

    public TicketsWalletViewModelFactory(TicketsWalletRepo ticketsWalletRepo, Scheduler ioScheduler, Scheduler mainScheduler) {
        Intrinsics.checkNotNullParameter(ticketsWalletRepo, "ticketsWalletRepo");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        this.ticketsWalletRepo = ticketsWalletRepo;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }

    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is only null-checked, so a new TicketsWalletViewModel comes back for whatever
        // class is requested; reusing an instance for an owner is up to the ViewModelProvider that
        // calls this factory.
        return new TicketsWalletViewModel(this.ticketsWalletRepo, this.ioScheduler, this.mainScheduler);
    }
}
