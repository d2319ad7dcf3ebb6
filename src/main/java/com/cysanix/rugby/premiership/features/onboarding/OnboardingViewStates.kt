package com.cysanix.rugby.premiership.features.onboarding

import app.events.UIEvent

/** Builds a state holding the stored selections; every other value is null. */
fun OnboardingViewState(selectedAge: String?, selectedTeam: String?): OnboardingViewState =
    OnboardingViewState(null, selectedAge, selectedTeam, null, null, null, null, null, null, null)

/** A copy of this state with the given values replaced; every value left out is kept. */
fun OnboardingViewState.copy(
    favouriteTeams: List<*>? = this.favouriteTeams,
    selectedAge: String? = this.selectedAge,
    selectedTeam: String? = this.selectedTeam,
    bellaVelError: UIEvent? = this.bellaVelError,
    selectedAgeError: UIEvent? = this.selectedAgeError,
    ageRanges: List<*>? = this.ageRanges,
    closeOnboarding: UIEvent? = this.closeOnboarding,
    noTeamSelectedError: UIEvent? = this.noTeamSelectedError,
    noAgeSelectedError: UIEvent? = this.noAgeSelectedError,
    error: UIEvent? = this.error,
): OnboardingViewState = copy(
    favouriteTeams, selectedAge, selectedTeam, bellaVelError, selectedAgeError,
    ageRanges, closeOnboarding, noTeamSelectedError, noAgeSelectedError, error,
)
