package league.create;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.w_2;

import app.failure.ClientSignal;
import app.leagues.League;
import app.predictor.LeagueRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import ur.Scheduler;

public final class LeaguesViewModel extends j0_2 {
   private final LeagueRepository leaguesRepository;
   private final w_2 leagueNameValid;
   private final w_2 leagues;
   private final Scheduler ioScheduler;
   private final w_2 networkError;
   private final w_2 unknownError;
   private final Scheduler uiScheduler;

   public LeaguesViewModel(LeagueRepository leaguesRepository, Scheduler ioScheduler, Scheduler uiScheduler) {
      super();
      Intrinsics.checkNotNullParameter(leaguesRepository, "leaguesRepository");
      Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
      Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
      this.leaguesRepository = leaguesRepository;
      this.ioScheduler = ioScheduler;
      this.uiScheduler = uiScheduler;
      this.leagueNameValid = new w_2();
      this.leagues = new w_2();
      this.networkError = new w_2();
      this.unknownError = new w_2();
   }

   private static final void onLeaguesError(LeaguesViewModel viewModel, Throwable error) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      // ClientSignal failures go to networkError. Any other Throwable goes to unknownError, so
      // every failure reaches exactly one of the two.
      if (error instanceof ClientSignal) {
         viewModel.networkError.n(Unit.INSTANCE);
      } else {
         viewModel.unknownError.n(Unit.INSTANCE);
      }

   }

   private static final void onLeaguesLoaded(LeaguesViewModel viewModel, League league) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      viewModel.leagues.n(league);
   }

   /**
    * Despite the name, this calls createLeague with the given name. The League it returns goes to
    * leagues.
    */
   public final void fetchLeagues(String leagueName) {
      Intrinsics.checkNotNullParameter(leagueName, "leagueName");
      this.leaguesRepository.createLeague(leagueName).t(this.ioScheduler).o(this.uiScheduler).r((league) -> {
         onLeaguesLoaded(LeaguesViewModel.this, (League) league);
      }, (error) -> {
         onLeaguesError(LeaguesViewModel.this, (Throwable) error);
      });
   }

   public final w_2 getLeagueNameValid() {
      return this.leagueNameValid;
   }

   public final w_2 getLeagues() {
      return this.leagues;
   }

   public final w_2 getNetworkError() {
      return this.networkError;
   }

   public final w_2 getUnknownError() {
      return this.unknownError;
   }

   public final void validateLeagueName(String leagueName) {
      Intrinsics.checkNotNullParameter(leagueName, "leagueName");
      // Unlike the login validators, true here means valid. Any non-empty name passes, including
      // one made only of spaces.
      this.leagueNameValid.n(leagueName.length() > 0);
   }
}
