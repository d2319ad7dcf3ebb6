/*
 * Sends an edited postal address to the profile repository and reports the outcome through two
 * LiveData events. submit turns empty strings into null and calls the repository's defaults-taking
 * update. The work runs on the io scheduler and results arrive on the ui scheduler. Success posts
 * Unit and failure posts the Throwable. Each subscription goes into a CompositeDisposable that
 * onCleared clears, so results arriving after that are dropped.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.profile3.ProfileRepository2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import io.reactivex.Scheduler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Address screen
 */
public final class AddressViewModel extends ViewModel {

    private final ProfileRepository2 profileRepository;
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;

    // success and error events
    private final MutableLiveData<Unit> successEvent = new MutableLiveData<>();
    private final MutableLiveData<Throwable> errorEvent = new MutableLiveData<>();

    /**
     * clear disposes the held subscriptions but leaves the container usable, unlike dispose.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public AddressViewModel(ProfileRepository2 profileRepository, Scheduler ioScheduler, Scheduler uiScheduler) {
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
        this.profileRepository = profileRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    /**
    * Unsubscribe from all events
    */
    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    public final MutableLiveData<Throwable> getError() {
        return errorEvent;
    }

    public final MutableLiveData<Unit> getSuccess() {
        return successEvent;
    }

    /**
     * Update user address
     *
     * @param line1 - Address line one
     * @param line2 - Address line two
     * @param town - town
     * @param county - county
     * @param postcode - postcode
     * @param country - country. This value can be null
    */
    public final void submit(String line1, String line2, String town, String county, String postcode, String country) {
        Intrinsics.checkNotNullParameter(line1, "line1");
        Intrinsics.checkNotNullParameter(line2, "line2");
        Intrinsics.checkNotNullParameter(town, "town");
        Intrinsics.checkNotNullParameter(county, "county");
        Intrinsics.checkNotNullParameter(postcode, "postcode");

        // The address values fill positions seven to twelve in this order: line1, line2, town,
        // postcode, country, county. This differs from submit's own parameter order. A null
        // country stays null, and an empty country becomes null.
        Disposable disposable = ProfileRepository2.updateProfileWithDefaults(profileRepository,
                null, null, null, null, null, null,
                StringUtils.emptyToNull(line1), StringUtils.emptyToNull(line2), StringUtils.emptyToNull(town), StringUtils.emptyToNull(postcode), country != null ? StringUtils.emptyToNull(country) : null, StringUtils.emptyToNull(county),
                null, null, 12351, null)
                .subscribeOn(this.ioScheduler)
                .observeOn(this.uiScheduler)
                .subscribe(() -> postSuccess(this), throwable -> postError(this, (Throwable) throwable));
        // Keeping the subscription here lets onCleared cancel an update that is still running.
        disposables.add(disposable);
    }

    private static final void postSuccess(AddressViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // postValue works from any thread. If several values are posted before the main thread
        // runs, only the last one is dispatched.
        viewModel.successEvent.postValue(Unit.INSTANCE);
    }

    private static final void postError(AddressViewModel viewModel, Throwable throwable) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.errorEvent.postValue(throwable);
    }
}
