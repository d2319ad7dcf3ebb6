/*
 * Suspending fetch of one match, keyed by two strings.
 */
package app.remote;

import kotlin.coroutines.Continuation;

public interface MatchDataService {
    Object fetchMatch(String str, String str2, Continuation continuation);
}
