/*
 * Checks that LeaderboardViewModel builds its tab lists from predictor metadata and reports a
 * failed load as an error event. Each test builds a real PredictorRepository whose
 * PredictorService is answered by AnsweringBackend. It then calls loadTabs, idles the main looper
 * and reads the view model's LiveData. The first test serves PredictorRepositoryTest.METADATA at
 * /metadata; the second registers no answer at all.
 */
package app.leaderboard2;

import com.cysanix.fs.predictor.data.PredictorRepository;
import com.cysanix.fs.predictor.data.PredictorRepositoryTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.service.PredictorService;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import testsupport.AnsweringBackend;
import testsupport.SignedOut;

import static org.junit.Assert.assertEquals;

/** Leaderboard tabs: the rounds, months and seasons of the active competition, from the predictor's metadata. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardViewModelTest {
    /**
     * Trampoline is passed for both scheduler slots of the repository and of the view model, so
     * the whole Rx chain runs synchronously inside loadTabs.
     */
    private LeaderboardViewModel viewModel(AnsweringBackend backend) {
        PredictorRepository predictor = new PredictorRepository(SignedOut.authRepository(),
                backend.service(PredictorService.class, "https://predictor.service.example/"),
                Schedulers.trampoline(), Schedulers.trampoline());
        return new LeaderboardViewModel(predictor, Schedulers.trampoline(), Schedulers.trampoline());
    }

    @Test
    public void tabsComeFromTheLastActiveSeasonsActiveCompetition() {
        LeaderboardViewModel viewModel = viewModel(new AnsweringBackend().answer("/metadata", 200, PredictorRepositoryTest.METADATA));

        viewModel.loadTabs();
        // Values posted to LiveData only land once the main looper is idled, so reading before
        // this would see nothing.
        ShadowLooper.idleMainLooper();

        LeaderboardTabsViewState state = viewModel.getViewState().getValue();
        assertEquals("1", state.getRounds().get(0).getId());
        // The first round carries a size as well as an id, taken from the same metadata.
        assertEquals(4, state.getRounds().get(0).getSize());
        assertEquals("9", state.getMonths().get(0).getId());
        // Only seasons that list competition c3 are offered.
        assertEquals(1, state.getSeasons().size());
        assertEquals("2024", state.getSeasons().get(0).getId());
    }

    @Test
    public void aFailedMetadataLoadIsAnErrorEvent() {
        // No answer is registered, so the metadata request is expected to fail and the view model
        // to post Unit as its error event.
        LeaderboardViewModel viewModel = viewModel(new AnsweringBackend());

        viewModel.loadTabs();
        ShadowLooper.idleMainLooper();

        assertEquals(Unit.INSTANCE, viewModel.getErrorEvent().getValue());
    }
}
