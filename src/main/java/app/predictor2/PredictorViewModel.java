/*
 * Drives a match-prediction screen: it loads open and closed question sets together with stored
 * answers, keeps the user's answer edits, and, when the odds repository reports odds as visible,
 * fetches odds per match and turns either the selected match or the whole answer set into a
 * betting-banner state. Results reach the view only through the MutableLiveData fields, each
 * written with postValue. Loading open questions fills matches and answers and starts the odds
 * fetch, and odds processing later reads both. Sponsor banners and profile completeness load
 * independently of questions. Rx subscriptions go into getDisposables(), except the login-state
 * one, which lives in disposables2.
 */
package app.predictor2;

import androidx.lifecycle.MutableLiveData;

import app.account2.AuthFragment;
import betting.repository.OddsRepository;
import app.error.AuthRepository;
import app.elratec.ElraTecPredictor;
import app.odds.CorrectScoreState;
import app.odds.FullResultOddsState;
import app.odds.MatchOddsState;
import app.predictor.model.Answer;
import app.predictor.model.Team;
import app.predictor.question.Question;
import app.predictor.question.QuestionGroup;
import app.profile3.ProfileRepository2;
import app.region.RegionChecker;
import app.util.DisposableViewModel;

import betting.model.OddsOutcome;

import com.cysanix.elvinix.data.elratec.ElraTecRepository;
import com.cysanix.elvinix.data.sponsor.SponsorModel;
import com.cysanix.elvinix.data.sponsor.SponsorRepository;
import com.cysanix.fs.profile.domain.UserProfile;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxkotlin.SubscribersKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

public final class PredictorViewModel extends DisposableViewModel {

    private final ElraTecRepository elraTecRepository;
    private final AuthRepository authRepository;
    private final ProfileRepository2 profileRepository;
    private final SponsorRepository sponsorRepository;
    private final OddsRepository bettingRepository;
    private final RegionChecker locationChecker;
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;

    /**
     * Receives Unit whenever loading open or closed questions fails; it carries no detail of the
     * error.
     */
    private final MutableLiveData<Unit> errorEvent = new MutableLiveData<>();
    /**
     * Open questions with the current answer list, posted after each load and after every
     * updateAnswer.
     */
    private final MutableLiveData<QuestionsWithAnswers> questions = new MutableLiveData<>();
    /**
     * Closed questions with their stored answers, posted once for each successful
     * loadClosedQuestions.
     */
    private final MutableLiveData<QuestionsWithAnswers> predictions = new MutableLiveData<>();
    /**
     * Holds a CorrectScoreState, MatchOddsState or FullResultOddsState, depending on which path
     * processMatchAt takes.
     */
    private final MutableLiveData<app.odds.BettingBannerState> oddsResults = new MutableLiveData<>();
    private final MutableLiveData<SponsorBannerState> sponsor = new MutableLiveData<>();
    /**
     * Fed from each login-state emission after the first, not from the odds-visibility check.
     */
    private final MutableLiveData<Boolean> showBetting = new MutableLiveData<>();
    /**
     * PREDICTED when logged out, COMPLETE_PROFILE when a name is missing, and null for a complete
     * profile or a failed fetch.
     */
    private final MutableLiveData<AuthFragment.AuthScreen> profileState = new MutableLiveData<>();

    /**
     * Open questions in display order; an index into this list picks the match that processMatchAt
     * handles. onQuestionsLoaded replaces the list as a whole.
     */
    private List<Question> matches = CollectionsKt.emptyList();
    /**
     * updateAnswer replaces the entry for a question rather than adding a second one; a load
     * replaces the list only when it brings a non-empty list.
     */
    private List<Answer> answers = new ArrayList<>();
    /**
     * Keyed by question source id. A key returned with a null list is stored as CollectionsKt.emptyList(), never
     * null.
     */
    private Map<String, List<OddsOutcome>> oddsByMatch = new LinkedHashMap<>();
    /**
     * Index last passed to selectRound, starting at 0; onOddsLoaded processes this match again
     * once new odds arrive.
     */
    private int selectedRound;

