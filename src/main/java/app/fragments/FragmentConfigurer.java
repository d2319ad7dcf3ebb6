/*
 * Assigns the given coroutine dispatchers to the lineup fragment's dispatchers field.
 */
package app.fragments;

import app.util.CoroutineDispatchers;

public abstract class FragmentConfigurer {
  public static void setConfig(LineupFragment lineupFragment, CoroutineDispatchers coroutineDispatchers) {
    lineupFragment.dispatchers = coroutineDispatchers;
  }
}
