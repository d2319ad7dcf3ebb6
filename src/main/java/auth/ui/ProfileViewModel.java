/*
 * Fetches a user profile and per-client contact preferences from ProfileRepository2, subscribing
 * on ioScheduler and observing on uiScheduler. It turns each result into LiveData: the profile
 * itself, a profile-incomplete event, a contact-preferences-set flag, an updated client id or an
 * error event. Factory hands the same repository and schedulers to each new instance.
 * findClientPreferences searches only the list stored by the last successful
 * loadContactPreferences, so before one completes it returns null. setContactPreferences skips a
 * null client and sends save failures only to the log through LogErrorFunction.
 */
package auth.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import com.cysanix.fs.profile.domain.ClientContactPreferences;
import com.cysanix.fs.profile.domain.UserProfile;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import app.util.DisposableViewModel;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.profile3.ProfileRepository2;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import com.belralin.icutils.utils.ui.UIEvent;

import kotlin.text.StringsKt;

/**
 * Loads the user profile and contact preferences. Every subscription is handed to
 * getDisposables(), and results are published to the MutableLiveData fields.
 */
public final class ProfileViewModel extends DisposableViewModel {

    /**
     * Source of both loads and the preferences save; each public call here starts a new repository
     * request.
     */
    private final ProfileRepository2 profileRepository;

    /**
     * Every repository stream subscribes on this scheduler, so the request runs there.
     */
    private final Scheduler ioScheduler;

    /**
     * Results are observed on this scheduler before any callback posts to LiveData.
     */
    private final Scheduler uiScheduler;

    /**
     * Holds a plain Boolean from each preferences load, unlike profileIncomplete, which wraps its
     * Boolean in a UIEvent.
     */
    private final MutableLiveData contactPreferencesSet;

    /**
     * Has no getter in this class; OnUserProfileLoaded writes it through access$getUserProfile$p.
     */
    private final MutableLiveData userProfile;

    private final MutableLiveData profileIncomplete;

    /**
     * Both load failures post a UIEvent wrapping the Throwable here; a failed
     * setContactPreferences does not.
     */
    private final MutableLiveData errorEvent;

    /**
     * Starts as CollectionsKt.emptyList() and is replaced as a whole by each successful preferences load. It is
     * never edited in place.
     */
    private List<ClientContactPreferences> clientPreferences;

    /**
     * Receives the client string once its preferences save completes.
     */
    private final MutableLiveData updatedClient;

    /**
     * create only null-checks the requested class and returns a new ProfileViewModel sharing this
     * factory's repository and schedulers.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        private final ProfileRepository2 profileRepository;

        private final Scheduler ioScheduler;

        private final Scheduler uiScheduler;

        public Factory(ProfileRepository2 profileRepository, Scheduler ioScheduler, Scheduler uiScheduler) {
            Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
            Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
            Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
            this.profileRepository = profileRepository;
            this.ioScheduler = ioScheduler;
            this.uiScheduler = uiScheduler;
        }

        @Override
        public ViewModel create(Class cls) {
            Intrinsics.checkNotNullParameter(cls, "modelClass");
            return new ProfileViewModel(this.profileRepository, this.ioScheduler, this.uiScheduler);
        }
    }

    /**
     * Lets OnUserProfileLoaded reach the private userProfile field.
     */
    public static final MutableLiveData access$getUserProfile$p(ProfileViewModel profileViewModel) {
        return profileViewModel.userProfile;
    }

    /**
     * OnContactPreferencesLoaded calls this to swap in the whole loaded list.
     */
    public static final void access$setClientPreferences$p(ProfileViewModel profileViewModel, List list) {
        profileViewModel.clientPreferences = list;
    }

