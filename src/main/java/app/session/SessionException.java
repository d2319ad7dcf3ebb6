package app.session;

/** A failed session request, with the reason the session service gave. */
public final class SessionException extends Exception {
    private final SessionErrorType type;

    public SessionException(SessionErrorType type) {
        super("Session refused: " + type);
        this.type = type;
    }

    public SessionErrorType getType() {
        return type;
    }
}
