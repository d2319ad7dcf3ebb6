/*
 * Models the outcome of a session lookup. A successful lookup carries the session string, and each
 * failure keeps its Throwable both in the SessionError base and in its own exception field. Every
 * concrete variant bases equals, hashCode and toString on its one field, so two states with equal
 * payloads compare equal and can serve as map keys. Callers can branch with instanceof, first on
 * ValidSession versus SessionError and then on the error kind.
 */
package app.session;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.session.SessionException;

/**
 * Result of a session lookup: either ValidSession or a SessionError variant. The nested subclasses
 * pass null for the DefaultConstructorMarker argument.
 */
public abstract class SessionState {
    private SessionState() {
    }

    public SessionState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class ValidSession extends SessionState {
        private final String session;

        /**
         * A null session makes checkNotNullParameter throw after the super call, so no instance
         * with a null session is returned.
         */
        public ValidSession(String session) {
            super(null);
            Intrinsics.checkNotNullParameter(session, "session");
            this.session = session;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ValidSession)) {
                return false;
            }
            // Equal when the session strings match, e.g. two ValidSession values built from the
            // same string.
            return Intrinsics.areEqual(this.session, ((ValidSession) obj).session);
        }

        public final String getSession() {
            return this.session;
        }

        @Override
        public int hashCode() {
            // Consistent with equals: equal session strings give equal hashes.
            return this.session.hashCode();
        }

        @Override
        public String toString() {
            return "ValidKSession(session=" + this.session + ')';
        }
    }

    public static abstract class SessionError extends SessionState {
        /**
         * Same object the concrete error stores in its own exception field.
         */
        private final Throwable cause;

        private SessionError(Throwable cause) {
            super(null);
            this.cause = cause;
        }

        public SessionError(Throwable cause, DefaultConstructorMarker marker) {
            this(cause);
        }

        public static final class AuthRequired extends SessionError {
            private final SessionException exception;

            public AuthRequired(SessionException sessionException) {
                // The base stores the cause before the null check runs; the check still throws on
                // null, so no half-built instance is returned.
                super(sessionException, null);
                Intrinsics.checkNotNullParameter(sessionException, "exception");
                this.exception = sessionException;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof AuthRequired)) {
                    return false;
                }
                // Compares exceptions with their own equals. An AuthRequired never equals an
                // EntitlementRequired, even when both hold the same exception, because the
                // instanceof check fails first.
                return Intrinsics.areEqual(getException(), ((AuthRequired) obj).getException());
            }

            public SessionException getException() {
                return this.exception;
            }

            @Override
            public int hashCode() {
                return getException().hashCode();
            }

            @Override
            public String toString() {
                return "AuthRequired(exception=" + getException() + ')';
            }
        }

        public static final class UnknownError extends SessionError {
            /**
             * Catch-all error: accepts any Throwable, not only a SessionException.
             */
            private final Throwable exception;

            public UnknownError(Throwable exception) {
                super(exception, null);
                Intrinsics.checkNotNullParameter(exception, "exception");
                this.exception = exception;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof UnknownError)) {
                    return false;
                }
                // Same field-based equality as the other variants, limited to UnknownError
                // instances.
                return Intrinsics.areEqual(getException(), ((UnknownError) obj).getException());
            }

            public Throwable getException() {
                return this.exception;
            }

            @Override
            public int hashCode() {
                return getException().hashCode();
            }

            @Override
            public String toString() {
                return "Unknown(exception=" + getException() + ')';
            }
        }

        /**
         * Same shape as AuthRequired but a distinct type, so the two failures stay distinguishable
         * by type and never compare equal.
         */
        public static final class EntitlementRequired extends SessionError {
            private final SessionException exception;

            public EntitlementRequired(SessionException sessionException) {
                super(sessionException, null);
                Intrinsics.checkNotNullParameter(sessionException, "exception");
                this.exception = sessionException;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof EntitlementRequired)) {
                    return false;
                }
                return Intrinsics.areEqual(getException(), ((EntitlementRequired) obj).getException());
            }

            public SessionException getException() {
                return this.exception;
            }

            @Override
            public int hashCode() {
                return getException().hashCode();
            }

            @Override
            public String toString() {
                return "EntitlementRequired(exception=" + getException() + ')';
            }
        }
    }
}
