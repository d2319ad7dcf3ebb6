/*
 * Sets the fragment's dispatchers field directly, so that field must stay public for this class to
 * compile.
 */
package app.finals;

import com.cysanix.rugby.premiership.features.finals.FinalsFragment;

import app.util.CoroutineDispatchers;

public abstract class FinalsFragmentInjections {
    public static void injectDispatchers(FinalsFragment finalsFragment, CoroutineDispatchers coroutineDispatchers) {
        finalsFragment.dispatchers = coroutineDispatchers;
    }
}
