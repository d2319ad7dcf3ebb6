/*
 * Checked exception with no constructor of its own, so it carries no message or cause.
 */
package app.error2;

public final class ContentException extends Exception {

}
