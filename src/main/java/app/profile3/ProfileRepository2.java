/*
 * Wraps the profile API in RxJava calls. Each call gets an auth token from AuthRepository, sends
 * it as a bearer header and unwraps the body with ApiErrorMapper, subscribing on the io scheduler
 * and delivering on the ui scheduler. The calls cover the user profile, contact preferences and
 * favourite-team (BellaVel) options. Fetched options store their selected entry in
 * BellaVelStorage, and with observeSignInState set, login changes push, fetch or clear the stored
 * team. A successful profile update is emitted on profileSubject and then followed by a token
 * refresh.
 */
package app.profile3;

import com.cysanix.fs.profile.data.model.ClientContactPreferencesNetworkModel;
import com.cysanix.fs.profile.data.model.ClientPreferencesRequestBody;
import com.cysanix.fs.profile.data.model.ContactPreferencesRequestBody;
import com.cysanix.fs.profile.data.model.ElraTecResponse;
import com.cysanix.fs.profile.data.model.BellaVelNetworkModel;
import com.cysanix.fs.profile.data.model.BellaVelOptionsNetworkModel;
import com.cysanix.fs.profile.data.model.GetContactPreferencesResponse;
import com.cysanix.fs.profile.data.model.UserProfileNetworkModel;
import com.cysanix.fs.profile.data.model.UserRequest;
import com.cysanix.fs.profile.data.model.UserResponse;
import com.cysanix.fs.profile.domain.ClientContactPreferences;
import com.cysanix.fs.profile.domain.BellaVelOption;
import com.cysanix.fs.profile.domain.UserProfile;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.region.BearerAuth;

import io.reactivex.subjects.PublishSubject;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import app.error.ApiErrorMapper;
import app.error.AuthRepository;

import app.profile4.BellaVelStorage;

import profile.api.ProfileApi;

import timber.log.Timber;

public final class ProfileRepository2 {
    /**
     * This is the source of bearer tokens, the login-state stream, the request language and the
     * token refresh that runs after an update.
     */
    private final AuthRepository authRepository;

    /**
     * The sign-in handlers use this client id when they fetch or push favourite teams, while the
     * public calls take their own clientId.
     */
    private final String defaultClientId;

    private final Scheduler ioScheduler;

    private final ProfileApi profileService;

    private final BellaVelStorage profileStorage;

    /**
     * Receives each profile returned by a successful updateProfile; as a PublishSubject it gives
     * subscribers only the profiles emitted after they subscribe.
     */
    private final PublishSubject profileSubject;

    private final Scheduler uiScheduler;

    /**
     * Only authenticatedCall reads this, so it affects just the two favourite-team calls, and
     * every other request uses getAuthToken.
     */
    private final boolean useCachedToken;

    /**
     * observeSignInState is not stored: it only decides whether the login-state subscription
     * starts at construction.
     */
    public ProfileRepository2(ProfileApi profileService, AuthRepository authRepository, BellaVelStorage profileStorage, String defaultClientId, boolean useCachedToken, boolean observeSignInState, Scheduler ioScheduler, Scheduler uiScheduler) {
        Intrinsics.checkNotNullParameter(profileService, "profileService");
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(profileStorage, "profileStorage");
        Intrinsics.checkNotNullParameter(defaultClientId, "defaultClientId");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
        this.profileService = profileService;
        this.authRepository = authRepository;
        this.profileStorage = profileStorage;
        this.defaultClientId = defaultClientId;
        this.useCachedToken = useCachedToken;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;

        PublishSubject subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create<UserProfile>()");
        this.profileSubject = subject;
        // Subscribing here means login changes start syncing BellaVelStorage as soon as the
        // repository exists, before any method is called.
        if (observeSignInState) {
            observeSignInState();
        }
    }

    /**
     * fetchUserProfile uses this once it has a token, and the token goes out as a bearer header
     * built by BearerAuth.
     */
    private final Single fetchUserProfileForToken(String token) {
        Single user = this.profileService.getUser(BearerAuth.toBearerToken(token));
        // map comes after observeOn, so converting to UserProfile runs on the ui scheduler.
        Single result = ApiErrorMapper.unwrapBody(user).subscribeOn(this.ioScheduler).observeOn(this.uiScheduler).map(response -> toUserProfile((UserResponse) response));
        return result;
    }

    /**
     * A response with null data fails checkNotNull with a NullPointerException, which map turns
     * into an error for the subscriber.
     */
    private static final UserProfile toUserProfile(UserResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        UserProfile.Companion companion = UserProfile.Companion;
        UserProfileNetworkModel data = it.getData();
        Intrinsics.checkNotNull(data);
        return companion.from$profile_core_release(data);
    }

