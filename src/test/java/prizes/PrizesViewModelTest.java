/*
 * Builds PrizesViewModel over a PrizesGate whose PrizesApi is served by an AnsweringBackend with
 * one canned prizes document. gate() passes the enabled and location-required flags, a
 * RegionChecker on the app context, and the "premiership" client name. One test checks how a
 * locale picks the default and localised URLs. Two others check isAvailable against the device
 * region set through resource qualifiers.
 */
package prizes;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.prizes.api.PrizesApi;
import app.region.RegionChecker;
import io.reactivex.schedulers.Schedulers;
import predictor.prizes.PrizesGate;
import testsupport.AnsweringBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Prizes: PrizesViewModel over PrizesGate over PrizesApi, and the gate's availability rule. */
@RunWith(RobolectricTestRunner.class)
public class PrizesViewModelTest {
    /**
     * Only the first "app" URL is expected as the default, and "localisation" has an entry for
     * "cy" alone.
     */
    private final AnsweringBackend backend = new AnsweringBackend().answer("/prizes/premiership.json", 200,
            "{\"app\":[\"https://prizes.example/en\",\"https://prizes.example/other\"],\"localisation\":{\"cy\":\"https://prizes.example/cy\"}}");

    /**
     * The client name "premiership" matches the one path the backend answers.
     */
    private PrizesGate gate(boolean enabled, boolean locationRequired) {
        return new PrizesGate(backend.service(PrizesApi.class, "https://content-cdn.service.example/"), enabled,
                locationRequired, new RegionChecker(ApplicationProvider.getApplicationContext()), "premiership");
    }

    @Test
    public void theLocalePicksTheLocalisedPageBesideTheDefault() {
        // Trampoline schedulers run the load on the calling thread, so its result is posted before
        // the looper is idled.
        PrizesViewModel viewModel = new PrizesViewModel(gate(true, false), Schedulers.trampoline(), Schedulers.trampoline());

        viewModel.loadPrizes("cy");
        ShadowLooper.idleMainLooper();
        // getValue is cast, so the LiveData is seen here as holding a plain Object.
        PrizesItem item = (PrizesItem) viewModel.getPrizes().getValue();
        assertEquals("https://prizes.example/en", item.getDefaultPrizeUrl());
        assertEquals("https://prizes.example/cy", item.getLocalisedUrl());

        // A second load on the same view model replaces the value; "fr" has no entry, so the
        // localised URL is null.
        viewModel.loadPrizes("fr");
        ShadowLooper.idleMainLooper();
        assertNull(((PrizesItem) viewModel.getPrizes().getValue()).getLocalisedUrl());
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void aRegionLockedGateIsClosedOutsideTheUkAndIreland() {
        // Under en-US, a region-locked gate is closed, an unlocked one is open, and a disabled one
        // is closed.
        assertFalse(gate(true, true).isAvailable());
        assertTrue(gate(true, false).isAvailable());
        assertFalse(gate(false, false).isAvailable());
    }

    @Test
    @Config(qualifiers = "en-rGB")
    public void aRegionLockedGateIsOpenInTheUk() {
        // The same region-locked gate opens under the en-GB qualifier.
        assertTrue(gate(true, true).isAvailable());
    }
}
