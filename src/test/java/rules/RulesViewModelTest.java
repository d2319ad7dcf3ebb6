/*
 * Builds RulesViewModel over a RulesFetcher whose RulesApi is served by an AnsweringBackend at the
 * content CDN base URL. fetcher() initialises the ElratecSdk first and uses trampoline schedulers,
 * so the fetch runs on the test thread. After one idle of the main looper, getRules holds the
 * result. One test checks rule order and content, and the other checks that a failed fetch gives
 * an empty list.
 */
package rules;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.region.RegionChecker;
import app.rules.RulesFetcher;
import app.rules2.RulesApi;
import app.rules3.Rule;
import elratec.ElratecSdk;
import io.reactivex.schedulers.Schedulers;
import testsupport.AnsweringBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Game rules: RulesViewModel over RulesFetcher over RulesApi, for the ElratecSdk client. */
@RunWith(RobolectricTestRunner.class)
public class RulesViewModelTest {
    private RulesFetcher fetcher(AnsweringBackend backend) {
        Application app = ApplicationProvider.getApplicationContext();
        // Initialised before the fetcher is built, once for each test.
        ElratecSdk.INSTANCE.initialize(app);
        // Both schedulers are trampoline, and the two flags and the RegionChecker are passed as
        // shown.
        return new RulesFetcher(backend.service(RulesApi.class, "https://content-cdn.service.example/"),
                Schedulers.trampoline(), Schedulers.trampoline(), true, false, new RegionChecker(app));
    }

    @Test
    public void rulesOfTheClientArriveInOrder() {
        // Three entries: a TITLE, a BODY, and an empty object with no fields at all.
        AnsweringBackend backend = new AnsweringBackend().answer("/rules/premiership.json", 200,
                "[{\"type\":\"TITLE\",\"text\":\"Scoring\"},{\"type\":\"BODY\",\"text\":\"3 points\"},{}]");

        RulesViewModel viewModel = new RulesViewModel(fetcher(backend));
        ShadowLooper.idleMainLooper();

        // The rules come back in the order the JSON lists them.
        List<Rule> rules = (List<Rule>) viewModel.getRules().getValue();
        assertEquals(3, rules.size());
        assertEquals("Scoring", rules.get(0).getText());
        assertEquals("BODY", rules.get(1).getType());
        // The empty object still becomes a Rule, with null text, instead of being dropped.
        assertEquals(null, rules.get(2).getText());
    }

    @Test
    public void aFailedFetchLeavesAnEmptyList() {
        // A backend with no answers, so the fetch fails.
        RulesViewModel viewModel = new RulesViewModel(fetcher(new AnsweringBackend()));
        ShadowLooper.idleMainLooper();

        // The failure shows as an empty list, not null.
        assertTrue(((List<?>) viewModel.getRules().getValue()).isEmpty());
    }
}
