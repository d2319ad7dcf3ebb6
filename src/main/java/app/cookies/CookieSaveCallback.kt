/*
 * Turns the cookie manager's boolean save result into the end of a suspended coroutine, which
 * resumes normally on success or with an exception on failure.
 */
package app.cookies

import android.webkit.ValueCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class CookieSaveCallback(
    private val continuation: Continuation<Unit>,
) : ValueCallback<Boolean> {

    override fun onReceiveValue(success: Boolean) {
        if (success) {
            continuation.resume(Unit)
        } else {
            continuation.resumeWithException(Exception("Save cookie error"))
        }
    }
}
