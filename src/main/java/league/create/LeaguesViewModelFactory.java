/*
 * ViewModelProvider factory that builds a LeaguesViewModel from a repository and two schedulers,
 * all captured at construction and null-checked there. create ignores the requested class and
 * always returns a new LeaguesViewModel that shares those same three instances.
 */
package league.create;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.predictor.LeagueRepository;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;

public final class LeaguesViewModelFactory implements ViewModelProvider.Factory {
   private final LeagueRepository leaguesRepository;
   private final Scheduler ioScheduler;
   private final Scheduler uiScheduler;

   public LeaguesViewModelFactory(LeagueRepository leaguesRepository, Scheduler ioScheduler, Scheduler uiScheduler) {
      Intrinsics.checkNotNullParameter(leaguesRepository, "leaguesRepository");
      Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
      Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
      this.leaguesRepository = leaguesRepository;
      this.ioScheduler = ioScheduler;
      this.uiScheduler = uiScheduler;
   }

   @Override
   public ViewModel create(Class modelClass) {
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      return (ViewModel)(new LeaguesViewModel(this.leaguesRepository, this.ioScheduler, this.uiScheduler));
   }
}