    /**
     * Each LiveData starts without a value, so observers receive nothing until a load or save
     * posts one.
     */
    public ProfileViewModel(ProfileRepository2 profileRepository, Scheduler ioScheduler, Scheduler uiScheduler) {
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
        this.profileRepository = profileRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.contactPreferencesSet = new MutableLiveData();
        this.userProfile = new MutableLiveData();
        this.profileIncomplete = new MutableLiveData();
        this.errorEvent = new MutableLiveData();
        this.clientPreferences = CollectionsKt.emptyList();
        this.updatedClient = new MutableLiveData();
    }

    /**
     * Collects every entry whose client equals the argument, duplicates included, and hands that
     * list to CollectionsKt.firstOrNull. Before the first successful load it searches the initial CollectionsKt.emptyList() list.
     */
    public final ClientContactPreferences findClientPreferences(String client) {
        Intrinsics.checkNotNullParameter(client, "client");
        ArrayList matching = new ArrayList();
        for (ClientContactPreferences preferences : this.clientPreferences) {
            if (Intrinsics.areEqual(preferences.getClient(), client)) {
                matching.add(preferences);
            }
        }
        // With no match firstOrNull yields null; with duplicates, the entry earliest in list order
        // is returned.
        return (ClientContactPreferences) CollectionsKt.firstOrNull(matching);
    }

    /**
     * Each call adds another subscription. If two calls overlap, whichever completes last sets
     * clientPreferences and contactPreferencesSet.
     */
    public final void loadContactPreferences(final String belraLinClientId, final String elraTecClientId) {
        Intrinsics.checkNotNullParameter(belraLinClientId, "belraLinClientId");
        Intrinsics.checkNotNullParameter(elraTecClientId, "elraTecClientId");
        Single single = this.profileRepository.fetchContactPreferences(belraLinClientId, elraTecClientId).subscribeOn(this.ioScheduler).observeOn(this.uiScheduler);
        Intrinsics.checkNotNullExpressionValue(single, "profileRepository.getCon…  .observeOn(uiScheduler)");
        final class OnContactPreferencesError extends Lambda implements Function1 {
            OnContactPreferencesError() {
                super(1);
            }

            /**
             * On failure the stored list and the flag keep their previous values; only the log and
             * errorEvent change.
             */
            public final void onError(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                timber.log.Timber.e(it);
                ProfileViewModel.this.getErrorEvent().postValue(new UIEvent(it));
            }

            @Override
            public Object invoke(Object o) {
                onError((Throwable) o);
                return Unit.INSTANCE;
            }
        }
        final class OnContactPreferencesLoaded extends Lambda implements Function1 {
            OnContactPreferencesLoaded() {
                super(1);
            }

            public final void onLoaded(List list) {
                Intrinsics.checkNotNullExpressionValue(list, "prefsClientsList");
                // The list is stored before the flag is computed and posted, so an observer
                // reacting to contactPreferencesSet can already find the new entries.
                ProfileViewModel.access$setClientPreferences$p(ProfileViewModel.this, list);
                // True only when every returned entry belongs to one of the two clients and has been set
                boolean allSet = true;
                // An empty list leaves allSet true. Example: an elraTecClientId entry with set
                // true and a belraLinClientId entry with set false give false; both set true gives
                // true.
                for (Object item : list) {
                    ClientContactPreferences preferences = (ClientContactPreferences) item;
                    // An entry for any third client makes the result false, even when its
                    // preferences are set.
                    boolean matchesClient = Intrinsics.areEqual(preferences.getClient(), elraTecClientId) || Intrinsics.areEqual(preferences.getClient(), belraLinClientId);
                    if (!matchesClient || !preferences.getPreferences().getSet()) {
                        allSet = false;
                        break;
                    }
                }
                ProfileViewModel.this.getContactPreferencesSet().postValue(allSet);
            }

            @Override
            public Object invoke(Object o) {
                onLoaded((List) o);
                return Unit.INSTANCE;
            }
        }
        // subscribeBy takes onError before onSuccess; addTo ties the subscription to
        // getDisposables().
        io.reactivex.rxkotlin.DisposableKt.addTo(io.reactivex.rxkotlin.SubscribersKt.subscribeBy(single, new OnContactPreferencesError(), new OnContactPreferencesLoaded()), getDisposables());
    }

