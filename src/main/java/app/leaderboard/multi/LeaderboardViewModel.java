/*
 * Loads a paged leaderboard and turns each entry into a row view state for the UI. setup stores
 * the tab type, board id, total and season, then calls loadMore. loadMore either reuses preset
 * rankings or requests the next page from LeaderboardRepository. fetchSummaries then asks
 * PredictorRepository for per-user summaries, and addRows joins them with the ranking entries by
 * id. Results and failures arrive on uiScheduler and are published through four LiveData fields:
 * rows, userRow, error and isLoading. isLoading and canLoadMore together keep loadMore from
 * starting a new page while one is still loading.
 */
package app.leaderboard.multi;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.cysanix.fs.predictor.data.PredictorRepository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.elvinix.LeaderboardRepository;
import app.leaderboard.LeaderboardRankings;
import app.leaderboard.LeaderboardUser;
import app.ui.fragment.LeaderboardRowViewState;
import app.leaderboard2.LeaderboardFragment.TabType;

import app.predictor.model.ElraTecUser;
import app.predictor.model.ElraTecUserSummary;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import io.reactivex.Scheduler;
import io.reactivex.Single;

public final class LeaderboardViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);
    /**
     * Chooses which repository call loadMore makes and which summary field formatScore reads. It
     * is null until setup runs, and a Java switch on a null enum throws NullPointerException.
     */
    private TabType leaderboardType;
    private final LeaderboardRepository leaderboardRepository;
    private final PredictorRepository predictorRepository;
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;
    /**
     * Rankings handed in by setup. When non-null, loadMore uses them once instead of requesting
     * pages.
     */
    private LeaderboardRankings rankings;
    private String leaderboardId;
    private String leaderboardSeasonId;
    /**
     * Denominator of every score string built by formatScore.
     */
    private int totalCount;
    /**
     * Cleared when a page comes back short or when preset rankings are used. Nothing sets it back
     * to true, so once false, loadMore does nothing for the rest of this view model's life.
     */
    private boolean canLoadMore = true;
    /**
     * Receives Unit each time a rankings request or a batch summary request fails; the value
     * carries no detail.
     */
    private final MutableLiveData error = new MutableLiveData();
    private final MutableLiveData rows = new MutableLiveData();
    /**
     * Row for the user returned by the rankings' getUser(), kept apart from the page rows.
     */
    private final MutableLiveData userRow = new MutableLiveData();
    /**
     * Null before the first load; loadMore treats null the same as false.
     */
    private final MutableLiveData isLoading = new MutableLiveData();

    public LeaderboardViewModel(LeaderboardRepository leaderboardRepository, PredictorRepository predictorRepository, Scheduler ioScheduler, Scheduler uiScheduler) {
        this.leaderboardRepository = leaderboardRepository;
        this.predictorRepository = predictorRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    // Failures while loading the user's own row are ignored.
    private static final void onUserRowError(Throwable th) {
    }

    /**
     * Handles the batch path: the summaries are passed to addRows together with the rankings that
     * produced them, so ids can be matched.
     */
    private static final void onSummariesLoaded(LeaderboardViewModel leaderboardViewModel, LeaderboardRankings leaderboardRankings, List list) {
        leaderboardViewModel.addRows(list, leaderboardRankings);
    }

    /**
     * Both error and isLoading are set here, so a failed summary fetch is reported and a later
     * loadMore can retry while pages remain.
     */
    private static final void onSummariesError(LeaderboardViewModel leaderboardViewModel, Throwable th) {
        leaderboardViewModel.error.postValue(Unit.INSTANCE);
        leaderboardViewModel.isLoading.postValue(false);
    }

    /**
     * Takes rank, name and picture from the ranking entry, and score, streak and stars from the
     * summary; for example, rank 3 becomes the string "3".
     */
    private static final void onUserRowLoaded(LeaderboardViewModel leaderboardViewModel, LeaderboardUser leaderboardUser, ElraTecUser elraTecUser) {
        MutableLiveData userRow = leaderboardViewModel.userRow;
        String valueOf = String.valueOf(leaderboardUser.getRank());
        String displayName = leaderboardUser.getDisplayName();
        String profilePicture = leaderboardUser.getProfilePicture();
        userRow.postValue(new LeaderboardRowViewState(valueOf, displayName, profilePicture, leaderboardViewModel.formatScore(elraTecUser), elraTecUser.getSummary().getStreak(), elraTecUser.getSummary().getStars()));
    }

    /**
     * The single-summary path only clears the loading flag on failure and posts no error, so rows
     * stay unchanged.
     */
    private static final void onSummaryError(LeaderboardViewModel leaderboardViewModel, Throwable th) {
        leaderboardViewModel.isLoading.postValue(false);
    }

    /**
     * Wraps the one summary in a list so the batch row builder can be reused.
     */
    private static final void onSummaryLoaded(LeaderboardViewModel leaderboardViewModel, LeaderboardRankings leaderboardRankings, ElraTecUser elraTecUser) {
        leaderboardViewModel.addRows(CollectionsKt.listOf(elraTecUser), leaderboardRankings);
    }

    /**
     * The check uses the leaderboard's getSize, not the size of its users list.
     */
    private static final void onRankingsLoaded(LeaderboardViewModel leaderboardViewModel, LeaderboardRankings leaderboardRankings) {
        // A short page means there is nothing more to load.
        if (leaderboardRankings.getLeaderboard().getSize() < 20) {
            leaderboardViewModel.canLoadMore = false;
        }
        // Summaries are fetched for the page whatever its size, and isLoading stays true until
        // they arrive or fail.
        leaderboardViewModel.fetchSummaries(leaderboardRankings);
    }

    private static final void onRankingsError(LeaderboardViewModel leaderboardViewModel, Throwable th) {
        leaderboardViewModel.error.postValue(Unit.INSTANCE);
        leaderboardViewModel.isLoading.postValue(false);
    }

    private final void fetchSummaries(LeaderboardRankings leaderboardRankings) {
        // Fetched only while userRow.getValue() is null, and only if the user's rank is within the
        // leaderboard count.
        if (this.userRow.getValue() == null && leaderboardRankings.getUser().getRank() <= leaderboardRankings.getLeaderboard().getSize()) {
            fetchUserRow(leaderboardRankings.getUser());
        }
        // With more than one entry, all entry ids go out in one getUsersSummary call. With one or
        // zero entries, only the summary of rankings.getUser() is fetched, and addRows keeps it
        // only if that user appears among the entries.
        if (leaderboardRankings.getLeaderboard().getUsers().size() > 1) {
            PredictorRepository predictorRepository = this.predictorRepository;
            Iterable users = leaderboardRankings.getLeaderboard().getUsers();
            // Capacity is the collection's size when it is known, else 10.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(users, 10));
            Iterator it = users.iterator();
            while (it.hasNext()) {
                arrayList.add(((LeaderboardUser) it.next()).getId());
            }
            // Work runs on ioScheduler and callbacks run on uiScheduler. When setup got no season,
            // the empty season id is passed as is.
            predictorRepository.getUsersSummary(arrayList, this.leaderboardSeasonId).subscribeOn(this.ioScheduler).observeOn(this.uiScheduler).subscribe(value -> onSummariesLoaded(this, leaderboardRankings, (List) value), throwable -> onSummariesError(this, (Throwable) throwable));
            return;
        }
        PredictorRepository predictorRepository2 = this.predictorRepository;
        String id = leaderboardRankings.getUser().getId();
        predictorRepository2.getUserSummary(id, this.leaderboardSeasonId).subscribeOn(this.ioScheduler).observeOn(this.uiScheduler).subscribe(value -> onSummaryLoaded(this, leaderboardRankings, (ElraTecUser) value), throwable -> onSummaryError(this, (Throwable) throwable));
    }

    /**
     * Must run before loadMore does any real work, since leaderboardType and the ids are read
     * there. A null seasonId is stored as an empty string.
     */
    public final void setup(LeaderboardRankings leaderboardRankings, TabType type, String id, int total, String seasonId) {
        this.leaderboardType = type;
        this.leaderboardId = id;
        this.totalCount = total;
        if (seasonId == null) {
            seasonId = "";
        }
        this.leaderboardSeasonId = seasonId;
        this.rankings = leaderboardRankings;
        // Starts the first load at once. With non-null rankings this is the only fetch, because
        // loadMore then clears canLoadMore.
        loadMore();
    }

    /**
     * Failures here go to onUserRowError, so the main list and isLoading are not affected.
     */
    private final void fetchUserRow(LeaderboardUser leaderboardUser) {
        PredictorRepository predictorRepository = this.predictorRepository;
        String id = leaderboardUser.getId();
        predictorRepository.getUserSummary(id, this.leaderboardSeasonId).subscribeOn(this.ioScheduler).observeOn(this.uiScheduler).subscribe(value -> onUserRowLoaded(this, leaderboardUser, (ElraTecUser) value), throwable -> onUserRowError((Throwable) throwable));
    }

    /**
     * Builds a "correct/total" string; for example, 7 correct with totalCount 20 gives "7/20".
     */
    private final String formatScore(ElraTecUser elraTecUser) {
        int i;
        switch (this.leaderboardType) {
            case SEASON:
                i = elraTecUser.getSummary().getCorrect();
                break;
            // MONTH looks up the month summary with leaderboardId parsed as an int, so a
            // non-numeric id throws NumberFormatException. A missing map or entry gives 0.
            case MONTH: {
                i = 0;
                Map<Integer, ElraTecUserSummary> months = elraTecUser.getSummary().getMonths();
                if (months != null) {
                    ElraTecUserSummary elraTecUserSummary = months.get(Integer.parseInt(this.leaderboardId));
                    if (elraTecUserSummary != null) {
                        i = elraTecUserSummary.getCorrect();
                    }
                }
                break;
            }
            // ROUND uses leaderboardId as the map key directly; a missing map or entry gives 0.
            case ROUND: {
                i = 0;
                Map<String, ElraTecUserSummary> rounds = elraTecUser.getSummary().getRounds();
                if (rounds != null) {
                    ElraTecUserSummary elraTecUserSummary2 = rounds.get(this.leaderboardId);
                    if (elraTecUserSummary2 != null) {
                        i = elraTecUserSummary2.getCorrect();
                    }
                }
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(i);
        sb.append('/');
        sb.append(this.totalCount);
        return sb.toString();
    }

    /**
     * Starts the next page only when no load is running and more pages may exist. setValue marks
     * loading at once, which blocks a second call straight away, and as a LiveData setter it must
     * run on the main thread.
     */
    public final void loadMore() {
        if ((this.isLoading.getValue() == null || Intrinsics.areEqual(this.isLoading.getValue(), Boolean.FALSE)) && this.canLoadMore) {
            List list = (List) this.rows.getValue();
            int size = list != null ? list.size() : 0;
            // Rankings are requested in pages of 20 rows.
            int i = size + 20;
            this.isLoading.setValue(true);
            LeaderboardRankings leaderboardRankings = this.rankings;
            if (leaderboardRankings != null) {
                // Preset rankings are treated as the whole board: paging stops and only their
                // summaries are fetched.
                this.canLoadMore = false;
                fetchSummaries(leaderboardRankings);
                return;
            }
            // With 40 rows already shown, the request passes 40 and 60 to the repository.
            Single call;
            switch (this.leaderboardType) {
                case SEASON: {
                    LeaderboardRepository leaderboardRepository = this.leaderboardRepository;
                    call = leaderboardRepository.getSeasonRankings(this.leaderboardSeasonId, size, i);
                    break;
                }
                case MONTH: {
                    LeaderboardRepository leaderboardRepository2 = this.leaderboardRepository;
                    call = leaderboardRepository2.getMonthlyRankings(this.leaderboardSeasonId, this.leaderboardId, size, i);
                    break;
                }
                case ROUND: {
                    LeaderboardRepository leaderboardRepository3 = this.leaderboardRepository;
                    call = leaderboardRepository3.getRoundRankings(this.leaderboardSeasonId, this.leaderboardId, size, i);
                    break;
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Success goes to onRankingsLoaded, which goes on to fetch summaries. Failure posts
            // error and clears isLoading.
            call.subscribeOn(this.ioScheduler).observeOn(this.uiScheduler).subscribe(value -> onRankingsLoaded(this, (LeaderboardRankings) value), throwable -> onRankingsError(this, (Throwable) throwable));
        }
    }

    /**
     * Turns summaries into rows by finding the ranking entry with the same id. A summary with no
     * matching entry is dropped, and each summary is matched by a linear scan of the entries.
     */
    private final void addRows(List<ElraTecUser> list, LeaderboardRankings leaderboardRankings) {
        ArrayList arrayList = new ArrayList();
        for (ElraTecUser elraTecUser : list) {
            LeaderboardUser leaderboardUser = null;
            Iterator it = leaderboardRankings.getLeaderboard().getUsers().iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (Intrinsics.areEqual(elraTecUser.getId(), ((LeaderboardUser) next).getId())) {
                    leaderboardUser = (LeaderboardUser) next;
                    break;
                }
            }
            if (leaderboardUser != null) {
                arrayList.add(new LeaderboardRowViewState(String.valueOf(leaderboardUser.getRank()), leaderboardUser.getDisplayName(), leaderboardUser.getProfilePicture(), formatScore(elraTecUser), elraTecUser.getSummary().getStreak(), elraTecUser.getSummary().getStars()));
            }
        }
        // Loading is cleared even when no rows matched, so loadMore can run again.
        this.isLoading.postValue(false);
        List<LeaderboardRowViewState> list2 = (List) this.rows.getValue();
        // The current list is copied into a new mutable list, so the list already held by
        // observers is not changed in place.
        if (list2 == null || (list2 = CollectionsKt.toMutableList(list2)) == null) {
            list2 = new ArrayList<>();
        }
        MutableLiveData rows = this.rows;
        list2.addAll(arrayList);
        // postValue delivers on the main thread later, so rows.getValue() can still return the old
        // list right after this call.
        rows.postValue(list2);
    }

    public final MutableLiveData getError() {
        return this.error;
    }

    public final MutableLiveData getUserRow() {
        return this.userRow;
    }

    public final MutableLiveData getRows() {
        return this.rows;
    }

    public final MutableLiveData getIsLoading() {
        return this.isLoading;
    }

    /**
     * Holds no members; its extra constructor takes a marker argument and only delegates.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
