/*
 * Suspending calls for fixtures and standings, each taking two strings; the Continuation resumes
 * the caller with the result.
 */
package app.remote;

import kotlin.coroutines.Continuation;

public interface CompetitionService {
    Object fetchFixtures(String str, String str2, Continuation continuation);

    Object fetchStandings(String str, String str2, Continuation continuation);
}
