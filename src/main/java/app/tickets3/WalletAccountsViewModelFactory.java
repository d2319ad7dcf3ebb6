package app.tickets3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ticketing.api.TicketsWalletRepo;

import io.reactivex.Scheduler;

public final class WalletAccountsViewModelFactory implements ViewModelProvider.Factory {

    private final TicketsWalletRepo repo;
    private final Scheduler ioScheduler;
    private final Scheduler mainScheduler;

    public WalletAccountsViewModelFactory(TicketsWalletRepo ticketsWalletRepo, Scheduler ioScheduler, Scheduler mainScheduler) {
        this.repo = ticketsWalletRepo;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }

    /**
     * Whatever class is requested, this always returns a new WalletAccountsViewModel with the
     * stored repo and schedulers; the cast is unchecked.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        return (T) new WalletAccountsViewModel(repo, ioScheduler, mainScheduler);
    }
}
