package app.tickets3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ticketing.api.TicketsWalletRepo;

import ur.o_2;

public final class LinkedAccountViewModelFactory implements ViewModelProvider.Factory {

    private final TicketsWalletRepo repo;
    private final o_2 ioScheduler;
    private final o_2 mainScheduler;

    public LinkedAccountViewModelFactory(TicketsWalletRepo ticketsWalletRepo, o_2 ioScheduler, o_2 mainScheduler) {
        this.repo = ticketsWalletRepo;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }

    /**
     * Whatever class is requested, this always returns a new TicketRedeemViewModel with the stored
     * repo and schedulers; the cast is unchecked.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        return (T) new TicketRedeemViewModel(repo, ioScheduler, mainScheduler);
    }
}
