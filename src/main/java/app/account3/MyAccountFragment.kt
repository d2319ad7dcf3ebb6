/*
 * Shows an account web page in a WebView and turns navigation to a configured redirect URL into a
 * logout. The account URL resource is formatted with that redirect URL. The custom WebViewClient
 * then checks every navigation against the redirect by exact string equality and hands a match to
 * the view model.
 */
package app.account3

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import app.di.TextToolbarUpdate
import app.resources.R
import com.cysanix.rugby.premiership.features.auth.MyAccountViewModel
import ui.binding.MyAccountBinding

class MyAccountFragment : MyAccountFragmentBase<MyAccountBinding>() {
    private val viewModel: MyAccountViewModel by viewModels()

    override fun getToolbarConfig(): TextToolbarUpdate =
        TextToolbarUpdate(
            getString(R.string.settings_my_account)
        )

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both settings are applied before loadUrl below, so the first page load already runs with
        // JavaScript and DOM storage on.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true

        val redirectUrl = getString(R.string.auth_web_account_redirect_url)
        val accountUrl =
            getString(R.string.auth_web_account_url, redirectUrl)
        binding.webView.webViewClient = object : WebViewClient() {
            // Loading the redirect URL is handed to the view model instead of the web view
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // The match is exact, so a URL that differs only by a query, fragment or trailing
                // slash loads normally in the web view.
                return if (redirectUrl == url) {
                    viewModel.logout()
                    // Returning true cancels the navigation, so the redirect page itself is never
                    // shown.
                    return true
                } else {
                    false
                }
            }
        }
        // The client is assigned before this call so the very first navigation already goes
        // through the redirect check.
        binding.webView.loadUrl(accountUrl)
    }

    override fun inflateBinding(inflater: LayoutInflater): MyAccountBinding =
        MyAccountBinding.inflate(inflater)
}