    /**
     * Holds only the login-state subscription made in the constructor and is disposed in
     * onCleared.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables2 = new io.reactivex.disposables.CompositeDisposable();

    public PredictorViewModel(
            ElraTecRepository elraTecRepository,
            AuthRepository authRepository,
            ProfileRepository2 profileRepository,
            SponsorRepository sponsorRepository,
            OddsRepository bettingRepository,
            RegionChecker locationChecker,
            Scheduler ioScheduler,
            Scheduler uiScheduler
    ) {
        this.elraTecRepository = elraTecRepository;
        this.authRepository = authRepository;
        this.profileRepository = profileRepository;
        this.sponsorRepository = sponsorRepository;
        this.bettingRepository = bettingRepository;
        this.locationChecker = locationChecker;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;

        // skip(1) drops the first emission, so only later changes of login state reach
        // showBetting.
        disposables2.add(authRepository.getLoggedIn()
                .skip(1L)
                .observeOn(uiScheduler)
                .subscribe(this::onBettingAvailable, this::logProfileError));
    }

    /**
     * Stores the index so that odds arriving later are applied to this match, then shows its odds
     * using any saved answers.
     */
    public final void selectRound(final int matchIndex) {
        this.selectedRound = matchIndex;
        observeBettingThenProcess(matchIndex, null, null);
    }

    /**
     * Shows odds for an explicit score; for example 2 and 1 look up the outcome id "2:1". The
     * score is not saved as an answer.
     */
    public final void processMatch(final int matchIndex, final int homeScore, final int awayScore) {
        observeBettingThenProcess(matchIndex, homeScore, awayScore);
    }

    /**
     * Chooses the banner for match matchIndex and returns true only when the index lies past the
     * last match. With no odds stored for the match, marketOdds is null and every path ends in a
     * MatchOddsState of three nulls.
     */
    private boolean processMatchAt(int matchIndex, Integer homeScore, Integer awayScore) {
        // An index of matches.size() or more, e.g. 3 when there are three matches, combines the
        // odds of every answered match instead of showing one.
        if (matchIndex >= matches.size()) {
            // Processed all matches, see if we can calculate anything
            postMatchResults();

            return true;
        }

        Question openQuestion = matches.get(matchIndex);

        List<OddsOutcome> marketOdds = oddsByMatch.get(openQuestion.getSourceId());

        // Scores given to processMatch take precedence over any stored answers.
        if (homeScore != null && awayScore != null) {
            postScoreOdds(marketOdds, homeScore, awayScore, matchIndex);
        } else {
            // A full-time result question is cast to QuestionGroup, and the answers to its
            // sub-questions 0 and 1 become the two halves of the score id.
            if (openQuestion.getType() == Question.QuestionType.FULL_TIME_RESULT) {
                Answer harAnswer = null;
                for (Answer a : answers) {
                    if (Intrinsics.areEqual(a.getQuestion().getId(), ((QuestionGroup) openQuestion).getQuestion(0).getId())) {
                        harAnswer = a;
                        break;
                    }
                }
                Answer aarAnswer = null;
                for (Answer a : answers) {
                    if (Intrinsics.areEqual(a.getQuestion().getId(), ((QuestionGroup) openQuestion).getQuestion(1).getId())) {
                        aarAnswer = a;
                        break;
                    }
                }

                // While either sub-question is unanswered, the plain match odds are shown. With
                // both answered, the answer ids are parsed as integers, e.g. "2" and "0" give the
                // id "2:0"; an answer id that is not a number throws NumberFormatException.
                if (harAnswer == null || aarAnswer == null) {
                    postMatchOdds(marketOdds, openQuestion);
                } else {
                    postScoreOdds(
                            marketOdds,
                            Integer.parseInt(harAnswer.getAnswerId()),
                            Integer.parseInt(aarAnswer.getAnswerId()),
                            matchIndex
                    );
                }

                return false;
            }

            postMatchOdds(marketOdds, openQuestion);
        }

        return false;
    }

    /**
     * Finds the outcome whose id is the two scores joined by a colon and posts it with the scores
     * as text; matchIndex is used only to find the question for the fallback.
     */
    private void postScoreOdds(
            List<OddsOutcome> marketOdds,
            int harAnswer,
            int aarAnswer,
            int matchIndex
    ) {
        OddsOutcome outcome = null;
        if (marketOdds != null) {
            for (OddsOutcome o : marketOdds) {
                if (Intrinsics.areEqual(o.getId(), harAnswer + ":" + aarAnswer)) {
                    outcome = o;
                    break;
                }
            }
        }

        if (outcome != null) {
            oddsResults.postValue(new CorrectScoreState(
                    outcome,
                    String.valueOf(harAnswer),
                    String.valueOf(aarAnswer)
            ));
        } else {
            // With no outcome for this score, the plain home/draw/away odds are shown.
            postMatchOdds(marketOdds, matches.get(matchIndex));
        }
    }

