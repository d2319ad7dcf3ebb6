package session

import app.live.domain.SessionSource
import app.session.SessionErrorType
import app.session.SessionException
import app.session.SessionState
import com.cysanix.fs2.auth.ElratecAuthProvider
import kotlinx.coroutines.CancellationException

/**
 * Asks the session service for a playback session (a "KS") for a stream entry, with the signed-in
 * user's token or else an anonymous one, and tells why when there is none.
 */
class GetKSessionUseCase(
    private val authProvider: ElratecAuthProvider,
    private val sessionSource: SessionSource,
) {
    suspend fun execute(entryId: String): SessionState =
        try {
            val token = authProvider.getAuthOrAnonToken().orEmpty()
            SessionState.ValidSession(sessionSource.createSession(entryId, token))
        } catch (e: CancellationException) {
            throw e
        } catch (e: SessionException) {
            when (e.type) {
                SessionErrorType.AUTH_REQUIRED -> SessionState.SessionError.AuthRequired(e)
                SessionErrorType.ENTITLEMENT_REQUIRED -> SessionState.SessionError.EntitlementRequired(e)
                else -> SessionState.SessionError.UnknownError(e)
            }
        } catch (e: Exception) {
            SessionState.SessionError.UnknownError(e)
        }
}
