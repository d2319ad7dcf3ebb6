/*
 * An exception whose fixed message says an auth provider is not configured.
 */
package ah

class ProviderNotFoundException : Exception("Auth provider not configured")
