/*
 * Builds an HTML page that embeds a forms web component and its script, and publishes it as view
 * state for the UI to render. loadForm does the work on the default dispatcher: it reads an auth
 * token from BridgeRegistry, puts it into the markup with the client and form ids, and then writes
 * the finished page into ViewState.code.
 */
package com.cysanix.bridge.ui.compose.sheets.forms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bridge2.BridgeRegistry
import app.poll.BridgeUICompose
import app.util.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BridgeFormViewModel(
    private val dispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * code is null until loadForm has built the page.
     */
    data class ViewState(val code: String? = null)

    private val mutableState = MutableStateFlow(ViewState())

    val state = mutableState.asStateFlow()

    fun loadForm(clientId: String, formId: String) {
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            // If reading the token throws, runCatching turns the failure into null. The "Bearer "
            // prefix is stripped so the attribute holds only the bare token, for example "Bearer
            // abc" becomes "abc".
            val cleanAuthToken = runCatching { BridgeRegistry.getAuthToken()?.removePrefix("Bearer ") }.getOrNull()

            val code = buildString {
                append("<html>")
                append("<body>")
                // A null token still gives an access-token attribute, but with an empty value.
                appendLine("""<belralin-forms id="$formId" client-id="$clientId" access-token="${cleanAuthToken.orEmpty()}"></belralin-forms>""")
                // The script URL is the base URL followed directly by "js/index.js", so the base
                // URL needs a trailing slash.
                append("""<script type="text/javascript" src="${BridgeUICompose.bridgeFormWebBaseUrl}js/index.js"></script>""")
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
