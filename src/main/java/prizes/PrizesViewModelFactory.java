/*
 * Builds PrizesViewModel instances for ViewModelProvider, passing on the prize source and both
 * schedulers it was given at construction.
 */
package prizes;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import prizes.PrizeSource;

import io.reactivex.Scheduler;

public final class PrizesViewModelFactory implements ViewModelProvider.Factory {
   private final PrizeSource prizesRepository;
   private final Scheduler uiScheduler;
   private final Scheduler ioScheduler;

   public PrizesViewModelFactory(PrizeSource prizesRepository, Scheduler uiScheduler, Scheduler ioScheduler) {
      Intrinsics.checkNotNullParameter(prizesRepository, "prizesRepository");
      Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
      Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
      this.prizesRepository = prizesRepository;
      this.uiScheduler = uiScheduler;
      this.ioScheduler = ioScheduler;
   }

   @Override
   public ViewModel create(Class modelClass) {
      // Returns a PrizesViewModel whatever class is requested; modelClass is only checked for
      // null.
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      return (ViewModel)(new PrizesViewModel(this.prizesRepository, this.uiScheduler, this.ioScheduler));
   }
}