    private final void observeSignInState() {
        // skip(1) drops the first value isLoggedIn emits, so only later values reach the handler,
        // and errors on the stream itself are only logged.
        this.authRepository.isLoggedIn().skip(1L).subscribeOn(this.ioScheduler).subscribe(signedIn -> observeSignInState$lambda$0(this, (Boolean) signedIn), error -> observeSignInState$lambda$1((Throwable) error));
    }

    /**
     * There are three outcomes. Signed in with a stored team pushes that team to the backend.
     * Signed in without one fetches the options, and syncSelectedBellaVel stores the selected
     * one. Signed out clears local storage. Example: signedIn true with hasBellaVel false
     * takes the fetch path.
     */
    private static final void observeSignInState$lambda$0(ProfileRepository2 profileRepository2, Boolean signedIn) {
        Intrinsics.checkNotNullParameter(profileRepository2, "this$0");
        Intrinsics.checkNotNullExpressionValue(signedIn, "signedIn");
        // The conditions reduce to three cases. Signed in with a stored team falls through to the
        // push at the end, signed in without one reaches the fetch, and signed out reaches the
        // clear.
        if (!signedIn.booleanValue() || !profileRepository2.profileStorage.hasBellaVel()) {
            if (!signedIn.booleanValue() || profileRepository2.profileStorage.hasBellaVel()) {
                if (!signedIn.booleanValue()) {
                    Timber.d("Signed out of elratec, clearing local storage");
                    // Clearing happens only on a signed-out value after the first one, because the
                    // first value is skipped.
                    profileRepository2.profileStorage.clearBellaVel();
                    return;
                }
                return;
            }
            // The fetched list is only logged here, because storing the selected team happens
            // inside fetchFavouriteTeams. With useCachedToken true, the token may come from
            // getOrRequestAuthToken.
            profileRepository2.fetchFavouriteTeams(profileRepository2.defaultClientId).subscribe(list -> observeSignInState$lambda$2((List) list), error -> observeSignInState$lambda$3((Throwable) error));
            return;
        }
        // take(1) pushes only the team stored right now, so later storage changes do not trigger
        // more pushes.
        profileRepository2.profileStorage.getBellaVel().take(1L).subscribe(option -> syncStoredBellaVel(profileRepository2, (BellaVelOption) option), error -> observeSignInState$lambda$5$lambda$4((Throwable) error));
    }

    // Pushes the locally stored favourite team to the backend after sign-in.
    private static final void syncStoredBellaVel(ProfileRepository2 profileRepository2, BellaVelOption option) {
        Intrinsics.checkNotNullParameter(profileRepository2, "this$0");
        // Sends a one-element id list built from the stored option, and success and failure are
        // only logged.
        profileRepository2.updateFavouriteTeams(profileRepository2.defaultClientId, CollectionsKt.listOf(option.getId())).subscribeOn(profileRepository2.ioScheduler).subscribe(() -> logBellaVelSynced(), error -> observeSignInState$lambda$0$lambda$7((Throwable) error));
    }

    private static final void logBellaVelSynced() {
        Timber.d("Favourite team synced");
    }

    private static final void observeSignInState$lambda$0$lambda$7(Throwable error) {
        Timber.e("Failed to sync favourite team");
    }

    /**
     * Handles errors from the isLoggedIn stream and logs them with the same text as a failed push.
     */
    private static final void observeSignInState$lambda$1(Throwable error) {
        Timber.e("Failed to sync favourite team");
    }

    private static final void observeSignInState$lambda$2(List list) {
        Timber.d("Favourite team fetched from backend");
    }

    private static final void observeSignInState$lambda$3(Throwable error) {
        Timber.e("Failed to fetch favourite team");
    }

    private static final void observeSignInState$lambda$5$lambda$4(Throwable error) {
        Timber.e("Failed to sync favourite team");
    }

    /**
     * Always uses getAuthToken, so useCachedToken has no effect here.
     */
    public final Single<UserProfile> fetchUserProfile() {
        // A token error ends the Single before any profile request is sent.
        Single result = this.authRepository.getAuthToken().flatMap(token -> fetchUserProfile$lambda$22(this, (String) token));
        Intrinsics.checkNotNullExpressionValue(result, "authRepository.getAuthTo\u2026om(it.data!!) }\n        }");
        return result;
    }

    private static final SingleSource fetchUserProfile$lambda$22(ProfileRepository2 profileRepository2, String token) {
        Intrinsics.checkNotNullParameter(profileRepository2, "this$0");
        Intrinsics.checkNotNullParameter(token, "token");
        return profileRepository2.fetchUserProfileForToken(token);
    }

