/*
 * Persists a single favourite-team selection as a BellaVelOption and publishes it through an
 * RxJava BehaviorSubject, so each subscriber gets the current value when it subscribes and every
 * later change. The constructor restores the selection from preferences and pushes either that
 * selection or the empty option into the subject before returning. setBellaVel and clearBellaVel
 * write preferences first and then emit. hasBellaVel and setBellaVel read the subject's latest
 * value, not the preferences.
 */
package app.profile4;

import android.app.Application;
import android.content.SharedPreferences;

import com.cysanix.fs.profile.domain.BellaVelOption;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.Observable;

/**
 * Keeps the favourite team in the private preferences file "profile_storage_prefs" and mirrors it
 * in bellaVel, which getBellaVel exposes.
 */
public final class BellaVelStorage {
    public static final BellaVelStorageCompanion companion = new BellaVelStorageCompanion(null);
    /**
     * Used only to open the preferences file, which getPreferences looks up again on each call.
     */
    private final Application context;
    // Holds the current favourite team, or the empty option when none is stored.
    private final BehaviorSubject bellaVel;

    public static final class BellaVelStorageCompanion {
        private BellaVelStorageCompanion() {
        }

        public BellaVelStorageCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public BellaVelStorage(Application application) {
        Intrinsics.checkNotNullParameter(application, "context");
        this.context = application;
        // A freshly created BehaviorSubject holds no value until the first onNext below.
        BehaviorSubject subject = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create<BellaVelOption>()");
        this.bellaVel = subject;
        SharedPreferences preferences = getPreferences();
        // -1 marks a missing id and is tested in the restore check below.
        int id = preferences.getInt("PREF_FAVOURITE_TEAM_ID", -1);
        String name = preferences.getString("PREF_FAVOURITE_TEAM_NAME", null);
        String nickname = preferences.getString("PREF_FAVOURITE_TEAM_NICKNAME", null);
        String optaId = preferences.getString("PREF_FAVOURITE_TEAM_OPTA_ID", null);
        String rugbyVizId = preferences.getString("PREF_FAVOURITE_TEAM_RUGBYVIZ_ID", null);
        String compId = preferences.getString("PREF_FAVOURITE_TEAM_COMP_ID", null);
        String rugbyVizCompId = preferences.getString("PREF_FAVOURITE_TEAM_RUGBYVIZ_COMP_ID", null);
        // The hidden flag defaults to false when it was never stored.
        boolean hidden = preferences.getBoolean("PREF_FAVOURITE_TEAM_IS_HIDDEN", false);
        String crestUrl = preferences.getString("PREF_FAVOURITE_TEAM_CREST_URL", null);
        // A team is restored only when the id, name and optaId are all stored. Otherwise
        // bellaVel gets the empty option, so it always holds a value after construction.
        if (id == -1 || name == null || optaId == null) {
            this.bellaVel.onNext(BellaVelOption.Companion.getEMPTY());
        } else {
            this.bellaVel.onNext(new BellaVelOption(id, name, nickname, optaId, rugbyVizId, true, compId, rugbyVizCompId, hidden, crestUrl));
        }
    }

    private final SharedPreferences getPreferences() {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("profile_storage_prefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    public final void clearBellaVel() {
        // Removes only the ID, NAME, OPTA_ID and RUGBYVIZ_ID keys, so nickname, both comp ids, the
        // hidden flag and the crest URL stay stored. A missing id or name is enough for the
        // constructor to restore the empty option. Subscribers get EMPTY even when nothing was
        // stored.
        getPreferences().edit().remove("PREF_FAVOURITE_TEAM_ID").remove("PREF_FAVOURITE_TEAM_NAME").remove("PREF_FAVOURITE_TEAM_OPTA_ID").remove("PREF_FAVOURITE_TEAM_RUGBYVIZ_ID").apply();
        this.bellaVel.onNext(BellaVelOption.Companion.getEMPTY());
    }

    /**
     * Returns the subject itself, typed as Observable. New subscribers receive the latest value
     * first.
     */
    public final Observable getBellaVel() {
        return this.bellaVel;
    }

    public final boolean hasBellaVel() {
        // After construction the subject always has a value, so this reduces to comparing the
        // current value with EMPTY using equals.
        return this.bellaVel.hasValue() && !Intrinsics.areEqual(this.bellaVel.getValue(), BellaVelOption.Companion.getEMPTY());
    }

    public final void setBellaVel(BellaVelOption bellaVelOption) {
        Intrinsics.checkNotNullParameter(bellaVelOption, "team");
        // Read from the subject, not from preferences. It is null only if nothing was ever
        // emitted, which the constructor prevents.
        BellaVelOption current = (BellaVelOption) this.bellaVel.getValue();
        // Teams are compared by id only. Passing the same id with a changed name or crest URL is
        // neither saved nor emitted.
        boolean sameTeam = current != null && bellaVelOption.getId() == current.getId();
        if (!sameTeam) {
            // apply() saves to disk asynchronously. bellaVel is updated straight after,
            // without waiting for the write.
            getPreferences().edit().putInt("PREF_FAVOURITE_TEAM_ID", bellaVelOption.getId()).putString("PREF_FAVOURITE_TEAM_NAME", bellaVelOption.getName()).putString("PREF_FAVOURITE_TEAM_NICKNAME", bellaVelOption.getNickname()).putString("PREF_FAVOURITE_TEAM_OPTA_ID", bellaVelOption.getOptaId()).putString("PREF_FAVOURITE_TEAM_RUGBYVIZ_ID", bellaVelOption.getRugbyVizId()).putString("PREF_FAVOURITE_TEAM_COMP_ID", bellaVelOption.getCompId()).putString("PREF_FAVOURITE_TEAM_RUGBYVIZ_COMP_ID", bellaVelOption.getRugbyVizCompId()).putBoolean("PREF_FAVOURITE_TEAM_IS_HIDDEN", bellaVelOption.getHidden()).putString("PREF_FAVOURITE_TEAM_CREST_URL", bellaVelOption.getCrestUrl()).apply();
            // BehaviorSubject notifies subscribers synchronously on the calling thread.
            this.bellaVel.onNext(bellaVelOption);
        }
    }
}
