package league.create;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.m0_2;

import app.predictor.LeagueRepository;

import kotlin.jvm.internal.Intrinsics;

import ur.Scheduler;

/**
 * Supplies LeaguesViewModel's three dependencies to the view model machinery.
 */
public final class LeaguesViewModelFactory implements m0_2.b_2 {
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
   public j0_2 a(Class modelClass) {
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      // modelClass is ignored. Each call builds a new LeaguesViewModel from the stored repository
      // and schedulers.
      return (j0_2)(new LeaguesViewModel(this.leaguesRepository, this.ioScheduler, this.uiScheduler));
   }
}