    /**
     * Picks the outcomes whose ids equal the home team id, the literal "DRAW" and the away team
     * id, and posts all three as one MatchOddsState; any outcome that is not found stays null.
     */
    private void postMatchOdds(final List<OddsOutcome> marketOdds, final Question openQuestion) {
        OddsOutcome home = null;
        if (marketOdds != null) {
            for (OddsOutcome o : marketOdds) {
                final Team homeSide = openQuestion.getHomeSide();
                if (Intrinsics.areEqual(o.getId(), homeSide == null ? null : homeSide.getId())) {
                    home = o;
                    break;
                }
            }
        }
        OddsOutcome draw = null;
        if (marketOdds != null) {
            for (OddsOutcome o : marketOdds) {
                if (Intrinsics.areEqual(o.getId(), "DRAW")) {
                    draw = o;
                    break;
                }
            }
        }
        OddsOutcome away = null;
        if (marketOdds != null) {
            for (OddsOutcome o : marketOdds) {
                final Team awaySide = openQuestion.getAwaySide();
                if (Intrinsics.areEqual(o.getId(), awaySide == null ? null : awaySide.getId())) {
                    away = o;
                    break;
                }
            }
        }

        oddsResults.postValue(new MatchOddsState(
                home,
                draw,
                away
        ));
    }

    /**
     * Collects one entry per answered question. For a full-time group the id is the two answer ids
     * joined by a colon without integer parsing, e.g. "1:1"; for any other question it is the
     * answer id itself. Questions with no answer, or a group with only one answer, add nothing; an
     * answer whose outcome is missing adds null.
     */
    private void postMatchResults() {
        final List<OddsOutcome> outcomes = new ArrayList<>();

        for (Question question : matches) {

            if (question.getType() == Question.QuestionType.FULL_TIME_RESULT) {
                Answer harAnswer = null;
                for (Answer a : answers) {
                    if (Intrinsics.areEqual(a.getQuestion().getId(), ((QuestionGroup) question).getQuestion(0).getId())) {
                        harAnswer = a;
                        break;
                    }
                }
                Answer aarAnswer = null;
                for (Answer a : answers) {
                    if (Intrinsics.areEqual(a.getQuestion().getId(), ((QuestionGroup) question).getQuestion(1).getId())) {
                        aarAnswer = a;
                        break;
                    }
                }

                if (harAnswer != null && aarAnswer != null) {
                    final String outcomeId = harAnswer.getAnswerId() + ":" + aarAnswer.getAnswerId();

                    OddsOutcome outcome = null;
                    final List<OddsOutcome> marketOdds = oddsByMatch.get(question.getSourceId());
                    if (marketOdds != null) {
                        for (OddsOutcome o : marketOdds) {
                            if (Intrinsics.areEqual(o.getId(), outcomeId)) {
                                outcome = o;
                                break;
                            }
                        }
                    }

                    outcomes.add(outcome);
                }
            } else {
                Answer result = null;
                for (Answer a : answers) {
                    if (Intrinsics.areEqual(a.getQuestion().getId(), question.getId())) {
                        result = a;
                        break;
                    }
                }

                if (result != null) {
                    OddsOutcome winningOutcome = null;
                    final List<OddsOutcome> marketOdds = oddsByMatch.get(question.getSourceId());
                    if (marketOdds != null) {
                        for (OddsOutcome o : marketOdds) {
                            if (Intrinsics.areEqual(o.getId(), result.getAnswerId())) {
                                winningOutcome = o;
                                break;
                            }
                        }
                    }

                    outcomes.add(winningOutcome);
                }
            }
        }

        // Nothing is posted when CollectionsKt.filterNotNull of the outcomes is empty.
        if (!CollectionsKt.filterNotNull(outcomes).isEmpty()) {
            oddsResults.postValue(new FullResultOddsState(
                    CollectionsKt.filterNotNull(outcomes)
            ));
        }
    }

    /**
     * Replaces the answer whose question id matches, or appends it when there is none, then posts
     * the open questions again; odds are not recomputed here.
     */
    public final void updateAnswer(Answer answer) {
        int index = -1;

        for (int i = 0; i < answers.size(); i++) {
            Answer existing = answers.get(i);

            if (Intrinsics.areEqual(existing.getQuestion().getId(), answer.getQuestion().getId())) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            answers.set(index, answer);
        } else {
            answers.add(answer);
        }

        questions.postValue(new QuestionsWithAnswers(matches, answers));
    }

