/*
 * One shared checked exception, thrown when no token provider can be found.
 */
package app.credentials;

public final class MissingProviderException extends Exception {
    public static final MissingProviderException instance = new MissingProviderException();

    private MissingProviderException() {
    }
}
