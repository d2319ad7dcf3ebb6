/*
 * Builds a TokenRepositoryImpl over a preferences DataStore kept in a temporary folder, with every
 * dispatcher Unconfined so the work runs in the calling coroutine. The test saves an auth token
 * and a refresh token under two scopes. It reads them back through both the one-shot and the flow
 * API, then clears one scope and checks that the other is left intact.
 */
package app.tokens

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.util.CoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class TokenRepositoryImplTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun repository(): TokenRepository {
        // newFile gives a path inside the rule's folder, which is removed after the test. Deleting
        // the file at once leaves DataStore to create it on its first write.
        val store = PreferenceDataStoreFactory.create { folder.newFile("tokens.preferences_pb").also { it.delete() } }
        val d = Dispatchers.Unconfined
        return TokenRepositoryImpl(store, CoroutineDispatchers(d, d, d, d))
    }

    @Test
    fun savesReadsAndClearsTokensPerScope() = runBlocking {
        val tokens = repository()
        tokens.saveTokens("ELRATEC_AUTH_TOKEN", "Bearer a1", "r1")
        tokens.saveTokens("OTHER", "Bearer b1", "r2")
        assertEquals("Bearer a1", tokens.getToken("ELRATEC_AUTH_TOKEN", TokenType.AUTH_TOKEN))
        assertEquals("r1", tokens.observeToken("ELRATEC_AUTH_TOKEN", TokenType.REFRESH_TOKEN).first())

        tokens.clearTokens("ELRATEC_AUTH_TOKEN")
        assertNull(tokens.getToken("ELRATEC_AUTH_TOKEN", TokenType.AUTH_TOKEN))
        assertNull(tokens.getToken("ELRATEC_AUTH_TOKEN", TokenType.REFRESH_TOKEN))
        // The second scope's refresh token survives the clear, so clearTokens acts only on the
        // scope named in its argument.
        assertEquals("r2", tokens.getToken("OTHER", TokenType.REFRESH_TOKEN))
    }
}
