/*
 * Builds LeaderboardViewModel on a LeaderboardRepository and a PredictorRepository that share one
 * answering backend, with the predictor metadata answered up front. A month page is answered with
 * a ranked user list, the current user and their summaries. The test checks the paging query, the
 * request path, the batched summary ids, and rows whose points read month correct over the given
 * total. A round page with no reply set up must finish loading with an error, and loadMore then
 * sends the request again.
 */
package app.leaderboard.multi;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.cysanix.fs.predictor.data.PredictorRepository;
import com.cysanix.fs.predictor.data.PredictorRepositoryTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.elvinix.ElraTecApp;
import app.elvinix.LeaderboardRepository;
import app.leaderboard.api.LeaderboardService;
import app.leaderboard2.LeaderboardFragment;
import app.service.PredictorService;
import app.ui.fragment.LeaderboardRowViewState;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import testsupport.AnsweringBackend;
import testsupport.SignedOut;

import static org.junit.Assert.assertEquals;

/** A leaderboard page: LeaderboardViewModel over LeaderboardRepository, LeaderboardService and the predictor's summaries. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardViewModelTest {
    private static String user(String id, int rank) {
        return "{\"id\":\"" + id + "\",\"firstName\":\"F" + id + "\",\"lastName\":\"L\",\"screenName\":\"s" + id
                + "\",\"profilePicture\":null,\"rank\":" + rank + ",\"userType\":\"fan\"}";
    }

    /**
     * Season totals plus a month 9 entry whose correct count is monthCorrect, the value the month
     * rows show.
     */
    private static String summary(String id, int monthCorrect) {
        return "{\"id\":\"" + id + "\",\"summary\":{\"correct\":30,\"incorrect\":1,\"pending\":0,\"streak\":4,\"stars\":2,"
                + "\"months\":{\"9\":{\"correct\":" + monthCorrect + ",\"incorrect\":0,\"pending\":0,\"streak\":0,\"stars\":0}}}}";
    }

    private AnsweringBackend backend;
    private LeaderboardViewModel viewModel;

    @Before
    public void setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        ElraTecApp.INSTANCE.init(app);
        backend = new AnsweringBackend().answer("/metadata", 200, PredictorRepositoryTest.METADATA);
        PredictorRepository predictor = new PredictorRepository(SignedOut.authRepository(),
                backend.service(PredictorService.class, "https://predictor.service.example/"),
                Schedulers.trampoline(), Schedulers.trampoline());
        LeaderboardRepository leaderboards = new LeaderboardRepository(
                backend.service(LeaderboardService.class, "https://leaderboard.service.example/"), predictor,
                SignedOut.authRepository(), Schedulers.trampoline(), Schedulers.trampoline());
        viewModel = new LeaderboardViewModel(leaderboards, predictor, Schedulers.trampoline(), Schedulers.trampoline());
    }

    @Test
    public void aMonthPageShowsEachRankedUserWithTheirMonthScore() {
        // The current user u2 at rank 2, and a page listing u1 at rank 1 and u2 at rank 2.
        backend.answer("/month/9", 200, "{\"status\":\"success\",\"data\":{\"user\":" + user("u2", 2)
                + ",\"leaderboard\":{\"size\":25,\"users\":[" + user("u1", 1) + "," + user("u2", 2) + "]}}}");
        backend.answer("/users/summary", 200, "{\"status\":\"success\",\"data\":[" + summary("u1", 7) + "," + summary("u2", 5) + "]}");
        backend.answer("/users/u2/summary", 200, "{\"status\":\"success\",\"data\":" + summary("u2", 5) + "}");

        // The month tab for month 9 with a total of 12, so points read as correct/12.
        viewModel.setup(null, LeaderboardFragment.TabType.MONTH, "9", 12, "2024");
        ShadowLooper.idleMainLooper();

        assertEquals("start=0&end=20", backend.last("/month/9").url().query());
        assertEquals("/v1/clients/premiership/leaderboards/season/2024/competition/c3/month/9",
                backend.last("/month/9").url().encodedPath());
        // Summaries are fetched in one call, with the page's ids joined by commas in rank order.
        assertEquals("u1,u2", backend.last("/users/summary").url().queryParameter("ids"));
        List<LeaderboardRowViewState> rows = (List<LeaderboardRowViewState>) viewModel.getRows().getValue();
        assertEquals(2, rows.size());
        // u1's month 9 entry has 7 correct, which gives 7/12, and its rank of 1 becomes position
        // "1".
        assertEquals("7/12", rows.get(0).getPoints());
        assertEquals("1", rows.get(0).getPosition());
        // The user row shows u2's month score, 5 out of 12.
        assertEquals("5/12", ((LeaderboardRowViewState) viewModel.getUserRow().getValue()).getPoints());
        assertEquals(Boolean.FALSE, viewModel.getIsLoading().getValue());
    }

    @Test
    public void aFailedPageReportsAnErrorAndAllowsARetry() {
        // Nothing is answered for round 3, and the load ends in the error state.
        viewModel.setup(null, LeaderboardFragment.TabType.ROUND, "3", 10, "2024");
        ShadowLooper.idleMainLooper();

        assertEquals(Unit.INSTANCE, viewModel.getError().getValue());
        assertEquals(Boolean.FALSE, viewModel.getIsLoading().getValue());
        viewModel.loadMore();
        // One request comes from setup and one from loadMore, both to the round 3 path.
        assertEquals(2, backend.requests.stream().filter(r -> r.url().encodedPath().contains("/round/3")).count());
    }
}
