/*
 * Runs a web sign-in inside a WebView. When the view is created, it clears cookies, loads an
 * authorization URL built with a fresh random state, and installs a client that checks each
 * navigation. If a URL yields a code for that state, the code goes to the view model's login. A
 * Success result from the view model's events then fires the host's completion listener.
 */
package com.cysanix.rugby.premiership.auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.events.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import util.DeviceIdentifier
import app.cookies.WebAuthConfig
import auth2.AuthConfig
import app.cookies.clearCookies
import webview.WebViewBinding
import java.util.UUID

class AuthFragment : HiltBaseFragment() {

    /**
     * Assigned directly in onCreateView from the inflated binding, so it must not be read before
     * that call.
     */
    private var viewBinding: WebViewBinding by viewBinding(WebViewBinding::bind)

    private val viewModel: AuthViewModel by viewModels()

    /**
     * Invoked only on a Success result; while it is null, a successful sign-in reaches no host.
     */
    internal var onAuthCompletedListener: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val webView = viewBinding.webView

        // Cookies are cleared before the page loads, so an earlier web session does not carry into
        // this sign-in.
        clearCookies()

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

        // The same value goes into the URL and to the client's createAuthState check, so each view
        // creation starts a sign-in with its own state.
        val state = UUID.randomUUID().toString()
        val authUrl = WebAuthConfig.webAuthUrlHelper.buildUrl(
            WebAuthConfig.webBaseUrl,
            state, AuthConfig.instance.clientId, AuthConfig.instance.redirectUri
        )
        webView.loadUrl(authUrl)
        webView.webViewClient = AuthWebViewClient(state, webView)

        // Events are collected only while the view lifecycle is at least started, and collection
        // is cancelled with the view's scope, so no result is handled after the view is destroyed.
        viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { handleViewEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = WebViewBinding.inflate(inflater).apply { viewBinding = this }.root

    private fun handleViewEvent(viewEvent: AuthViewModel.AuthResult) {
        // Any result other than Success is ignored.
        if (viewEvent == AuthViewModel.AuthResult.Success) {
            onAuthCompletedListener?.invoke()
        }
    }

    // Intercepts the auth redirect and passes the extracted code to the view model
    private inner class AuthWebViewClient(
        private val state: String,
        private val webView: WebView
    ) : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // A non-null result is treated as the code: login runs, and returning true stops the
            // WebView from loading that URL. A null result lets the navigation go ahead by
            // returning false.
            WebAuthConfig.webAuthUrlHelper.createAuthState(url, state)?.let { code ->
                val cacheDir = DeviceIdentifier.deviceId(webView.context.filesDir)
                viewModel.login(cacheDir, code)
                return true
            }

            return false
        }

    }

    companion object {
        /**
         * The listener is kept in a plain field, so a host sets it again on a fragment that the
         * system restores.
         */
        fun newInstance(
            onAuthCompletedListener: () -> Unit
        ): AuthFragment = AuthFragment().apply {
            this.onAuthCompletedListener = onAuthCompletedListener
        }

    }

}