    /**
     * Reads the current login value synchronously; a null value counts as logged out. For a
     * logged-in user the fetched profile decides whether profile completion is asked for.
     */
    public final void checkProfile() {
        if (Intrinsics.areEqual(authRepository.getLoggedIn().getValue(), true)) {
            final Disposable disposable = profileRepository.fetchUserProfile()
                    .subscribeOn(ioScheduler)
                    .observeOn(uiScheduler)
                    .subscribe(this::onProfileLoaded, this::onProfileFailure);

            io.reactivex.rxkotlin.DisposableKt.addTo(disposable, getDisposables());
        } else {
            profileState.postValue(AuthFragment.AuthScreen.PREDICTED);
        }
    }

    /**
     * Disposes the login-state subscription after the base class cleanup has run.
     */
    @Override
    protected void onCleared() {
        super.onCleared();

        disposables2.dispose();
    }

    /**
     * The returned map is merged by onOddsLoaded; a failure is only logged and leaves oddsByMatch
     * as it was.
     */
    private void fetchOddsFor(final List<String> matchIds) {
        final Disposable disposable = bettingRepository.fetchOdds(matchIds)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(this::onOddsLoaded, this::logOddsError);

        io.reactivex.rxkotlin.DisposableKt.addTo(disposable, getDisposables());
    }

    /**
     * Loads sponsor data and posts a banner state; errors are only logged, so sponsor keeps
     * whatever value it had.
     */
    public final void loadSponsor() {
        final Disposable disposable = sponsorRepository.getSponsors()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(this::onSponsorLoaded, this::logSponsorError);

        io.reactivex.rxkotlin.DisposableKt.addTo(disposable, getDisposables());
    }

    /**
     * Zipping emits only after both the closed questions and the stored answers arrive; a failure
     * of either one posts errorEvent.
     */
    public final void loadClosedQuestions() {
        final Disposable disposable = ElraTecPredictor.Companion.getPredictor().getQuestions(false)
                .zipWith(
                        elraTecRepository.getAnswers(),
                        this::combinePredictions
                )
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(this::onPredictionsLoaded, this::onAnswersFailure);

        io.reactivex.rxkotlin.DisposableKt.addTo(disposable, getDisposables());
    }

    /**
     * Uses the same pairing as loadClosedQuestions but for open questions, whose result also fills
     * matches and answers and may start the odds fetch.
     */
    public final void loadOpenQuestions() {
        final Disposable disposable = ElraTecPredictor.Companion.getPredictor().getQuestions(true)
                .zipWith(
                        elraTecRepository.getAnswers(),
                        this::combineQuestions
                )
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(this::onQuestionsLoaded, this::onQuestionsFailure);

        io.reactivex.rxkotlin.DisposableKt.addTo(disposable, getDisposables());
    }

    private QuestionsWithAnswers combineQuestions(List<Question> q, List<Answer> a) {
        return new QuestionsWithAnswers(q, a);
    }

    /**
     * Stores and posts the questions, then checks odds visibility; only when odds are visible does
     * it fetch odds for each question that has a non-null source id.
     */
    private void onQuestionsLoaded(QuestionsWithAnswers result) {
        matches = result.getQuestions();

        // An empty answer list keeps the answers already held, including edits made through
        // updateAnswer.
        if (!result.getAnswers().isEmpty()) {
            answers = CollectionsKt.toMutableList(result.getAnswers());
        }

        questions.postValue(new QuestionsWithAnswers(matches, answers));

        final Single<Boolean> showBettingCall = bettingRepository.observeOddsVisibility()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .doOnError(timber.log.Timber::e);

        final Disposable disposable = SubscribersKt.subscribeBy(showBettingCall, ErrorLogFunction.INSTANCE, showBetting -> {
            if (showBetting) {
                final List<String> sourceIds = new ArrayList<>();
                for (Question question : result.getQuestions()) {
                    final String sourceId = question.getSourceId();
                    if (sourceId != null) {
                        sourceIds.add(sourceId);
                    }
                }
                fetchOddsFor(sourceIds);
            }

            return Unit.INSTANCE;
        });

        io.reactivex.rxkotlin.DisposableKt.addTo(disposable, getDisposables());
    }

    /**
     * The throwable is dropped; only the event is posted.
     */
    private void onQuestionsFailure(Throwable error) {
        errorEvent.postValue(Unit.INSTANCE);
    }

    private QuestionsWithAnswers combinePredictions(List<Question> q, List<Answer> a) {
        return new QuestionsWithAnswers(q, a);
    }

    private void onPredictionsLoaded(QuestionsWithAnswers result) {
        predictions.postValue(result);
    }

