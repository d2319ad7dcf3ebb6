/*
 * Fetches predictor metadata, questions and user summaries from PredictorService and posts
 * answers, wrapping each call in RxJava Singles. Most calls first resolve the current config by
 * taking the last active season and its first active competition from the metadata. The user
 * summary calls also zip in an auth token that is turned into a bearer token. Question, user and
 * answer service calls subscribe on the io scheduler and deliver on the ui scheduler before their
 * responses are mapped into domain types. A successful answer post emits an event through a
 * subject exposed by userPlayedPredictor.
 */
package com.cysanix.fs.predictor.data

import app.error.AuthRepository
import app.predictor.model.Answer
import app.predictor.model.ElraTecUser
import app.predictor.question.PredictorQuestion
import app.predictor.question.Question
import app.predictor.question.QuestionGroup
import app.region.BearerAuth
import app.service.PredictorService
import app.sport.Sports
import com.cysanix.fs.predictor.data.network.model.AnswerRequestBody
import com.cysanix.fs.predictor.data.network.model.ElraTecListResponse
import com.cysanix.fs.predictor.data.network.model.ElratecMetaDataModel
import com.cysanix.fs.predictor.data.network.model.PredictorConfig
import com.cysanix.fs.predictor.data.network.model.QuestionNetworkModel
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

class PredictorRepository(
    private val authRepository: AuthRepository,
    private val predictorService: PredictorService,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) {

    companion object {
        /**
         * Questions whose type is not in this list are dropped before mapping.
         */
        private val VALID_QUESTION_TYPES = listOf(
            "MATCH_WINNER_FOOTBALL",
            "MATCH_WINNER_RUGBY_UNION",
            "MATCH_WINNER_RUGBY_LEAGUE",
            "FIRST_TRY_SCORER_RUGBY_UNION",
            "FULL_TIME_FOOTBALL_HOME",
            "FULL_TIME_FOOTBALL_AWAY",
            "FULL_TIME_FOOTBALL_OUTCOME"
        )

        /**
         * These types must also appear in VALID_QUESTION_TYPES, or the filter removes them before
         * they can be grouped.
         */
        private val MULTI_QUESTION_TYPES = listOf(
            "FULL_TIME_FOOTBALL_HOME",
            "FULL_TIME_FOOTBALL_AWAY",
            "FULL_TIME_FOOTBALL_OUTCOME"
        )
    }

    /**
     * A PublishSubject does not replay, so only subscribers already attached see an answer event.
     */
    private val userPlayedPredictorSubject = PublishSubject.create<Unit>()

    /**
     * Groups multi-part questions by count in response order, not by matching types. For example,
     * types WINNER, HOME, AWAY, OUTCOME, TRY map to WINNER, group(HOME, AWAY, OUTCOME), TRY. If
     * fewer than three multi-part questions remain at the end, they are not added.
     */
    private fun mapNetworkQuestionsToDomain(response: ElraTecListResponse<QuestionNetworkModel>): List<Question> {
        val groups = mutableListOf<Question>()
        val multiQuestionGroup = mutableListOf<Question>()

        val validQuestions = response.data.filter { VALID_QUESTION_TYPES.contains(it.type) }

        validQuestions.forEach { question ->
            // Multi-part questions are collected and emitted as one group of three
            if (MULTI_QUESTION_TYPES.contains(question.type)) {
                multiQuestionGroup.add(PredictorQuestion.factory.fromNetworkModel(question))

                if (multiQuestionGroup.size == 3) {
                    // The buffer is copied because it is cleared on the next line and reused for
                    // the following group.
                    groups.add(QuestionGroup(multiQuestionGroup.toList()))
                    multiQuestionGroup.clear()
                }
            } else {
                groups.add(PredictorQuestion.factory.fromNetworkModel(question))
            }
        }

        return groups
    }

    fun getCurrentPredictorConfig(): Single<PredictorConfig> {
        return getMetadata().map { metadata ->
            val season = metadata.seasons.last { it.active }
            val competition = season.competitions.first { it.active }

            PredictorConfig(season, competition)
        }
    }

    fun getMetadata(): Single<ElratecMetaDataModel> {
        return predictorService.getMetadata(sport = Sports.key).map {
            it.data
        }
    }

    fun getQuestions(active: Boolean = true): Single<List<Question>> {
        return getCurrentPredictorConfig().flatMap { config ->
            predictorService.getQuestions(
                sport = Sports.key,
                season = config.season.id,
                competition = config.competition.id,
                active = active
            ).subscribeOn(ioScheduler)
        }.subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .map {
                // This mapping runs after observeOn, so it executes on the ui scheduler.
                mapNetworkQuestionsToDomain(it)
            }
    }

    fun getUserSummary(userId: String, seasonId: String): Single<ElraTecUser> {
        // Zip waits for both the token and the config, and an error from either fails the summary
        // request.
        return Singles.zip(
            authRepository.getAuthToken(),
            getCurrentPredictorConfig()
        )
            .flatMap {
                // The season comes from the seasonId argument, while the competition comes from
                // the current config.
                predictorService.getUserSummary(
                    token = BearerAuth.toBearerToken(it.first as String),
                    sport = Sports.key,
                    id = userId, season = seasonId,
                    competition = it.second.competition.id
                )
            }
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .map {
                ElraTecUser.from(it.data)
            }
    }

    fun getUsersSummary(userIds: List<String>, seasonId: String): Single<List<ElraTecUser>> {
        return Singles.zip(
            authRepository.getAuthToken(),
            getCurrentPredictorConfig()
        )
            .flatMap {
                predictorService.getUsersSummary(
                    token = BearerAuth.toBearerToken(it.first as String),
                    sport = Sports.key,
                    ids = userIds.joinToString(","),
                    season = seasonId,
                    competition = it.second.competition.id
                )
            }
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .map {
                it.data.map { user -> ElraTecUser.from(user) }
            }
    }

    fun postAnswer(questionId: String, answerId: String): Single<Answer> {
        // The token Single is cast to Single<*>, and each token is cast to String inside the
        // lambda. The schedulers apply only to the inner service call.
        return (authRepository.getAuthToken() as Single<*>).flatMap<Answer> { token ->
            predictorService.postAnswer(
                token = BearerAuth.toBearerToken(token as String),
                sport = Sports.key,
                questionId = questionId,
                answer = AnswerRequestBody(answerId)
            )
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .doOnSuccess {
                    // The event fires before the response is mapped into an Answer.
                    userPlayedPredictorSubject.onNext(Unit)
                }
                .map {
                    Answer.from(it.data)
                }
        }
    }

    fun userPlayedPredictor(): Observable<Unit> {
        // The subject is returned as an Observable, so callers can only subscribe.
        return userPlayedPredictorSubject
    }
}
