/*
 * Suspending stats calls: match stats take two strings plus a Questionnaire, player stats take one
 * string, and general stats take two strings.
 */
package app.remote;

import ticket.Questionnaire;

import kotlin.coroutines.Continuation;

public interface StatsService {
    Object fetchMatchStats(String str, String str2, Questionnaire questionnaire, Continuation continuation);

    Object fetchPlayerStats(String str, Continuation continuation);

    Object fetchStats(String str, String str2, Continuation continuation);
}
