/*
 * Keeps each scope's access token and refresh token as two string preferences in one DataStore,
 * and does every read and write on the IO dispatcher.
 */
package app.tokens

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.util.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/** [TokenRepository] over a preferences DataStore; each token is kept under "<scope>_<type>". */
class TokenRepositoryImpl(
    private val dataStore: DataStore<Preferences>,
    private val dispatchers: CoroutineDispatchers,
) : TokenRepository {

    /**
     * For scope ELRATEC_AUTH_TOKEN and type AUTH_TOKEN the key is ELRATEC_AUTH_TOKEN_AUTH_TOKEN.
     * The key uses the enum constant's name, so renaming a TokenType constant leaves the tokens
     * already stored out of reach.
     */
    private fun key(scope: String, type: TokenType) = stringPreferencesKey("${scope}_${type.name}")

    /**
     * Takes one snapshot of the store and returns null if the key was never saved or has been
     * cleared.
     */
    override suspend fun getToken(scope: String, type: TokenType): String? =
        withContext(dispatchers.ioDispatcher) { dataStore.data.first()[key(scope, type)] }

    /**
     * distinctUntilChanged drops emissions caused by edits to other keys, such as another scope's
     * tokens, so collectors see only changes to this token.
     */
    override fun observeToken(scope: String, type: TokenType): Flow<String?> =
        dataStore.data.map { it[key(scope, type)] }.distinctUntilChanged().flowOn(dispatchers.ioDispatcher)

    override suspend fun saveTokens(scope: String, accessToken: String, refreshToken: String) {
        withContext(dispatchers.ioDispatcher) {
            // Both keys are written in one DataStore edit, so a reader never sees a new access
            // token next to an old refresh token.
            dataStore.edit {
                it[key(scope, TokenType.AUTH_TOKEN)] = accessToken
                it[key(scope, TokenType.REFRESH_TOKEN)] = refreshToken
            }
        }
    }

    override suspend fun clearTokens(scope: String) {
        withContext(dispatchers.ioDispatcher) {
            // Removing a key that is absent does nothing, so clearing a scope with no tokens still
            // succeeds.
            dataStore.edit {
                it.remove(key(scope, TokenType.AUTH_TOKEN))
                it.remove(key(scope, TokenType.REFRESH_TOKEN))
            }
        }
    }
}