    /**
     * authenticatedCall supplies the token, so useCachedToken decides where it comes from.
     * ignoreElement drops the unwrapped body, so callers see only completion or the error. An
     * empty selectedIds still sends a request.
     */
    public final Completable updateFavouriteTeams(String clientId, List selectedIds) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(selectedIds, "selectedIds");
        Completable result = authenticatedCall().flatMapCompletable(token -> updateFavouriteTeams$lambda$26$lambda$25(this, clientId, selectedIds, (String) token));
        Intrinsics.checkNotNullExpressionValue(result, "authenticatedCall().flat\u2026ignoreElement()\n        }");
        return result;
    }

    private static final CompletableSource updateFavouriteTeams$lambda$26$lambda$25(ProfileRepository2 profileRepository2, String clientId, List selectedIds, String token) {
        Intrinsics.checkNotNullParameter(profileRepository2, "this$0");
        Intrinsics.checkNotNullParameter(clientId, "$clientId");
        Intrinsics.checkNotNullParameter(selectedIds, "$selectedIds");
        Intrinsics.checkNotNullParameter(token, "token");
        Single postClientPreferences = profileRepository2.profileService.postClientPreferences(BearerAuth.toBearerToken(token), clientId, new ClientPreferencesRequestBody(selectedIds));
        return ApiErrorMapper.unwrapBody(postClientPreferences).subscribeOn(profileRepository2.ioScheduler).observeOn(profileRepository2.uiScheduler).ignoreElement();
    }

    /**
     * Uses getAuthToken whatever useCachedToken says. Unlike clientId, source is not checked for
     * null.
     */
    public final Completable updateContactPreferences(boolean subscribe, String clientId, String source) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");

        // A null source is passed on to postContactPreferences as it is.
        return this.authRepository.getAuthToken().flatMapCompletable(token -> updateContactPreferences$lambda$29$lambda$28(this, subscribe, clientId, source, (String) token));
    }

    private static final CompletableSource updateContactPreferences$lambda$29$lambda$28(ProfileRepository2 profileRepository2, boolean subscribe, String clientId, String source, String token) {
        Intrinsics.checkNotNullParameter(profileRepository2, "this$0");
        Intrinsics.checkNotNullParameter(clientId, "$clientId");
        Intrinsics.checkNotNullParameter(token, "token");
        ProfileApi profileApi = profileRepository2.profileService;
        String bearerToken = BearerAuth.toBearerToken(token);
        // Only subscribe comes from the caller, and the second and third flags are always false.
        ContactPreferencesRequestBody requestBody = new ContactPreferencesRequestBody(subscribe, false, false);

        // source travels as its own argument next to the body, so it is not part of
        // ContactPreferencesRequestBody.
        Single postContactPreferences = profileApi.postContactPreferences(bearerToken, clientId, requestBody, source);

        return ApiErrorMapper.unwrapBody(postContactPreferences).subscribeOn(profileRepository2.ioScheduler).observeOn(profileRepository2.uiScheduler).ignoreElement();
    }

    /**
     * Each set mask bit nulls one argument, in parameter order, from 1 for alias up to 8192 for
     * profilePicture. Example: mask 6 (2 + 4) drops forename and surname and passes the rest as
     * given.
     */
    public static Completable updateProfileWithDefaults(ProfileRepository2 profileRepository2, String alias, String forename, String surname, String email, String gender, String dob, String addressLine1, String addressLine2, String city, String postalCode, String country, String homeTown, String bellaVel, String profilePicture, int mask, Object marker) {
        if ((mask & 1) != 0) {
            alias = null;
        }
        if ((mask & 2) != 0) {
            forename = null;
        }
        if ((mask & 4) != 0) {
            surname = null;
        }
        if ((mask & 8) != 0) {
            email = null;
        }
        if ((mask & 16) != 0) {
            gender = null;
        }
        if ((mask & 32) != 0) {
            dob = null;
        }
        if ((mask & 64) != 0) {
            addressLine1 = null;
        }
        if ((mask & 128) != 0) {
            addressLine2 = null;
        }
        if ((mask & 256) != 0) {
            city = null;
        }
        if ((mask & 512) != 0) {
            postalCode = null;
        }
        if ((mask & 1024) != 0) {
            country = null;
        }
        if ((mask & 2048) != 0) {
            homeTown = null;
        }
        if ((mask & 4096) != 0) {
            bellaVel = null;
        }
        if ((mask & 8192) != 0) {
            profilePicture = null;
        }
        return profileRepository2.updateProfile(alias, forename, surname, email, gender, dob, addressLine1, addressLine2, city, postalCode, country, homeTown, bellaVel, profilePicture);
    }

    /**
     * Every argument goes into one UserRequest, nulls included, and the picture is handled
     * separately below.
     */
    public final Completable updateProfile(String alias, String forename, String surname, String email, String gender, String dob, String addressLine1, String addressLine2, String city, String postalCode, String country, String homeTown, String bellaVel, String profilePicture) {
        // getLanguage is read when updateProfile is called, not when the Completable is
        // subscribed, so a language change in between is not sent.
        UserRequest requestBody = new UserRequest(alias, forename, surname, email, gender, dob, addressLine1, addressLine2, city, postalCode, country, homeTown, bellaVel, null, this.authRepository.getLanguage(), 8192, null);
        // The picture is set only when given, so a null leaves whatever the UserRequest
        // constructor put there.
        if (profilePicture != null) {
            requestBody.setProfilePicture(profilePicture);
        }
        Completable result = this.authRepository.getAuthToken().flatMapCompletable(token -> updateProfile$lambda$35$lambda$34(this, requestBody, (String) token));
        Intrinsics.checkNotNullExpressionValue(result, "authRepository.getAuthTo\u2026ignoreElement()\n        }");
        return result;
    }

    private static final CompletableSource updateProfile$lambda$35$lambda$34(ProfileRepository2 profileRepository2, UserRequest userRequest, String token) {
        Intrinsics.checkNotNullParameter(profileRepository2, "this$0");
        Intrinsics.checkNotNullParameter(userRequest, "$requestBody");
        Intrinsics.checkNotNullParameter(token, "token");
        // When data is present, the returned profile is published on profileSubject, and then
        // requestRefreshToken is chained after it.
        Single response = ApiErrorMapper.unwrapBody(profileRepository2.profileService.updateUser(BearerAuth.toBearerToken(token), userRequest)).doOnSuccess(data -> updateProfile$lambda$35$lambda$34$lambda$31(profileRepository2, (UserResponse) data)).flatMap(data -> updateProfile$lambda$35$lambda$34$lambda$33(profileRepository2, (UserResponse) data));

        // ignoreElement drops the refresh result, so the caller completes only after both the
        // update and the token refresh succeed, and gets the error if either fails.
        return response.subscribeOn(profileRepository2.ioScheduler).observeOn(profileRepository2.uiScheduler).ignoreElement();
    }

    /**
     * A response without data emits nothing here, yet the refresh in the next step still runs.
     */
    private static final void updateProfile$lambda$35$lambda$34$lambda$31(ProfileRepository2 profileRepository2, UserResponse userResponse) {
        Intrinsics.checkNotNullParameter(profileRepository2, "this$0");
        UserProfileNetworkModel data = userResponse.getData();
        if (data != null) {
            profileRepository2.profileSubject.onNext(UserProfile.Companion.from$profile_core_release(data));
        }
    }

    /**
     * The update response is discarded, and the Single returned is the token refresh itself.
     */
    private static final SingleSource updateProfile$lambda$35$lambda$34$lambda$33(ProfileRepository2 profileRepository2, UserResponse data) {
        Intrinsics.checkNotNullParameter(profileRepository2, "this$0");
        Intrinsics.checkNotNullParameter(data, "it");
        return profileRepository2.authRepository.requestRefreshToken();
    }

    /**
     * true prefers getOrRequestAuthToken; false always goes through getAuthToken.
     */
    private final Single authenticatedCall() {
        return this.useCachedToken ? this.authRepository.getOrRequestAuthToken() : this.authRepository.getAuthToken();
    }

    /**
     * clientIds may be empty or hold several ids, and all of them go into one request.
     */
    public final Single fetchContactPreferences(String... clientIds) {
        Intrinsics.checkNotNullParameter(clientIds, "clientIds");
        Single result = this.authRepository.getAuthToken().flatMap(token -> fetchContactPreferences$lambda$38$lambda$37(this, clientIds, (String) token));
        Intrinsics.checkNotNullExpressionValue(result, "authRepository.getAuthTo\u2026              }\n        }");
        return result;
    }

    private static final SingleSource fetchContactPreferences$lambda$38$lambda$37(ProfileRepository2 profileRepository2, String[] clientIds, String token) {
        Intrinsics.checkNotNullParameter(profileRepository2, "this$0");
        Intrinsics.checkNotNullParameter(clientIds, "$clientIds");
        Intrinsics.checkNotNullParameter(token, "token");
        // The ids are joined with commas into a single parameter, for example a and b become a,b.
        Single contactPreferences = profileRepository2.profileService.getContactPreferences(BearerAuth.toBearerToken(token), String.join(",", clientIds));
        return ApiErrorMapper.unwrapBody(contactPreferences).subscribeOn(profileRepository2.ioScheduler).observeOn(profileRepository2.uiScheduler).map(response -> toClientContactPreferences((GetContactPreferencesResponse) response));
    }

    private static final List toClientContactPreferences(GetContactPreferencesResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Each network entry maps one-to-one through from, so unlike the team options no entries
        // are dropped here.
        Iterable<ClientContactPreferencesNetworkModel> data = (Iterable) it.getData();
        // The list is presized to the data size when the data is a Collection, and to 10
        // otherwise.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
        for (ClientContactPreferencesNetworkModel it2 : data) {
            arrayList.add(ClientContactPreferences.Companion.from$profile_core_release(it2));
        }
        return (List) arrayList;
    }

    /**
     * As a side effect, the fetched list also updates local storage through
     * syncSelectedBellaVel.
     */
    public final Single fetchFavouriteTeams(String clientId) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        // authenticatedCall supplies the token, so useCachedToken applies here.
        Single result = authenticatedCall().flatMap(token -> fetchFavouriteTeams$lambda$42$lambda$41(this, clientId, (String) token));
        Intrinsics.checkNotNullExpressionValue(result, "authenticatedCall().flat\u2026              }\n        }");
        return result;
    }

    private static final SingleSource fetchFavouriteTeams$lambda$42$lambda$41(ProfileRepository2 profileRepository2, String clientId, String token) {
        Intrinsics.checkNotNullParameter(profileRepository2, "this$0");
        Intrinsics.checkNotNullParameter(clientId, "$clientId");
        Intrinsics.checkNotNullParameter(token, "token");

        ProfileApi profileApi = profileRepository2.profileService;
        String bearerToken = BearerAuth.toBearerToken(token);
        Single response = profileApi.getBellaVelOptions(bearerToken, clientId);

        Single options = ApiErrorMapper.unwrapBody(response).subscribeOn(profileRepository2.ioScheduler).observeOn(profileRepository2.uiScheduler).map(body -> toBellaVelOptions((ElraTecResponse) body));
        // doOnSuccess comes after observeOn, so storage is updated on the ui scheduler before
        // subscribers receive the list.
        Single synced = options.doOnSuccess(list -> syncSelectedBellaVel(profileRepository2, (List) list));

        return synced;
    }

    /**
     * Filters in two passes: options that from maps to null are dropped, then hidden ones.
     * Example: A hidden, B visible and C mapping to null leave just B.
     */
    private static final List toBellaVelOptions(ElraTecResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // getData is cast straight to BellaVelOptionsNetworkModel, and any exception here surfaces
        // inside map as an error for the subscriber.
        Iterable<BellaVelNetworkModel> options = (Iterable) ((BellaVelOptionsNetworkModel) response.getData()).getOptions();
        Iterable<BellaVelNetworkModel> it = options;
        Collection arrayList = new ArrayList();
        for (BellaVelNetworkModel it2 : it) {
            BellaVelOption from = BellaVelOption.Companion.from$profile_core_release(it2);
            if (from != null) {
                arrayList.add(from);
            }
        }
        Iterable<BellaVelOption> $this$filterNot$iv = (List) arrayList;
        Collection destination$iv$iv = new ArrayList();
        for (BellaVelOption it3 : $this$filterNot$iv) {
            // Hidden options are removed even when selected, so syncSelectedBellaVel never stores
            // a hidden team.
            if (!it3.getHidden()) {
                destination$iv$iv.add(it3);
            }
        }
        return (List) destination$iv$iv;
    }

    /**
     * Stores the first option marked selected and stops. When none is selected, storage keeps its
     * current team rather than being cleared.
     */
    private static final void syncSelectedBellaVel(ProfileRepository2 profileRepository2, List list) {
        Intrinsics.checkNotNullParameter(profileRepository2, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "options");
        Iterable $this$first$iv = (Iterable) list;
        Iterator it = $this$first$iv.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                BellaVelOption it2 = (BellaVelOption) next;
                // The first match wins: with B and D both selected, B is stored.
                if (it2.getSelected()) {
                    BellaVelOption t = (BellaVelOption) next;
                    if (t != null) {
                        profileRepository2.profileStorage.setBellaVel(t);
                        return;
                    }
                    return;
                }
            } else {
                return;
            }
        }
    }
}
