/*
 * ViewModelProvider factory that holds a tickets repository, a CompetitionService, an IO scheduler
 * and a main scheduler, all of which must be non-null at construction. It passes these same four
 * objects into every TicketWalletViewModel it creates, so each model built by this factory shares
 * them.
 */
package ticket.wallet;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ticketing.api.TicketsWalletRepo;

import kotlin.jvm.internal.Intrinsics;

import app.remote.CompetitionService;

import io.reactivex.Scheduler;

public final class TicketsWalletViewModelFactory implements ViewModelProvider.Factory {
   private final TicketsWalletRepo ticketsWalletRepo;
   private final CompetitionService nfcDataSource;
   private final Scheduler ioScheduler;
   private final Scheduler mainScheduler;

   public TicketsWalletViewModelFactory(TicketsWalletRepo ticketsWalletRepo, CompetitionService nfcDataSource, Scheduler ioScheduler, Scheduler mainScheduler) {
      Intrinsics.checkNotNullParameter(ticketsWalletRepo, "ticketsWalletRepo");
      Intrinsics.checkNotNullParameter(nfcDataSource, "nfcDataSource");
      Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
      Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
      this.ticketsWalletRepo = ticketsWalletRepo;
      this.nfcDataSource = nfcDataSource;
      this.ioScheduler = ioScheduler;
      this.mainScheduler = mainScheduler;
   }

   @Override
   public ViewModel create(Class modelClass) {
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      return new TicketWalletViewModel(this.ticketsWalletRepo, this.nfcDataSource, this.ioScheduler, this.mainScheduler);
   }
}
