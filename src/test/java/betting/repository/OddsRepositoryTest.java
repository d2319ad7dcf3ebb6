/*
 * Exercises OddsRepository with an AnsweringBackend for both odds APIs, a signed-out auth
 * repository and a region check on the device locale. setUp initialises BettingSdk with the BET_UK
 * bookmaker before each test. repository() builds a fresh instance with the given enabled and
 * verification switches. The class runs with a British locale, and one test overrides it with a US
 * one.
 */
package betting.repository;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.betting.api.OddsApi;
import app.betting.api.VerifyOddsApi;
import app.region.RegionChecker;
import betting.BettingSdk;
import betting.Bookmaker;
import betting.model.OddsOutcome;
import betting.storage.BettingStorage;
import testsupport.AnsweringBackend;
import testsupport.SignedOut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Betting odds: OddsRepository against OddsApi and VerifyOddsApi, with the UK region check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB")
public class OddsRepositoryTest {
    private final AnsweringBackend backend = new AnsweringBackend();
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // Initialised before any repository is built; the BETUK segment in the odds path matches
        // the bookmaker set here.
        BettingSdk.INSTANCE.init(app, Bookmaker.BET_UK, false);
    }

    private OddsRepository repository(boolean enabled, boolean verificationRequired) {
        return new OddsRepository(SignedOut.authRepository(), backend.service(OddsApi.class, "https://odds.service.example/"),
                backend.service(VerifyOddsApi.class, "https://odds-verify.service.example/"), new BettingStorage(app),
                new RegionChecker(app), enabled, verificationRequired);
    }

    @Test
    public void oddsAreAskedForTheBookmakerAndMappedPerMarket() {
        // m2 maps to null in the answer, which checks that a market without odds keeps its key.
        backend.answer("/opta/", 200, "{\"data\":{\"m1\":{\"outcomes\":[{\"id\":\"1\",\"outcomeId\":\"o1\",\"marketId\":\"m1\","
                + "\"decimalOddsDouble\":2.5,\"fractionalOdds\":\"3/2\",\"betslipUrl\":\"https://bet.example/o1\"}]},\"m2\":null}}");

        Map<String, List<OddsOutcome>> odds = (Map<String, List<OddsOutcome>>) repository(true, false)
                .fetchOdds(Arrays.asList("m1", "m2")).blockingGet();

        // Both market ids are joined with a comma into one path segment after the bookmaker and
        // the opta segment.
        assertEquals("/v1/odds/BETUK/opta/m1,m2", backend.requests.get(0).url().encodedPath());
        assertEquals("3/2", odds.get("m1").get(0).getFractionalOdds());
        assertTrue(odds.containsKey("m2"));
        assertNull(odds.get("m2"));
    }

    @Test
    public void visibilityFollowsTheServerVerdictAndTheSwitch() {
        // One answer serves all three repositories. showOdds false hides odds only when
        // verification is required, and with the enabled switch off odds stay hidden whatever the
        // server says.
        backend.answer("/v1/odds", 200, "{\"data\":{\"showOdds\":false}}");
        assertFalse((Boolean) repository(true, true).observeOddsVisibility().blockingGet());
        assertTrue((Boolean) repository(true, false).observeOddsVisibility().blockingGet());
        assertFalse((Boolean) repository(false, false).observeOddsVisibility().blockingGet());
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void oddsStayHiddenOutsideTheUkAndIreland() {
        backend.answer("/v1/odds", 200, "{\"data\":{\"showOdds\":true}}");
        // With the US locale, odds stay hidden even though the server says true, and the currency
        // comes out as USD.
        assertFalse((Boolean) repository(true, true).observeOddsVisibility().blockingGet());
        assertEquals("USD", repository(true, false).getCurrency());
    }
}
