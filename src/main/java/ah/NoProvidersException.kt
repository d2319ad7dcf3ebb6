/*
 * An exception whose fixed message says no auth providers are configured.
 */
package ah

class NoProvidersException : Exception("No auth providers configured")
