package app.remote;

import vs.d_2;

public interface CompetitionService {
    /**
     * Fixtures and standings take the same two strings plus a continuation.
     */
    Object fetchFixtures(String str, String str2, d_2 continuation);

    Object fetchStandings(String str, String str2, d_2 continuation);
}
