package app.remote;

import ticket.Questionnaire;

import vs.d_2;

public interface StatsService {
    /**
     * Only fetchMatchStats takes a Questionnaire; fetchPlayerStats needs just one string.
     */
    Object fetchMatchStats(String str, String str2, Questionnaire questionnaire, d_2 continuation);

    Object fetchPlayerStats(String str, d_2 continuation);

    Object fetchStats(String str, String str2, d_2 continuation);
}
