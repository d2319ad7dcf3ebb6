/*
 * A fixed set of three gender values, one of them UNDISCLOSED.
 */
package com.cysanix.rugby.premiership.features.predictor.betuk.backend.model;

public enum BetUKGender {
    MALE,
    FEMALE,
    UNDISCLOSED;
}
