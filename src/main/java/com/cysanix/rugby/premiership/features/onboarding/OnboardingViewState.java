/*
 * Holds one snapshot of the onboarding screen's state: lists of favourite teams and age ranges,
 * the selected age and team strings, and several UIEvent values such as closeOnboarding and the
 * error slots. Every field is final, so any change means building a new instance, either through
 * the constructor or through copy. copy$default lets a caller pass only some fields and take the
 * rest from an existing state, while the mask constructor sets the flagged fields to null. equals,
 * hashCode and toString all walk the fields in constructor parameter order, which differs from the
 * order the fields are declared in.
 */
package com.cysanix.rugby.premiership.features.onboarding;

import app.events.UIEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OnboardingViewState {
    private final List ageRanges;
    private final UIEvent closeOnboarding;
    private final UIEvent error;
    private final UIEvent bellaVelError;
    private final List favouriteTeams;
    private final UIEvent noAgeSelectedError;
    private final UIEvent noTeamSelectedError;
    /**
     * selectedAge and selectedTeam may be null, since both the plain constructor and the mask
     * constructor store null for them without complaint.
     */
    private final String selectedAge;
    private final UIEvent selectedAgeError;
    private final String selectedTeam;

    /**
     * Builds a new state from all ten arguments and takes nothing from this instance, so a caller
     * changing one field must pass the current values of the other nine, or use copy$default
     * instead.
     */
    public final OnboardingViewState copy(List favouriteTeams, String selectedAge, String selectedTeam, UIEvent bellaVelError, UIEvent selectedAgeError, List ageRanges, UIEvent closeOnboarding, UIEvent noTeamSelectedError, UIEvent noAgeSelectedError, UIEvent error) {
        return new OnboardingViewState(favouriteTeams, selectedAge, selectedTeam, bellaVelError, selectedAgeError, ageRanges, closeOnboarding, noTeamSelectedError, noAgeSelectedError, error);
    }

    public final List getAgeRanges() {
        return this.ageRanges;
    }

    public final UIEvent getCloseOnboarding() {
        return this.closeOnboarding;
    }

    public final UIEvent getError() {
        return this.error;
    }

    public final UIEvent getBellaVelError() {
        return this.bellaVelError;
    }

    public final List getFavouriteTeams() {
        return this.favouriteTeams;
    }

    public final UIEvent getNoAgeSelectedError() {
        return this.noAgeSelectedError;
    }

    public final UIEvent getNoTeamSelectedError() {
        return this.noTeamSelectedError;
    }

    public final String getSelectedAge() {
        return this.selectedAge;
    }

    public final UIEvent getSelectedAgeError() {
        return this.selectedAgeError;
    }

    public final String getSelectedTeam() {
        return this.selectedTeam;
    }

    /**
     * Assigns each argument straight to its field with no null checks, so any of the ten values
     * may be null. This parameter order is the one that equals, hashCode and toString follow.
     */
    public OnboardingViewState(List favouriteTeams, String selectedAge, String selectedTeam, UIEvent bellaVelError, UIEvent selectedAgeError, List ageRanges, UIEvent closeOnboarding, UIEvent noTeamSelectedError, UIEvent noAgeSelectedError, UIEvent error) {
        this.favouriteTeams = favouriteTeams;
        this.selectedAge = selectedAge;
        this.selectedTeam = selectedTeam;
        this.bellaVelError = bellaVelError;
        this.selectedAgeError = selectedAgeError;
        this.ageRanges = ageRanges;
        this.closeOnboarding = closeOnboarding;
        this.noTeamSelectedError = noTeamSelectedError;
        this.noAgeSelectedError = noAgeSelectedError;
        this.error = error;
    }

    /**
     * Each set bit in mask replaces the matching argument with null, from bit 1 for favouriteTeams
     * up to bit 512 for error. For example, mask 6 (2 + 4) gives a state whose selectedAge and
     * selectedTeam are null while the other eight arguments pass through. The marker argument is
     * not read.
     */
    public OnboardingViewState(List favouriteTeams, String selectedAge, String selectedTeam, UIEvent bellaVelError, UIEvent selectedAgeError, List ageRanges, UIEvent closeOnboarding, UIEvent noTeamSelectedError, UIEvent noAgeSelectedError, UIEvent error, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : favouriteTeams, (mask & 2) != 0 ? null : selectedAge, (mask & 4) != 0 ? null : selectedTeam, (mask & 8) != 0 ? null : bellaVelError, (mask & 16) != 0 ? null : selectedAgeError, (mask & 32) != 0 ? null : ageRanges, (mask & 64) != 0 ? null : closeOnboarding, (mask & 128) != 0 ? null : noTeamSelectedError, (mask & 256) != 0 ? null : noAgeSelectedError, (mask & 512) == 0 ? error : null);
    }

    /**
     * Works the opposite way to the mask constructor: a set bit keeps the field from
     * onboardingViewState instead of the argument. Mask 1022 sets every bit except 1, so the
     * result takes only the new favouriteTeams and copies the other nine fields; mask 0 uses all
     * ten arguments. The final obj argument is not read.
     */
    public static OnboardingViewState copy$default(OnboardingViewState onboardingViewState, List favouriteTeams, String selectedAge, String selectedTeam, UIEvent bellaVelError, UIEvent selectedAgeError, List ageRanges, UIEvent closeOnboarding, UIEvent noTeamSelectedError, UIEvent noAgeSelectedError, UIEvent error, int mask, Object obj) {
        return onboardingViewState.copy((mask & 1) != 0 ? onboardingViewState.favouriteTeams : favouriteTeams, (mask & 2) != 0 ? onboardingViewState.selectedAge : selectedAge, (mask & 4) != 0 ? onboardingViewState.selectedTeam : selectedTeam, (mask & 8) != 0 ? onboardingViewState.bellaVelError : bellaVelError, (mask & 16) != 0 ? onboardingViewState.selectedAgeError : selectedAgeError, (mask & 32) != 0 ? onboardingViewState.ageRanges : ageRanges, (mask & 64) != 0 ? onboardingViewState.closeOnboarding : closeOnboarding, (mask & 128) != 0 ? onboardingViewState.noTeamSelectedError : noTeamSelectedError, (mask & 256) != 0 ? onboardingViewState.noAgeSelectedError : noAgeSelectedError, (mask & 512) != 0 ? onboardingViewState.error : error);
    }

    /**
     * Two states are equal when all ten fields match under Intrinsics.areEqual, which counts two
     * nulls as equal and otherwise calls equals. The same-reference check returns true early.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingViewState)) {
            return false;
        }
        OnboardingViewState onboardingViewState = (OnboardingViewState) obj;
        return Intrinsics.areEqual(this.favouriteTeams, onboardingViewState.favouriteTeams) && Intrinsics.areEqual(this.selectedAge, onboardingViewState.selectedAge) && Intrinsics.areEqual(this.selectedTeam, onboardingViewState.selectedTeam) && Intrinsics.areEqual(this.bellaVelError, onboardingViewState.bellaVelError) && Intrinsics.areEqual(this.selectedAgeError, onboardingViewState.selectedAgeError) && Intrinsics.areEqual(this.ageRanges, onboardingViewState.ageRanges) && Intrinsics.areEqual(this.closeOnboarding, onboardingViewState.closeOnboarding) && Intrinsics.areEqual(this.noTeamSelectedError, onboardingViewState.noTeamSelectedError) && Intrinsics.areEqual(this.noAgeSelectedError, onboardingViewState.noAgeSelectedError) && Intrinsics.areEqual(this.error, onboardingViewState.error);
    }

    /**
     * Folds the fields in constructor order, counting each null as 0, and multiplies the running
     * total by 31 before adding the next field; int overflow wraps silently. A state with all ten
     * fields null hashes to 0. States that are equal under equals get equal hashes, because both
     * methods use the same ten fields.
     */
    public int hashCode() {
        List favouriteTeams = this.favouriteTeams;
        int result = (favouriteTeams == null ? 0 : favouriteTeams.hashCode()) * 31;
        String selectedAge = this.selectedAge;
        result = (result + (selectedAge == null ? 0 : selectedAge.hashCode())) * 31;
        String selectedTeam = this.selectedTeam;
        result = (result + (selectedTeam == null ? 0 : selectedTeam.hashCode())) * 31;
        UIEvent bellaVelError = this.bellaVelError;
        result = (result + (bellaVelError == null ? 0 : bellaVelError.hashCode())) * 31;
        UIEvent selectedAgeError = this.selectedAgeError;
        result = (result + (selectedAgeError == null ? 0 : selectedAgeError.hashCode())) * 31;
        List ageRanges = this.ageRanges;
        result = (result + (ageRanges == null ? 0 : ageRanges.hashCode())) * 31;
        UIEvent closeOnboarding = this.closeOnboarding;
        result = (result + (closeOnboarding == null ? 0 : closeOnboarding.hashCode())) * 31;
        UIEvent noTeamSelectedError = this.noTeamSelectedError;
        result = (result + (noTeamSelectedError == null ? 0 : noTeamSelectedError.hashCode())) * 31;
        UIEvent noAgeSelectedError = this.noAgeSelectedError;
        result = (result + (noAgeSelectedError == null ? 0 : noAgeSelectedError.hashCode())) * 31;
        UIEvent error = this.error;
        return result + (error != null ? error.hashCode() : 0);
    }

    /**
     * Prints the fields in constructor order as name=value pairs. A null field prints as null,
     * because string concatenation renders null references that way.
     */
    public String toString() {
        return "OnboardingViewState(favouriteTeams=" + this.favouriteTeams + ", selectedAge=" + ((Object) this.selectedAge) + ", selectedTeam=" + ((Object) this.selectedTeam) + ", bellaVelError=" + this.bellaVelError + ", selectedAgeError=" + this.selectedAgeError + ", ageRanges=" + this.ageRanges + ", closeOnboarding=" + this.closeOnboarding + ", noTeamSelectedError=" + this.noTeamSelectedError + ", noAgeSelectedError=" + this.noAgeSelectedError + ", error=" + this.error + ')';
    }
}
