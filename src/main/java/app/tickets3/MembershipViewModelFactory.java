/*
 * Lets the lifecycle library build a TicketsWalletViewModel2 from a wallet repository, a
 * ClientFactory and an I/O and a main scheduler, all fixed at construction. The view model needs
 * the ClientFactory as well as the repository.
 */
package app.tickets3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.remote.ClientFactory;

import ticketing.api.TicketsWalletRepo;

import io.reactivex.Scheduler;

public final class MembershipViewModelFactory implements ViewModelProvider.Factory {

    private final TicketsWalletRepo repo;
    private final ClientFactory membershipDataSource;
    private final Scheduler ioScheduler;
    private final Scheduler mainScheduler;

    public MembershipViewModelFactory(TicketsWalletRepo ticketsWalletRepo, ClientFactory membershipDataSource,
                                      Scheduler ioScheduler, Scheduler mainScheduler) {
        this.repo = ticketsWalletRepo;
        this.membershipDataSource = membershipDataSource;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // The requested class is ignored and the cast is unchecked, so every call returns a fresh
        // TicketsWalletViewModel2 built from the same four dependencies.
        return (T) new TicketsWalletViewModel2(repo, membershipDataSource, ioScheduler, mainScheduler);
    }
}
