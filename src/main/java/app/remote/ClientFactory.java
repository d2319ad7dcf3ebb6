/*
 * Creates a client from one string argument, delivered as a Kotlin Flow.
 */
package app.remote;

import kotlinx.coroutines.flow.Flow;

public interface ClientFactory {
    Flow createClient(String str);
}
