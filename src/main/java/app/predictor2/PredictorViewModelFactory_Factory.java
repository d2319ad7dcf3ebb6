/*
 * Supplies PredictorViewModelFactory through the javax.inject Provider interface. It holds one
 * Provider per dependency, and each get asks every provider for its value and builds a new factory
 * from those values. The static create method does nothing beyond calling the constructor.
 */
package app.predictor2;

import betting.repository.OddsRepository;
import app.error.AuthRepository;
import app.profile3.ProfileRepository2;
import app.region.RegionChecker;

import com.cysanix.elvinix.data.elratec.ElraTecRepository;
import com.cysanix.elvinix.data.sponsor.SponsorRepository;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class PredictorViewModelFactory_Factory implements Provider<PredictorViewModelFactory> {

    /**
     * The providers are raw types; their values are cast in get, so a provider that yields the
     * wrong type fails there with ClassCastException, not at construction.
     */
    private final Provider elraTecProvider;
    private final Provider authProvider;
    private final Provider profileProvider;
    private final Provider sponsorProvider;
    private final Provider bettingProvider;
    private final Provider locationProvider;
    private final Provider ioSchedulerProvider;
    private final Provider uiSchedulerProvider;

    public PredictorViewModelFactory_Factory(
            Provider elraTecProvider,
            Provider authProvider,
            Provider profileProvider,
            Provider sponsorProvider,
            Provider bettingProvider,
            Provider locationProvider,
            Provider ioSchedulerProvider,
            Provider uiSchedulerProvider
    ) {
        this.elraTecProvider = elraTecProvider;
        this.authProvider = authProvider;
        this.profileProvider = profileProvider;
        this.sponsorProvider = sponsorProvider;
        this.bettingProvider = bettingProvider;
        this.locationProvider = locationProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
    }

    /**
     * Each call queries all eight providers again and returns a new factory; whether the
     * dependencies themselves are new instances depends on the providers.
     */
    @Override
    public PredictorViewModelFactory get() {
        return new PredictorViewModelFactory(
                (ElraTecRepository) elraTecProvider.get(),
                (AuthRepository) authProvider.get(),
                (ProfileRepository2) profileProvider.get(),
                (SponsorRepository) sponsorProvider.get(),
                (OddsRepository) bettingProvider.get(),
                (RegionChecker) locationProvider.get(),
                (Scheduler) ioSchedulerProvider.get(),
                (Scheduler) uiSchedulerProvider.get()
        );
    }

    /**
     * Equivalent to the constructor, taking the providers in the same order.
     */
    public static PredictorViewModelFactory_Factory create(
            Provider elraTecProvider,
            Provider authProvider,
            Provider profileProvider,
            Provider sponsorProvider,
            Provider bettingProvider,
            Provider locationProvider,
            Provider ioSchedulerProvider,
            Provider uiSchedulerProvider
    ) {
        return new PredictorViewModelFactory_Factory(
                elraTecProvider,
                authProvider,
                profileProvider,
                sponsorProvider,
                bettingProvider,
                locationProvider,
                ioSchedulerProvider,
                uiSchedulerProvider
        );
    }

}
