/*
 * Backs a profile form: loadProfile fetches the user's profile on the I/O scheduler and publishes
 * it to profileData, while saveProfile sends the edited fields back and then signals
 * saveCompleteData or errorData. Gender and email live in mutable fields that the screen sets
 * before saving; loading fills gender from the fetched profile but leaves email alone. Dates move
 * between the display pattern "dd MMMM yyyy" and a timestamp pattern through parseDate,
 * reformatDate and formatDate. Load and save share one CompositeDisposable, which onCleared
 * disposes, and the navigator handles the password, email and logout moves.
 */
package app.profile2;

import app.error.AuthRepository;
import app.profile.StringUtils;
import app.profile3.ProfileRepository2;
import app.util.DateUtilsKt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cysanix.fs.profile.domain.UserProfile;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import app.navigation.Destination;
import app.navigation.Navigator;

import io.reactivex.Scheduler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class ProfileEditViewModel extends ViewModel {

    private final AuthRepository authRepository;
    private final ProfileRepository2 profileRepository;
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;
    private final Navigator navigator;
    /**
     * Fixed for the life of the instance and also pushed to editModeData so the view can observe
     * it.
     */
    private final boolean editMode;

    private final MutableLiveData<UserProfile> profileData;
    private final MutableLiveData<Throwable> errorData;
    /**
     * Both name-error streams carry a Boolean: true when the matching name field is empty.
     */
    private final MutableLiveData firstNameErrorData;
    private final MutableLiveData lastNameErrorData;
    /**
     * Receives Unit once per successful save; the value carries no data, only the event.
     */
    private final MutableLiveData saveCompleteData;
    private final MutableLiveData editModeData;

    private final CompositeDisposable disposables;
    /**
     * Read by saveProfile at call time, so setEmail and setGender must come first; either may be
     * null, and loading never fills email.
     */
    private String email;
    private String gender;

    public ProfileEditViewModel(
            AuthRepository authRepository,
            ProfileRepository2 profileRepository,
            Scheduler ioScheduler,
            Scheduler uiScheduler,
            Navigator navigator,
            boolean editMode) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.authRepository = authRepository;
        this.profileRepository = profileRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.navigator = navigator;
        this.editMode = editMode;
        profileData = new MutableLiveData();
        errorData = new MutableLiveData();
        firstNameErrorData = new MutableLiveData();
        lastNameErrorData = new MutableLiveData();
        saveCompleteData = new MutableLiveData();
        editModeData = new MutableLiveData();
        disposables = new CompositeDisposable();
        // postValue may be called from any thread; observers get the flag on the main thread
        // rather than during this constructor.
        editModeData.postValue(editMode);
    }

    private static final void onSaveSuccess(ProfileEditViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");

        viewModel.saveCompleteData.postValue(Unit.INSTANCE);
    }

    private static final void publishSaveError(ProfileEditViewModel viewModel, Throwable t) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");

        viewModel.errorData.postValue(t);
    }

    // Uses "dd MMMM yyyy" when bit 3 of the mask marks the pattern as defaulted
    public static String formatDate$default(
            ProfileEditViewModel viewModel, int year, int month, int day, String pattern, int mask, Object marker) {
        // Only the bit with value 8 is tested and marker is ignored: with mask 8 the passed
        // pattern, even null, is replaced, and with mask 0 it is used as given.
        return viewModel.formatDate(year, month, day, (mask & 8) != 0 ? "dd MMMM yyyy" : pattern);
    }

    private static final void onProfileLoaded(ProfileEditViewModel viewModel, UserProfile profile) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");

        // Gender is copied out so that a later save without a setGender call still sends the
        // stored value.
        viewModel.gender = profile.getGender();
        viewModel.profileData.postValue(profile);
    }

    private static final void publishLoadError(ProfileEditViewModel viewModel, Throwable t) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");

        viewModel.errorData.postValue(t);
    }

    public final void openEditPassword() {
        navigator.navigate(Destination.EDIT_PASSWORD);
    }

    public final void validateFirstName(String firstName) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");

        // Posts true when empty; only the length is checked, so a value of spaces counts as
        // filled.
        firstNameErrorData.postValue(firstName.length() == 0);
    }

    public final void setGender(String gender) {
        Intrinsics.checkNotNullParameter(gender, "gender");

        this.gender = gender;
    }

    public final void validateLastName(String lastName) {
        Intrinsics.checkNotNullParameter(lastName, "lastName");

        lastNameErrorData.postValue(lastName.length() == 0);
    }

    public final void setEmail(String email) {

        this.email = email;
    }

    public final void logout() {
        // The session is cleared before any navigation, and LOGOUT is sent before HOME, so the
        // navigator receives both in that order.
        authRepository.logout();

        navigator.navigate(Destination.LOGOUT);
        navigator.navigate(Destination.HOME);
    }

    public final void saveProfile(
            String screenName,
            String firstName,
            String lastName,
            String dob,
            String line1,
            String line2,
            String town,
            String county,
            String postcode,
            String country) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(dob, "dob");
        Intrinsics.checkNotNullParameter(line1, "line1");
        Intrinsics.checkNotNullParameter(line2, "line2");
        Intrinsics.checkNotNullParameter(town, "town");
        Intrinsics.checkNotNullParameter(county, "county");
        Intrinsics.checkNotNullParameter(postcode, "postcode");
        ProfileRepository2 repository = profileRepository;
        // The picked text, for example "05 March 1990", is parsed with the display pattern and
        // rewritten in the timestamp pattern; text that does not parse gives a null formattedDob,
        // which is then passed on as null.
        String formattedDob = reformatDate(dob, "dd MMMM yyyy", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // Snapshots of the mutable fields taken now, so setGender or setEmail calls made after
        // this point do not change the request being sent.
        String selectedGender = gender;
        String currentEmail = email;
        // The mask 4104 leaves email and bellaVel at their defaults; the county goes in the homeTown slot
        final Disposable disposable =
                ProfileRepository2.updateProfileWithDefaults(
                                repository,
                                screenName,
                                firstName,
                                lastName,
                                null,
                                selectedGender,
                                formattedDob,
                                StringUtils.emptyToNull(line1),
                                StringUtils.emptyToNull(line2),
                                StringUtils.emptyToNull(town),
                                StringUtils.emptyToNull(postcode),
                                country != null ? StringUtils.emptyToNull(country) : null,
                                StringUtils.emptyToNull(county),
                                null,
                                currentEmail,
                                4104,
                                null)
                        .subscribeOn(ioScheduler)
                        .observeOn(uiScheduler)
                        .subscribe(
                                () -> onSaveSuccess(this),
                                throwable -> publishSaveError(this, (Throwable) throwable));

        // Tracked so that onCleared cancels a save still in flight.
        disposables.add(disposable);
    }

    public final Calendar getDobCalendar() {
        // Null until loadProfile has delivered, because profileData starts without a value.
        UserProfile profile = (UserProfile) profileData.getValue();
        Object calendar =
                parseDate(
                        profile == null ? null : profile.getDob(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // A missing profile, a null dob and a dob that does not parse all fall back to the current
        // date and time.
        if (calendar == null) {
            Object obj = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(obj, "getInstance()");
            calendar = obj;
        }
        return (Calendar) calendar;
    }

    /**
     * Returns null when value is null or does not parse with inputPattern; otherwise it returns
     * the same moment written with outputPattern.
     */
    public final String reformatDate(String value, String inputPattern, String outputPattern) {
        Intrinsics.checkNotNullParameter(inputPattern, "inputPattern");
        Intrinsics.checkNotNullParameter(outputPattern, "outputPattern");
        String date = null;
        if (value == null) {
            return null;
        }
        Calendar calendar = parseDate(value, inputPattern);
        if (calendar != null) {
            Date time = calendar.getTime();
            if (time != null) {
                date = DateUtilsKt.formatDate(time, outputPattern, java.util.Locale.getDefault());
            }
        }
        return date;
    }

    public final Calendar parseDate(String value, String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        if (value == null) {
            return null;
        }
        Calendar result = null;
        try {
            // A new formatter per call means no SimpleDateFormat, which is not thread-safe, is
            // shared between calls.
            SimpleDateFormat sdf =
                    new SimpleDateFormat(pattern, java.util.Locale.getDefault());
            // This resolves to the default zone; in the timestamp pattern the trailing Z is a
            // quoted literal, so "1990-03-05T00:00:00.000Z" is read as midnight local time, not
            // UTC.
            sdf.setTimeZone(
                    TimeZone.getTimeZone(TimeZone.getDefault().getID()));
            // parse(String) reads from the start of value and may leave trailing text unused; a
            // mismatch throws ParseException, which is logged and turned into a null result.
            Date date = sdf.parse(value);
            Object obj = Calendar.getInstance();
            ((Calendar) obj).setTime(date);
            result = (Calendar) obj;
        } catch (ParseException exception) {
            Logger.error(exception);
        }
        return result;
    }

    public final String formatDate(int year, int month, int day, String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        // getInstance starts at the current moment and set changes only year, month and day, so
        // the time of day stays that of now; month is zero-based, so (1990, 2, 5) means 5 March
        // 1990.
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        Date time = cal.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "cal.time");
        String formatted = DateUtilsKt.formatDate(time, pattern, java.util.Locale.getDefault());
        Intrinsics.checkNotNullExpressionValue(formatted, "cal.time.toFormattedString(pattern)");
        return formatted;
    }

    public final MutableLiveData<Throwable> getErrorData() {
        return errorData;
    }

    public final MutableLiveData<UserProfile> getProfileData() {
        return profileData;
    }

    public final void loadProfile() {

        // Each call starts a new fetch; results come back on uiScheduler and go to profileData or
        // errorData.
        final Disposable disposable =
                profileRepository
                        .fetchUserProfile()
                        .subscribeOn(ioScheduler)
                        .observeOn(uiScheduler)
                        .subscribe(
                                profile -> onProfileLoaded(this, (UserProfile) profile),
                                throwable -> publishLoadError(this, (Throwable) throwable));

        disposables.add(disposable);
    }

    public final MutableLiveData getSaveCompleteData() {
        return saveCompleteData;
    }

    public final String getGender() {
        return gender;
    }

    /** The picked picture as base64, sent as the profile picture on the next save. */
    public final String getEmail() {
        return email;
    }

    public final MutableLiveData getEditModeData() {
        return editModeData;
    }

    public final MutableLiveData getFirstNameErrorData() {
        return firstNameErrorData;
    }

    public final MutableLiveData getLastNameErrorData() {
        return lastNameErrorData;
    }

    public final void openEditEmail() {
        navigator.navigate(Destination.EDIT_EMAIL);
    }

    @Override
    protected void onCleared() {
        // Disposing before super cancels pending load and save subscriptions; anything added to
        // the composite after this is disposed at once.
        disposables.dispose();
        super.onCleared();
    }
}
