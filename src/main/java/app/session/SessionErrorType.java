package app.session;

/** Why the stream session service refused a session. */
public enum SessionErrorType {
    AUTH_REQUIRED,
    ENTITLEMENT_REQUIRED,
    UNKNOWN
}
