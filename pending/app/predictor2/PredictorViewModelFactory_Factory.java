package app.predictor2;

import betting.repository.OddsRepository;
import app.error.AuthRepository;
import app.profile3.ProfileRepository2;
import app.region.RegionChecker;

import com.cysanix.elvinix.data.elratec.ElraTecRepository;
import com.cysanix.elvinix.data.sponsor.SponsorRepository;

import qs.a_2;

import ur.o_2;

/**
 * Builds a PredictorViewModelFactory from eight providers. The providers are kept untyped, so a
 * wrong provider only fails at the cast in get().
 */
public final class PredictorViewModelFactory_Factory implements a_2<PredictorViewModelFactory> {

    private final a_2 elraTecProvider;
    private final a_2 authProvider;
    private final a_2 profileProvider;
    private final a_2 sponsorProvider;
    private final a_2 bettingProvider;
    private final a_2 locationProvider;
    private final a_2 ioSchedulerProvider;
    private final a_2 uiSchedulerProvider;

    public PredictorViewModelFactory_Factory(
            a_2 elraTecProvider,
            a_2 authProvider,
            a_2 profileProvider,
            a_2 sponsorProvider,
            a_2 bettingProvider,
            a_2 locationProvider,
            a_2 ioSchedulerProvider,
            a_2 uiSchedulerProvider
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
     * Reads every provider on each call and returns a new factory every time. A value of the wrong
     * type throws ClassCastException here.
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
                (o_2) ioSchedulerProvider.get(),
                (o_2) uiSchedulerProvider.get()
        );
    }

    /**
     * The parameter order must match the constructor. Both scheduler providers have the same type,
     * so a mix-up is not caught by the compiler.
     */
    public static PredictorViewModelFactory_Factory create(
            a_2 elraTecProvider,
            a_2 authProvider,
            a_2 profileProvider,
            a_2 sponsorProvider,
            a_2 bettingProvider,
            a_2 locationProvider,
            a_2 ioSchedulerProvider,
            a_2 uiSchedulerProvider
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
