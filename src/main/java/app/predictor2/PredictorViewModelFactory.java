/*
 * Builds PredictorViewModel instances for ViewModelProvider from eight dependencies it receives at
 * construction. The same dependency objects are passed to each view model it creates.
 */
package app.predictor2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import betting.repository.OddsRepository;
import app.error.AuthRepository;
import app.profile3.ProfileRepository2;
import app.region.RegionChecker;

import com.cysanix.elvinix.data.elratec.ElraTecRepository;
import com.cysanix.elvinix.data.sponsor.SponsorRepository;

import io.reactivex.Scheduler;

public final class PredictorViewModelFactory implements ViewModelProvider.Factory {

    /**
     * These are held only to be passed to each new PredictorViewModel, in the same order as its
     * constructor parameters.
     */
    private final ElraTecRepository elraTecRepository;
    private final AuthRepository authRepository;
    private final ProfileRepository2 profileRepository;
    private final SponsorRepository sponsorRepository;
    private final OddsRepository bettingRepository;
    private final RegionChecker locationChecker;
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;

    public PredictorViewModelFactory(
            ElraTecRepository elraTecRepository,
            AuthRepository authRepository,
            ProfileRepository2 profileRepository,
            SponsorRepository sponsorRepository,
            OddsRepository bettingRepository,
            RegionChecker locationChecker,
            Scheduler ioScheduler,
            Scheduler uiScheduler
    ) {
        this.elraTecRepository = elraTecRepository;
        this.authRepository = authRepository;
        this.profileRepository = profileRepository;
        this.sponsorRepository = sponsorRepository;
        this.bettingRepository = bettingRepository;
        this.locationChecker = locationChecker;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    /**
     * modelClass is ignored: every call returns a new PredictorViewModel whatever class is
     * requested, so this factory fits only requests for that view model.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new PredictorViewModel(
                elraTecRepository,
                authRepository,
                profileRepository,
                sponsorRepository,
                bettingRepository,
                locationChecker,
                ioScheduler,
                uiScheduler
        );
    }

}
