/*
 * View model for creating a league by name. validateLeagueName posts whether the name is
 * non-empty. fetchLeagues calls the repository's createLeague off the UI thread and sends the
 * resulting League, or an error, to separate LiveData streams. ClientSignal errors go to
 * networkError and all other errors go to unknownError, each carrying only Unit.
 */
package league.create;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.failure.ClientSignal;
import league.League;
import app.predictor.LeagueRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import io.reactivex.Scheduler;

public final class LeaguesViewModel extends ViewModel {
   private final LeagueRepository leaguesRepository;
   private final MutableLiveData leagueNameValid;
   private final MutableLiveData leagues;
   private final Scheduler ioScheduler;
   private final MutableLiveData networkError;
   private final MutableLiveData unknownError;
   private final Scheduler uiScheduler;

   public LeaguesViewModel(LeagueRepository leaguesRepository, Scheduler ioScheduler, Scheduler uiScheduler) {
      super();
      Intrinsics.checkNotNullParameter(leaguesRepository, "leaguesRepository");
      Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
      Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
      this.leaguesRepository = leaguesRepository;
      this.ioScheduler = ioScheduler;
      this.uiScheduler = uiScheduler;
      this.leagueNameValid = new MutableLiveData();
      this.leagues = new MutableLiveData();
      this.networkError = new MutableLiveData();
      this.unknownError = new MutableLiveData();
   }

   /**
    * Static, with the view model passed in, and called from the subscribe lambdas. postValue also
    * works when the uiScheduler delivers off the main thread.
    */
   private static final void onLeaguesError(LeaguesViewModel viewModel, Throwable error) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      if (error instanceof ClientSignal) {
         viewModel.networkError.postValue(Unit.INSTANCE);
      } else {
         viewModel.unknownError.postValue(Unit.INSTANCE);
      }

   }

   /**
    * Posts the single League that createLeague emitted.
    */
   private static final void onLeaguesLoaded(LeaguesViewModel viewModel, League league) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      viewModel.leagues.postValue(league);
   }

   public final void fetchLeagues(String leagueName) {
      Intrinsics.checkNotNullParameter(leagueName, "leagueName");
      // subscribeOn runs the repository work on ioScheduler, and observeOn moves both callbacks
      // onto uiScheduler.
      this.leaguesRepository.createLeague(leagueName).subscribeOn(this.ioScheduler).observeOn(this.uiScheduler).subscribe((league) -> {
         onLeaguesLoaded(LeaguesViewModel.this, (League) league);
      }, (error) -> {
         onLeaguesError(LeaguesViewModel.this, (Throwable) error);
      });
   }

   public final MutableLiveData<Boolean> getLeagueNameValid() {
      return this.leagueNameValid;
   }

   public final MutableLiveData<League> getLeagues() {
      return this.leagues;
   }

   public final MutableLiveData<Unit> getNetworkError() {
      return this.networkError;
   }

   public final MutableLiveData<Unit> getUnknownError() {
      return this.unknownError;
   }

   public final void validateLeagueName(String leagueName) {
      Intrinsics.checkNotNullParameter(leagueName, "leagueName");
      // Only emptiness is checked. A name of two spaces has length 2 and posts true.
      this.leagueNameValid.postValue(leagueName.length() > 0);
   }
}
