/*
 * Holds a league's name and PIN for the share screen and triggers sharing. setLeague stores both
 * values and posts them to LiveData for display. shareLeague sends the stored values to
 * LeagueInviteSharer and posts a tracking event, so it relies on setLeague having run first.
 */
package app.league;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.analytics2.ContentEvent;
import league.LeagueInviteSharer;
import app.tracking.EventBus;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LeagueShareViewModel extends ViewModel {

    /**
     * Companion has no members; its marker constructor only delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);

    private final LeagueInviteSharer leagueSharer;
    private final EventBus tracker;
    private final MutableLiveData<String> leagueNameLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> leaguePinLiveData = new MutableLiveData<>();

    /**
     * Null until setLeague runs; shareLeague passes them on as they are.
     */
    private String leagueName;
    private String leaguePin;

    public LeagueShareViewModel(LeagueInviteSharer leagueSharer, EventBus tracker) {
        this.leagueSharer = leagueSharer;
        this.tracker = tracker;
    }

    public MutableLiveData<String> getLeagueNameLiveData() {
        return leagueNameLiveData;
    }

    public MutableLiveData<String> getLeaguePinLiveData() {
        return leaguePinLiveData;
    }

    public void setLeague(@NonNull String name, @NonNull String pin) {
        leagueName = name;
        leaguePin = pin;

        leagueNameLiveData.postValue(name);
        leaguePinLiveData.postValue(pin);
    }

    public void shareLeague() {
        leagueSharer.shareInvitation(leagueName, leaguePin);
        // Records the share under the id share_league with the label Share League; the other two
        // fields are empty strings.
        tracker.post(new ContentEvent("share_league", "", "Share League", ""));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
