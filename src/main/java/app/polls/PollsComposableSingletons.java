/*
 * Keeps one Compose lambda, built at class load from PollsLambda1 under group key 733540852, and
 * returns it from getLambda1().
 */
package app.polls;

import kotlin.jvm.functions.Function3;

public final class PollsComposableSingletons {
  public static final PollsComposableSingletons INSTANCE = new PollsComposableSingletons();

  public static Function3 lambda_1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(733540852, false, PollsLambda1.INSTANCE);

  public final Function3 getLambda1() {
    return lambda_1;
  }
}
