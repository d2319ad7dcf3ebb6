/*
 * Front for PollsService that supplies the clientId from ElraTecConfig on every call and, for the
 * answer calls, first gets an auth token and passes it as the Authorization header.
 */
package com.cysanix.elvinix.data.polls

import app.error.AuthRepository
import app.ui.attrs.ElraTecConfig
import io.reactivex.Scheduler
import io.reactivex.Single

class PollsRepository(private val pollsService: PollsService,
                      private val authRepository: AuthRepository,
                      private val ioScheduler: Scheduler,
                      private val uiScheduler: Scheduler) {

    /**
     * The poll reads send no token and set no schedulers here, so threading is left to the caller.
     */
    fun getPolls(tags: String? = null): Single<PollsResponse> =
            pollsService.getPolls(clientId = ElraTecConfig.config.clientId, tags = tags)

    fun getPoll(pollId: String): Single<PollResponse> =
            pollsService.getPoll(pollId, clientId = ElraTecConfig.config.clientId)

    fun getAnswers(): Single<PollAnswersResponse> {
        // If getting the token fails, no request is made and the error reaches the subscriber; the
        // token string is sent unchanged.
        return authRepository.getOrRequestAuthToken()
                .flatMap { token ->
                    pollsService.getPollAnswers(bearerToken = token, clientId = ElraTecConfig.config.clientId)
                            .subscribeOn(ioScheduler)
                            .observeOn(uiScheduler)
                }
    }

    fun postAnswer(pollId: String, answerId: String): Single<PollPostAnswerResponse> {
        return authRepository.getOrRequestAuthToken()
                .flatMap { token ->
                    pollsService.postAnswer(token, pollId, PollAnswerBody(answerId, ElraTecConfig.config.clientId))
                            .subscribeOn(ioScheduler)
                            .observeOn(uiScheduler)
                }
    }
}
