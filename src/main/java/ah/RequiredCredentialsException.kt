/*
 * An exception whose fixed message says no stored credentials exist to log in with.
 */
package ah

class RequiredCredentialsException : Exception("No stored credentials to log in with")
