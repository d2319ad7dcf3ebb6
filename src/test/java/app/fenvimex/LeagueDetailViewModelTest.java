/*
 * Builds LeagueDetailViewModel on a LeagueRepository and a PredictorRepository that share an
 * answering backend and a signed-out auth repository, with trampoline schedulers. It gives the
 * view model league L1, named Reds, with PIN PIN9. Tests cover when a new name counts as changed
 * and how a successful rename replaces the shown league. They also cover how a 409 and a 500 go to
 * separate events, and that sharing starts a chooser around a send intent and posts one tracking
 * event.
 */
package app.fenvimex;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.cysanix.fs.leagues.data.network.LeaguesService;
import com.cysanix.fs.predictor.data.PredictorRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.predictor.LeagueRepository;
import app.service.PredictorService;
import app.tracking.EventBus;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import league.League;
import league.LeagueInviteSharer;
import testsupport.AnsweringBackend;
import testsupport.SignedOut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** League settings: LeagueDetailViewModel renaming through LeagueRepository and sharing through LeagueInviteSharer. */
@RunWith(RobolectricTestRunner.class)
public class LeagueDetailViewModelTest {
    private final AnsweringBackend backend = new AnsweringBackend();
    /**
     * The sharing test observes its subject to count tracking events.
     */
    private final EventBus tracker = new EventBus();
    private Application app;
    private LeagueDetailViewModel viewModel;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        PredictorRepository predictor = new PredictorRepository(SignedOut.authRepository(),
                backend.service(PredictorService.class, "https://predictor.service.example/"),
                Schedulers.trampoline(), Schedulers.trampoline());
        LeagueRepository repository = new LeagueRepository(backend.service(LeaguesService.class, "https://leagues.service.example/"),
                SignedOut.authRepository(), predictor, Schedulers.trampoline(), Schedulers.trampoline());
        viewModel = new LeagueDetailViewModel(repository, new LeagueInviteSharer(app), Schedulers.trampoline(),
                Schedulers.trampoline(), tracker);
        viewModel.setLeague(new League("L1", "Reds", "PIN9", "u1", null));
        // Lets the updates posted by setLeague land before any test reads LiveData.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void onlyANewNonEmptyNameCanBeSaved() {
        // An empty name and the unchanged current name both give false; only a different,
        // non-empty name gives true.
        viewModel.checkLeagueName("");
        ShadowLooper.idleMainLooper();
        assertEquals(false, viewModel.getNameChanged().getValue());
        viewModel.checkLeagueName("Reds");
        ShadowLooper.idleMainLooper();
        assertEquals(false, viewModel.getNameChanged().getValue());
        viewModel.checkLeagueName("Reds FC");
        ShadowLooper.idleMainLooper();
        assertEquals(true, viewModel.getNameChanged().getValue());
    }

    @Test
    public void aRenameReplacesTheShownLeague() {
        backend.answer("/leagues/L1", 200, "{\"status\":\"success\",\"data\":{\"id\":\"L1\",\"name\":\"Reds FC\",\"pin\":\"PIN9\"}}");

        viewModel.renameLeague("Reds FC");
        ShadowLooper.idleMainLooper();

        // The request body carries only the new name.
        assertEquals("{\"name\":\"Reds FC\"}", backend.bodies.get(0));
        assertEquals("Reds FC", ((League) viewModel.getLeague().getValue()).getName());
        // Both the shown league and the update event carry the renamed league.
        assertEquals("Reds FC", ((League) viewModel.getLeagueUpdated().getValue()).getName());
    }

    @Test
    public void aTakenNameAndOtherFailuresGoToTheirOwnEvents() {
        // A 409 goes to notFoundEvent and leaves errorEvent unset.
        backend.answer("/leagues/L1", 409, "already exists");
        viewModel.renameLeague("Blues");
        ShadowLooper.idleMainLooper();
        assertEquals(Unit.INSTANCE, viewModel.getNotFoundEvent().getValue());
        assertNull(viewModel.getErrorEvent().getValue());

        // Another failure, here a 500, goes to errorEvent.
        backend.answer("/leagues/L1", 500, "down");
        viewModel.renameLeague("Blues");
        ShadowLooper.idleMainLooper();
        assertEquals(Unit.INSTANCE, viewModel.getErrorEvent().getValue());
    }

    @Test
    public void sharingSendsTheInviteWithNameAndPinAndTracksIt() {
        // It subscribes before sharing so the tracked event is captured.
        TestObserver<Object> events = tracker.getSubject().test();

        viewModel.shareLeague();

        // Robolectric records the started chooser, and the send intent sits in its EXTRA_INTENT
        // extra.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is built from the league name and its PIN.
        assertEquals("Join my league Reds in the predictor with PIN PIN9", send.getStringExtra(Intent.EXTRA_TEXT));
        events.assertValueCount(1);
    }
}
