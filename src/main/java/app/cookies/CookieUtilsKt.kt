/*
 * Wraps the platform cookie manager: one function removes every cookie and flushes the change, the
 * other suspends until one cookie is saved.
 */
package app.cookies

import android.webkit.CookieManager
import app.util.CoroutineDispatchers
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext

fun clearCookies() {
    CookieManager.getInstance().apply {
        removeAllCookies(null)
        flush()
    }
}

suspend fun saveCookie(
    url: String,
    cookieValue: String,
    dispatchers: CoroutineDispatchers,
) {
    withContext(dispatchers.mainDispatcher) {
        // Suspends until CookieSaveCallback reports the result; a false result is thrown here as
        // an exception.
        suspendCoroutine { continuation ->
            CookieManager.getInstance().setCookie(
                url,
                cookieValue,
                CookieSaveCallback(continuation)
            )
        }
    }
}
