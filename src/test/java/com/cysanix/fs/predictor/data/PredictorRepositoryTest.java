/*
 * Tests PredictorRepository against an AnsweringBackend that returns canned JSON for each path,
 * reached through the PredictorService Retrofit interface. Both schedulers are trampolines, so
 * every Single completes on the calling thread. setUp registers the metadata answer before the
 * repository is built. Each test then adds answers for its own paths, calls the repository, and
 * reads back the recorded requests, bodies and headers through backend.last and backend.bodies.
 * The metadata fixture mixes active and inactive seasons and competitions, so the choice of config
 * is checked against inactive neighbours.
 */
package com.cysanix.fs.predictor.data;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.NoSuchElementException;

import app.predictor.model.Answer;
import app.predictor.question.PredictorQuestion;
import app.predictor.question.Question;
import app.predictor.question.QuestionGroup;
import app.service.PredictorService;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import testsupport.AnsweringBackend;
import testsupport.SignedOut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** PredictorRepository against PredictorService answered by an interceptor. */
@RunWith(RobolectricTestRunner.class)
public class PredictorRepositoryTest {
    /**
     * Seasons 2023 and 2024 are active and 2025 is not. Within 2024, c2 is inactive and c3 is
     * active with one round and one month. The question query test expects season 2024 and
     * competition c3 from this shape.
     */
    public static final String METADATA = "{\"status\":\"success\",\"data\":{\"seasons\":["
            + "{\"id\":\"2023\",\"active\":true,\"competitions\":[{\"id\":\"c1\",\"active\":true,\"rounds\":[],\"months\":[]}]},"
            + "{\"id\":\"2024\",\"active\":true,\"competitions\":[{\"id\":\"c2\",\"active\":false,\"rounds\":[],\"months\":[]},"
            + "{\"id\":\"c3\",\"active\":true,\"rounds\":[{\"id\":\"1\",\"size\":4}],\"months\":[{\"id\":\"9\",\"size\":2}]}]},"
            + "{\"id\":\"2025\",\"active\":false,\"competitions\":[]}]}}";

    private AnsweringBackend backend;
    private PredictorRepository repository;

    /**
     * Builds one active question with a fixed validity window and a single option; only the id and
     * type vary, which is all the grouping test needs.
     */
    static String question(String id, String type) {
        return "{\"id\":\"" + id + "\",\"label\":\"L\",\"active\":true,\"validFrom\":\"2024-09-01T12:00:00.000Z\","
                + "\"validTo\":\"2024-09-02T12:00:00.000Z\",\"type\":\"" + type + "\",\"options\":"
                + "[{\"id\":\"o1\",\"label\":\"Home\",\"uiIndex\":0}]}";
    }

    @Before
    public void setUp() {
        // Registered before the repository exists, so any config lookup finds it;
        // configFailsWithoutAnActiveCompetition answers the same path again with a different body
        // and expects that body to be read.
        backend = new AnsweringBackend().answer("/metadata", 200, METADATA);
        // The trampoline scheduler runs work on the calling thread, so blockingGet and test() see
        // results without waiting on other threads.
        repository = new PredictorRepository(SignedOut.authRepository(),
                backend.service(PredictorService.class, "https://predictor.service.example/"),
                Schedulers.trampoline(), Schedulers.trampoline());
    }

    @Test
    public void questionsOfTheCurrentConfigComeGroupedAndFiltered() {
        backend.answer("/questions", 200, "{\"status\":\"success\",\"data\":["
                + question("q1", "MATCH_WINNER_RUGBY_UNION") + "," + question("q2", "GROUP_RUNNERUP_FOOTBALL") + ","
                + question("q3", "FULL_TIME_FOOTBALL_HOME") + "," + question("q4", "FULL_TIME_FOOTBALL_AWAY") + ","
                + question("q5", "FULL_TIME_FOOTBALL_OUTCOME") + "," + question("q6", "FULL_TIME_FOOTBALL_HOME") + "]}");

        // The true argument appears as active=true in the request query checked below.
        List<Question> questions = repository.getQuestions(true).blockingGet();

        // The last active season (2024) and its first active competition (c3) are asked for.
        String query = backend.last("/questions").url().query();
        assertTrue(query, query.contains("season=2024") && query.contains("competition=c3") && query.contains("active=true"));
        // The unknown type is dropped, three parts make one group, the leftover part is dropped.
        assertEquals(2, questions.size());
        assertEquals("q1", questions.get(0).getId());
        assertEquals(Question.QuestionType.MATCH_WINNER, questions.get(0).getType());
        // Of six questions, q1 stays single and q3, q4 and q5 form the group at index 1. q2 and q6
        // are gone, so the group holds the home, away and outcome parts in response order.
        QuestionGroup group = (QuestionGroup) questions.get(1);
        assertEquals("q3", group.getQuestion(0).getId());
        assertEquals("q5", group.getQuestion(2).getId());
        // The validFrom string of question() read as a UTC instant gives these epoch milliseconds,
        // so a parse in local time would fail here.
        assertEquals(1_725_192_000_000L, ((PredictorQuestion) questions.get(0)).getValidFromDate().getTime());
    }

    @Test
    public void configFailsWithoutAnActiveCompetition() {
        backend.answer("/metadata", 200, "{\"status\":\"success\",\"data\":{\"seasons\":[{\"id\":\"2024\",\"active\":true,"
                + "\"competitions\":[{\"id\":\"c2\",\"active\":false,\"rounds\":[],\"months\":[]}]}]}}");

        // The only competition is inactive, so there is nothing to choose and the config Single
        // fails with NoSuchElementException instead of emitting an empty config.
        repository.getCurrentPredictorConfig().test().assertError(NoSuchElementException.class);
    }

    @Test
    public void postingAnAnswerSignalsThatTheUserPlayed() {
        backend.answer("/answers", 200, "{\"status\":\"success\",\"data\":{\"answerId\":\"o1\",\"id\":\"a1\",\"fanId\":\"f1\","
                + "\"status\":\"PENDING\",\"questionDetails\":{\"questionId\":\"q1\",\"sport\":\"rugby-union\","
                + "\"competitionId\":\"c3\",\"round\":1}}}");
        // Subscribed before the answer is posted so that the emission caused by postAnswer is
        // captured; the cast lets a TestObserver of Object hold whatever the stream emits.
        TestObserver<Object> played = repository.userPlayedPredictor().cast(Object.class).test();

        Answer answer = repository.postAnswer("q1", "o1").blockingGet();

        assertEquals("o1", answer.getAnswerId());
        // The request body carries only the answer id, although the question id is passed to
        // postAnswer as well.
        assertEquals("{\"answerId\":\"o1\"}", backend.bodies.get(backend.bodies.size() - 1));
        // With signed-out auth the header holds the bare scheme "Bearer" with no token after it.
        assertEquals("Bearer", backend.last("/answers").header("Authorization"));
        played.assertValueCount(1);
    }
}
