/*
 * Carries an error message, set at construction, in a public field.
 */
package com.kaltura.playersdk.types;

public class KPError {
    public KPError(String message) {
        mMessage = message;
    }

    public String mMessage;
}
