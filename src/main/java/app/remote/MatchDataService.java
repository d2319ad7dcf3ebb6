package app.remote;

import vs.d_2;

public interface MatchDataService {
    /**
     * Takes two string keys plus the continuation. The result type is left as Object.
     */
    Object fetchMatch(String str, String str2, d_2 continuation);
}
