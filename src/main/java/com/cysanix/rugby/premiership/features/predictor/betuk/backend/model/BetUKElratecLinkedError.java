/*
 * A stateless singleton Throwable. The private constructor leaves INSTANCE as the only instance,
 * so callers can match it by identity.
 */
package com.cysanix.rugby.premiership.features.predictor.betuk.backend.model;

public final class BetUKElratecLinkedError extends Throwable {
    public static final BetUKElratecLinkedError INSTANCE = new BetUKElratecLinkedError();

    private BetUKElratecLinkedError() {
    }
}
