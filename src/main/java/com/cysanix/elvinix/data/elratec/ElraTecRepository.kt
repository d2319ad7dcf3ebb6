/*
 * Loads the logged-in user's predictor answers by combining the user profile with the current
 * predictor config, then asking the API for that user's season summary.
 */
package com.cysanix.elvinix.data.elratec

import api.Api
import app.error.AuthRepository
import com.cysanix.fs.predictor.data.PredictorRepository
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import app.predictor.model.Answer
import app.profile3.ProfileRepository2

class ElraTecRepository (
        private val authRepository: AuthRepository,
        private val profileRepository: ProfileRepository2,
        private val predictorRepository: PredictorRepository,
        private val ioScheduler: Scheduler,
        private val uiScheduler: Scheduler) {

    fun getAnswers(): Single<List<Answer>> {
        // Login state is read once, when getAnswers is called; a false or null value gives an
        // empty list without any network call.
        return if (authRepository.loggedIn.value == true) {
            // zip waits for both the profile and the config; an error from either fails the whole
            // Single.
            Singles.zip(profileRepository.fetchUserProfile(), predictorRepository.getCurrentPredictorConfig())
                    .subscribeOn(ioScheduler)
                    .observeOn(uiScheduler)
                    .flatMap { (profile, config) ->
                        Api.service.getUserSummary(profile.id.toString(), config.season.id)
                                .subscribeOn(ioScheduler)
                                .observeOn(uiScheduler)
                                .map { it.answers }
                    }
        } else {
            Single.just(listOf())
        }
    }
}