    private void onAnswersFailure(Throwable error) {
        errorEvent.postValue(Unit.INSTANCE);
    }

    /**
     * The footer link falls back to the deep link only when the plain link is null.
     */
    private void onSponsorLoaded(SponsorModel sponsors) {
        sponsor.postValue(new SponsorBannerState(
                headerImage(sponsors),
                sponsors.getHeaderLink(),
                sponsors.getHeaderBackgroundColour(),
                footerImage(sponsors),
                sponsors.getFooterLink() == null ?
                        sponsors.getFooterDeepLink() : sponsors.getFooterLink(),
                sponsors.getFooterBackgroundColour()
        ));
    }

    private void logSponsorError(Throwable error) {
        timber.log.Timber.e(error);
    }

    /**
     * Merges the new odds into oddsByMatch, overwriting entries with the same id and keeping the
     * others, then processes selectedRound again so the banner uses the new odds.
     */
    private void onOddsLoaded(final Map<String, List<OddsOutcome>> newOdds) {
        for (Map.Entry<String, List<OddsOutcome>> odds : newOdds.entrySet()) {
            final List<OddsOutcome> oddsOutcomes = odds.getValue();

            oddsByMatch.put(odds.getKey(), oddsOutcomes == null ? CollectionsKt.emptyList() : oddsOutcomes);
        }

        observeBettingThenProcess(selectedRound, null, null);
    }

    private void logOddsError(Throwable error) {
        timber.log.Timber.e(error);
    }

    /**
     * Uses the outside-GB/IE image only when one exists and the region check reports a region
     * other than the UK or Ireland; in every other case the default image is used.
     */
    private String headerImage(final SponsorModel sponsors) {
        return sponsors.getHeaderImageOutsideGBIE() != null && !locationChecker.isUkOrIrelandRegion() ? sponsors.getHeaderImageOutsideGBIE() : sponsors.getHeaderImage();
    }

    private String footerImage(final SponsorModel sponsors) {
        return sponsors.getFooterImageOutsideGBIE() != null && !locationChecker.isUkOrIrelandRegion() ? sponsors.getFooterImageOutsideGBIE() : sponsors.getFooterImage();
    }

    public final MutableLiveData<Unit> getErrorEvent() {
        return errorEvent;
    }

    public final MutableLiveData<QuestionsWithAnswers> getQuestions2() {
        return questions;
    }

    public final MutableLiveData<QuestionsWithAnswers> getPredictions() {
        return predictions;
    }

    public final MutableLiveData<app.odds.BettingBannerState> getOddsResults() {
        return oddsResults;
    }

    public final MutableLiveData<SponsorBannerState> getSponsor() {
        return sponsor;
    }

    public final MutableLiveData<Boolean> getShowBetting() {
        return showBetting;
    }

    public final MutableLiveData<AuthFragment.AuthScreen> getProfileState() {
        return profileState;
    }

    /**
     * A null or empty first or last name asks for profile completion; a complete name posts null,
     * the same value a failed fetch posts.
     */
    private void onProfileLoaded(UserProfile profile) {
        if (profile.getFirstName() == null || profile.getFirstName().length() == 0 || profile.getLastName() == null || profile.getLastName().length() == 0) {
            profileState.postValue(AuthFragment.AuthScreen.COMPLETE_PROFILE);
        } else {
            profileState.postValue(null);
        }
    }

    private void onProfileFailure(Throwable error) {
        // Show nothing
        profileState.postValue(null);
    }

    /**
     * Checks odds visibility again on every call and processes the match only when it is true. A
     * false result or an error posts nothing; errors are logged through OddsErrorLogFunction.
     */
    private void observeBettingThenProcess(final int matchIndex, final Integer winningHomeScore, final Integer winningAwayScore) {
        final Single<Boolean> showBettingCall = bettingRepository.observeOddsVisibility()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler);

        final Disposable disposable = SubscribersKt.subscribeBy(showBettingCall, OddsErrorLogFunction.INSTANCE, showBetting -> {
            if (showBetting) {
                processMatchAt(matchIndex, winningHomeScore, winningAwayScore);
            }

            return Unit.INSTANCE;
        });

        io.reactivex.rxkotlin.DisposableKt.addTo(disposable, getDisposables());
    }

    /**
     * Posts the login state exactly as received.
     */
    private void onBettingAvailable(Boolean showBetting) {
        this.showBetting.postValue(showBetting);
    }

    private void logProfileError(Throwable error) {
        timber.log.Timber.e(error);
    }

}
