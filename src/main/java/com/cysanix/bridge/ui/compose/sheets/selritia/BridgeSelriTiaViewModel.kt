/*
 * Builds an HTML page that embeds a live-blog web component and its script, and publishes it as
 * view state for the UI. loadSelriTia runs on the default dispatcher. It reads the auth token and
 * the staging flag from BridgeRegistry, and from them and the given ids it sets the tag's
 * attributes. It then stores the markup in ViewState.code, replacing any earlier page.
 */
package com.cysanix.bridge.ui.compose.sheets.selritia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bridge2.BridgeRegistry
import app.util.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BridgeSelriTiaViewModel(
    private val dispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * code is null until loadSelriTia has built the page.
     */
    data class ViewState(val code: String? = null)

    private val mutableState = MutableStateFlow(ViewState())

    val state = mutableState.asStateFlow()

    fun loadSelriTia(clientId: String, selriTiaId: String) {
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            // Any failure while reading the token is caught and turned into null, and the "Bearer
            // " prefix is removed so only the raw token goes into the tag.
            val cleanAuthToken = runCatching { BridgeRegistry.getAuthToken()?.removePrefix("Bearer ") }.getOrNull()

            val code = buildString {
                append("<html>")
                append("<body>")
                append("""<belralin-live-blog""")
                append(""" id="$selriTiaId"""")
                append(""" client-id="$clientId"""")
                // In staging, a bare "stage" attribute with no value is added to the tag.
                if (BridgeRegistry.getIsStaging()) {
                    append(""" stage""")
                }
                // When the token is null or could not be read, the access-token attribute is left
                // out entirely rather than written empty.
                if (cleanAuthToken != null) {
                    append(""" access-token="$cleanAuthToken"""")
                }
                // Closes the opening tag built above and ends the line before the script tag.
                appendLine("></belralin-live-blog>")
                append("""<script type="text/javascript" src="https://live-blog.sportsapp.example/index.js"></script>""")
                append("</body>")
                append("</html>")
            }
            mutableState.update {
                it.copy(
                    code = code
                )
            }
        }
    }

}
