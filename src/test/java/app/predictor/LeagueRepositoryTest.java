/*
 * Builds a LeagueRepository over a LeaguesService and a PredictorRepository, both served by one
 * AnsweringBackend with canned JSON, and checks the requests it makes and how it reads the
 * answers. Tests either block on the repository's Rx results or drive the create and join view
 * models, then idle the main looper before reading their LiveData. Trampoline schedulers on every
 * repository and view model keep the work on the test thread.
 */
package app.predictor;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.cysanix.fs.leagues.data.network.LeaguesService;
import com.cysanix.fs.predictor.data.PredictorRepository;
import com.cysanix.fs.predictor.data.PredictorRepositoryTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.config.AppConfig;
import app.service.PredictorService;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import league.League;
import testsupport.AnsweringBackend;
import testsupport.SignedOut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Mini leagues: LeagueRepository against LeaguesService, as the create, join and list view models use it. */
@RunWith(RobolectricTestRunner.class)
public class LeagueRepositoryTest {
    /**
     * One league, id L1 and pin P1, whose leaderboard reports size 3 with an empty users list; it
     * answers the list, join and rename calls.
     */
    private static final String LEAGUE = "{\"id\":\"L1\",\"name\":\"Office\",\"pin\":\"P1\",\"teamId\":\"u1\","
            + "\"rankings\":{\"user\":{\"id\":\"u1\",\"firstName\":\"A\",\"lastName\":\"B\",\"screenName\":\"ab\","
            + "\"profilePicture\":null,\"rank\":2,\"userType\":\"fan\"},\"leaderboard\":{\"size\":3,\"users\":[]}}}";

    private AnsweringBackend backend;
    private LeagueRepository repository;

    @Before
    public void setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        AppConfig.INSTANCE.init(app);
        // The predictor repository is handed to LeagueRepository and gets the shared metadata
        // fixture as its answer.
        backend = new AnsweringBackend().answer("/metadata", 200, PredictorRepositoryTest.METADATA);
        PredictorRepository predictor = new PredictorRepository(SignedOut.authRepository(),
                backend.service(PredictorService.class, "https://predictor.service.example/"),
                Schedulers.trampoline(), Schedulers.trampoline());
        repository = new LeagueRepository(backend.service(LeaguesService.class, "https://leagues.service.example/"),
                SignedOut.authRepository(), predictor, Schedulers.trampoline(), Schedulers.trampoline());
    }

    @Test
    public void listingAsksForTheClientCompetitionAndSeason() {
        backend.answer("/leagues/competition/", 200, "{\"status\":\"success\",\"data\":[" + LEAGUE + "]}");

        List<League> leagues = (List<League>) repository.getLeagues().blockingGet();

        // The test passes none of the client, competition or season, so the repository fills these
        // path segments itself.
        assertEquals("/v1/clients/premiership/leagues/competition/c3/season/2024",
                backend.last("/leagues/competition/").url().encodedPath());
        assertEquals("Office", leagues.get(0).getName());
        // The size is read from the answer's field, not counted from the empty users list.
        assertEquals(3, leagues.get(0).getRankings().getLeaderboard().getSize());
    }

    @Test
    public void creatingATakenNameSignalsTheClientError() {
        backend.answer("/leagues/create", 409, "already exists: Office");
        league.create.LeaguesViewModel viewModel =
                new league.create.LeaguesViewModel(repository, Schedulers.trampoline(), Schedulers.trampoline());

        // On the create view model, fetchLeagues sends the create request for the given name.
        viewModel.fetchLeagues("Office");
        ShadowLooper.idleMainLooper();

        assertEquals("{\"name\":\"Office\"}", backend.bodies.get(backend.bodies.size() - 1));
        assertEquals("premiership", backend.last("/leagues/create").url().queryParameter("clientId"));
        // A 409 is reported on the network-error LiveData and not as an unknown error.
        assertEquals(Unit.INSTANCE, viewModel.getNetworkError().getValue());
        assertNull(viewModel.getUnknownError().getValue());
    }

    @Test
    public void otherCreateFailuresAreUnknownErrors() {
        backend.answer("/leagues/create", 500, "boom");
        league.create.LeaguesViewModel viewModel =
                new league.create.LeaguesViewModel(repository, Schedulers.trampoline(), Schedulers.trampoline());

        viewModel.fetchLeagues("Office");
        ShadowLooper.idleMainLooper();

        // A 500 lands on the unknown-error LiveData instead.
        assertEquals(Unit.INSTANCE, viewModel.getUnknownError().getValue());
    }

    @Test
    public void joiningAnUnknownPinIsANetworkErrorAndAKnownOneSucceeds() {
        league.join.LeaguesViewModel viewModel =
                new league.join.LeaguesViewModel(repository, Schedulers.trampoline(), Schedulers.trampoline());

        // No join answer is registered yet, so this pin gets no success reply and the view model
        // posts a network error.
        viewModel.signIn("NOPE");
        ShadowLooper.idleMainLooper();
        assertEquals(Unit.INSTANCE, viewModel.getNetworkError().getValue());

        backend.answer("/leagues/join", 200, "{\"status\":\"success\",\"data\":" + LEAGUE + "}");
        viewModel.signIn("P1");
        ShadowLooper.idleMainLooper();
        // Joining sends only the pin in the body.
        assertEquals("{\"pin\":\"P1\"}", backend.bodies.get(backend.bodies.size() - 1));
        assertEquals(Unit.INSTANCE, viewModel.getSignInSucceeded().getValue());
    }

    @Test
    public void renamingPutsTheNewNameOnTheLeague() {
        // replace changes only the name, since no other field of the fixture holds Office.
        backend.answer("/leagues/L1", 200, "{\"status\":\"success\",\"data\":" + LEAGUE.replace("Office", "Pub") + "}");

        // updateLeague takes the new name first and the league id second.
        League renamed = (League) repository.updateLeague("Pub", "L1").blockingGet();

        assertEquals("PUT", backend.last("/leagues/L1").method());
        assertEquals("Pub", renamed.getName());
        assertTrue(renamed.getRankings() != null);
    }
}