    /**
     * Repeated calls each start a request, and each success posts again to userProfile and
     * profileIncomplete.
     */
    public final void loadUserProfile() {
        Single single = this.profileRepository.fetchUserProfile().subscribeOn(this.ioScheduler).observeOn(this.uiScheduler);
        Intrinsics.checkNotNullExpressionValue(single, "profileRepository.getUse…  .observeOn(uiScheduler)");
        final class OnUserProfileError extends Lambda implements Function1 {
            OnUserProfileError() {
                super(1);
            }

            public final void onError(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                timber.log.Timber.e(it);
                ProfileViewModel.this.getErrorEvent().postValue(new UIEvent(it));
            }

            @Override
            public Object invoke(Object o) {
                onError((Throwable) o);
                return Unit.INSTANCE;
            }
        }
        final class OnUserProfileLoaded extends Lambda implements Function1 {
            OnUserProfileLoaded() {
                super(1);
            }

            public final void onLoaded(UserProfile profile) {
                // The profile is posted before the completeness check and whatever that check
                // finds.
                ProfileViewModel.access$getUserProfile$p(ProfileViewModel.this).postValue(profile);
                String firstName = profile.getFirstName();
                boolean incomplete;
                // Example: a null or blank first name gives true without reading the last name;
                // "Ann" with a null or blank last name gives true; two non-blank names give false.
                if (firstName == null || StringsKt.isBlank(firstName)) {
                    incomplete = true;
                } else {
                    String lastName = profile.getLastName();
                    incomplete = lastName == null || StringsKt.isBlank(lastName);
                }
                ProfileViewModel.this.getProfileIncomplete().postValue(new UIEvent(Boolean.valueOf(incomplete)));
            }

            @Override
            public Object invoke(Object o) {
                onLoaded((UserProfile) o);
                return Unit.INSTANCE;
            }
        }
        io.reactivex.rxkotlin.DisposableKt.addTo(io.reactivex.rxkotlin.SubscribersKt.subscribeBy(single, new OnUserProfileError(), new OnUserProfileLoaded()), getDisposables());
    }

    public final MutableLiveData getContactPreferencesSet() {
        return this.contactPreferencesSet;
    }

    public final MutableLiveData<UIEvent<Boolean>> getProfileIncomplete() {
        return this.profileIncomplete;
    }

    public final MutableLiveData getUpdatedClient() {
        return this.updatedClient;
    }

    public final MutableLiveData<UIEvent<Throwable>> getErrorEvent() {
        return this.errorEvent;
    }

    /**
     * A null client returns at once with no request, no log and no event.
     */
    public final void setContactPreferences(final String client, boolean enabled) {
        if (client != null) {
            // The third argument to updateContactPreferences is always null here.
            io.reactivex.Completable completable = this.profileRepository.updateContactPreferences(enabled, client, null).subscribeOn(this.ioScheduler).observeOn(this.uiScheduler);
            Intrinsics.checkNotNullExpressionValue(completable, "profileRepository.setCon…  .observeOn(uiScheduler)");
            final class OnPreferencesSaved extends Lambda implements kotlin.jvm.functions.Function0 {
                OnPreferencesSaved() {
                    super(0);
                }

                public final void onSaved() {
                    // Posts the same client string that was passed to setContactPreferences.
                    ProfileViewModel.this.getUpdatedClient().postValue(client);
                }

                @Override
                public Object invoke() {
                    onSaved();
                    return Unit.INSTANCE;
                }
            }
            // LogErrorFunction.INSTANCE handles failures, so a failed save is logged through
            // Timber but never reaches errorEvent or updatedClient.
            io.reactivex.rxkotlin.DisposableKt.addTo(io.reactivex.rxkotlin.SubscribersKt.subscribeBy(completable, LogErrorFunction.INSTANCE, new OnPreferencesSaved()), getDisposables());
        }
    }
}
