/*
 * Requests a playback session for an entry on the IO dispatcher and returns its session string,
 * turning request and server failures into a SessionException. Thrown request errors become
 * UNKNOWN; a reply without a session has its error body parsed as JSON and its code mapped to an
 * error type.
 */
package app.live.data

import app.live.domain.SessionSource
import app.session.SessionErrorType
import app.session.SessionException
import app.util.CoroutineDispatchers
import app.util.JsonSerializer
import com.google.gson.reflect.TypeToken
import com.cysanix.video2.stream.core.data.models.ApiSessionErrorResponse
import com.cysanix.video2.stream.core.data.models.ApiSessionResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import retrofit2.Response

class SessionRepository(
    private val sessionService: SessionService,
    private val clientId: String,
    private val dispatchers: CoroutineDispatchers,
) : SessionSource {

    override suspend fun createSession(entryId: String, token: String): String =
        withContext(dispatchers.ioDispatcher) {
            executeSessionRequest {
                sessionService.fetchSession(
                    clientId = clientId,
                    entryId = entryId,
                    bearerToken = token,
                )
            }
        }

    private suspend fun executeSessionRequest(
        request: suspend () -> Response<ApiSessionResponse>,
    ): String {
        // A thrown request failure surfaces as an UNKNOWN SessionException; cancellation propagates.
        val result = try {
            request()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw SessionException(SessionErrorType.UNKNOWN)
        }
        // A non-null session in the body is returned at once; only replies without one reach error
        // parsing.
        val session = result?.body()?.session
        if (session != null) return session

        // The TypeToken gives Gson the target type for reading the error body stream.
        val errorType = object : TypeToken<ApiSessionErrorResponse>() {}.type
        val errorStream = result?.errorBody()?.charStream()
        val error =
            JsonSerializer().fromJson<ApiSessionErrorResponse>(errorStream, errorType).error
        // For example, an error code of incorrect_entitlement yields ENTITLEMENT_REQUIRED; any
        // unrecognised code falls back to UNKNOWN.
        val sessionErrorType = when (error.code) {
            "authentication_required" -> SessionErrorType.AUTH_REQUIRED
            "incorrect_entitlement" -> SessionErrorType.ENTITLEMENT_REQUIRED
            else -> SessionErrorType.UNKNOWN
        }
        throw SessionException(sessionErrorType)
    }
}
