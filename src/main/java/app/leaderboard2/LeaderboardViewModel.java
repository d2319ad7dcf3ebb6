/*
 * Loads predictor metadata and turns it into tab contents for a leaderboard screen. loadTabs
 * subscribes to PredictorRepository.getMetadata() on the io scheduler and observes on the ui
 * scheduler. On success it posts a LeaderboardTabsViewState to viewState, and on failure it posts
 * Unit to errorEvent. Each subscription is added to one CompositeDisposable that onCleared
 * disposes, which ends any request still running when the view model goes away. selectedTab is
 * only stored and read back, and nothing here uses it to filter data.
 */
package app.leaderboard2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.leaderboard.LeaderboardRankings;

import com.cysanix.fs.predictor.data.PredictorRepository;
import com.cysanix.fs.predictor.data.network.model.CompetitionModel;
import com.cysanix.fs.predictor.data.network.model.ElratecMetaDataModel;
import com.cysanix.fs.predictor.data.network.model.SeasonModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import io.reactivex.disposables.CompositeDisposable;

public class LeaderboardViewModel extends ViewModel {
    /**
     * Owns every subscription made by loadTabs; once it is disposed in onCleared, any later add is
     * disposed at once.
     */
    private final CompositeDisposable disposables;
    /**
     * Carries Unit as an error signal, so observers learn only that loading failed, not which
     * Throwable caused it.
     */
    private final MutableLiveData errorEvent = new MutableLiveData();
    private final PredictorRepository predictorRepository;
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;
    /**
     * Starts as null and changes only through setSelectedTab.
     */
    private LeaderboardRankings selectedTab;
    private final MutableLiveData<LeaderboardTabsViewState> viewState = new MutableLiveData<>();

    public LeaderboardViewModel(PredictorRepository predictorRepository2, Scheduler ioScheduler2, Scheduler uiScheduler2) {
        Intrinsics.checkNotNullParameter(predictorRepository2, "predictorRepository");
        Intrinsics.checkNotNullParameter(ioScheduler2, "ioScheduler");
        Intrinsics.checkNotNullParameter(uiScheduler2, "uiScheduler");
        this.predictorRepository = predictorRepository2;
        this.ioScheduler = ioScheduler2;
        this.uiScheduler = uiScheduler2;
        this.disposables = new CompositeDisposable();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing here cancels pending metadata requests, so their handlers stop posting to the
        // LiveData fields after clearing.
        this.disposables.dispose();
    }

    /**
     * Each call adds a new subscription without cancelling earlier ones, so repeated calls can
     * post more than one state, in the order results arrive.
     */
    public final void loadTabs() {
        Single observeForever = this.predictorRepository.getMetadata().subscribeOn(this.ioScheduler).observeOn(this.uiScheduler);
        Intrinsics.checkNotNullExpressionValue(observeForever, "predictorRepository.getM…  .observeOn(uiScheduler)");
        final class MetadataErrorHandler extends Lambda implements Function1 {
            MetadataErrorHandler() {
                super(1);
            }

            public final void invoke(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // postValue hands the value to the main thread, so this works on whichever thread
                // the error arrives.
                LeaderboardViewModel.this.getErrorEvent().postValue(Unit.INSTANCE);
            }

            @Override
            public Object invoke(Object o1) {
                invoke((Throwable) o1);
                return Unit.INSTANCE;
            }
        }
        // Builds the tabs from the last active season and its first active competition
        final class MetadataHandler extends Lambda implements Function1 {
            MetadataHandler() {
                super(1);
            }

            public final void invoke(ElratecMetaDataModel it) {
                CompetitionModel activeCompetition;
                Object obj;
                List<SeasonModel> seasons = it.getSeasons();
                // Walks the seasons from the end, so the last active season wins: for [S1 active,
                // S2 inactive, S3 active] it picks S3, and with none active the result is null.
                ListIterator<SeasonModel> listIterator = seasons.listIterator(seasons.size());
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        obj = null;
                        break;
                    }
                    Object obj2 = listIterator.previous();
                    if (((SeasonModel) obj2).getActive()) {
                        obj = obj2;
                        break;
                    }
                }
                SeasonModel activeSeason = (SeasonModel) obj;
                List<CompetitionModel> competitions;
                // Within that season the first active competition is taken, scanning forward, so
                // [C1 inactive, C2 active, C3 active] yields C2. A missing season or a null
                // competitions list leaves no active competition.
                if (activeSeason != null && (competitions = activeSeason.getCompetitions()) != null) {
                    Iterator it2 = competitions.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it2.next();
                        if (((CompetitionModel) obj).getActive()) {
                            break;
                        }
                    }
                    activeCompetition = (CompetitionModel) obj;
                } else {
                    activeCompetition = null;
                }
                MutableLiveData viewState = LeaderboardViewModel.this.getViewState();
                List rounds = activeCompetition != null ? activeCompetition.getRounds() : null;
                // When there is no active competition, or it has null rounds or months, the state
                // carries empty lists instead of null.
                if (rounds == null) {
                    rounds = CollectionsKt.emptyList();
                }
                List months = activeCompetition != null ? activeCompetition.getMonths() : null;
                if (months == null) {
                    months = CollectionsKt.emptyList();
                }
                Iterable<SeasonModel> seasons2 = it.getSeasons();
                Collection arrayList = new ArrayList();
                for (SeasonModel seasonModel : seasons2) {
                    Iterable<CompetitionModel> seasonCompetitions = seasonModel.getCompetitions();
                    // Seasons whose competitions list is null or empty are skipped outright.
                    if (seasonCompetitions != null && (!(seasonCompetitions instanceof Collection) || !((Collection) seasonCompetitions).isEmpty())) {
                        Iterator<CompetitionModel> it3 = seasonCompetitions.iterator();
                        while (true) {
                            if (!it3.hasNext()) {
                                break;
                            } else if (Intrinsics.areEqual(it3.next().getId(), activeCompetition != null ? activeCompetition.getId() : null)) {
                                arrayList.add(seasonModel);
                                break;
                            }
                        }
                    }
                }
                viewState.postValue(new LeaderboardTabsViewState(rounds, months, (List<SeasonModel>) arrayList));
            }

            @Override
            public Object invoke(Object o1) {
                invoke((ElratecMetaDataModel) o1);
                return Unit.INSTANCE;
            }
        }
        // subscribeBy takes the error handler first and the success handler second, and addTo ties
        // the subscription to disposables.
        DisposableKt.addTo(SubscribersKt.subscribeBy(observeForever, new MetadataErrorHandler(), new MetadataHandler()), this.disposables);
    }

    public final LeaderboardRankings getSelectedTab() {
        return this.selectedTab;
    }

    public final MutableLiveData getErrorEvent() {
        return this.errorEvent;
    }

    public final MutableLiveData<LeaderboardTabsViewState> getViewState() {
        return this.viewState;
    }

    public final void setSelectedTab(LeaderboardRankings leaderboardRankings) {
        this.selectedTab = leaderboardRankings;
    }
}
