/*
 * Builds a TicketsWalletViewModel from a repository and the I/O and main schedulers, which the
 * factory keeps for its whole lifetime.
 */
package app.tickets2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import ticketing.api.TicketsWalletRepo;

public final class TicketsWalletViewModelFactory implements ViewModelProvider.Factory {
   @NotNull
   private final TicketsWalletRepo repository;
   @NotNull
   private final Scheduler ioScheduler;
   @NotNull
   private final Scheduler mainScheduler;

   @Override
   @NotNull
   public ViewModel create(@NotNull Class modelClass) {
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      // modelClass is only null-checked, so every request gets a new TicketsWalletViewModel
      // whatever class was asked for. This factory must therefore only serve that view model.
      return (ViewModel)(new TicketsWalletViewModel(this.repository, this.ioScheduler, this.mainScheduler));
   }

   public TicketsWalletViewModelFactory(@NotNull TicketsWalletRepo repository, @NotNull Scheduler ioScheduler, @NotNull Scheduler mainScheduler) {
      super();
      this.repository = repository;
      this.ioScheduler = ioScheduler;
      this.mainScheduler = mainScheduler;
   }
}
