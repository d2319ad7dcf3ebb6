/*
 * Shows either supplied HTML or a remote page in a WebView. newInstance packs the base URL,
 * optional HTML and toolbar title into the arguments, and onViewCreated and getToolbarConfig read
 * them back later, so the fragment must be created through newInstance.
 */
package app.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebViewClient
import app.di.TextToolbarUpdate
import app.di.ToolbarUpdate
import webview.WebViewBinding

class WebViewFragment : HiltBaseFragment<WebViewBinding>() {

    companion object {
        fun newInstance(baseUrl: String, htmlData: String?, toolbarTitle: String) =
            WebViewFragment().apply {
                val bundle = Bundle()
                bundle.putString("BASE_URL", baseUrl)
                bundle.putString("DATA", htmlData)
                bundle.putString("TOOLBAR_TITLE", toolbarTitle)
                arguments = bundle
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.webView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Setting any WebViewClient keeps link navigation inside this WebView instead of
            // handing it to an external browser.
            webViewClient = object : WebViewClient() {
            }

            // An empty HTML string counts as absent, so the fragment falls back to loading the
            // base URL directly.
            val htmlData = arguments?.getString("DATA")?.ifEmpty { null }
            // Throws IllegalArgumentException if the fragment was built without a base URL.
            val baseUrl = requireNotNull(arguments?.getString("BASE_URL"))
            htmlData?.let { data ->
                loadDataWithBaseURL(
                    baseUrl,
                    HtmlDocument.wrap(data, resources),
                    "text/html",
                    "utf-8",
                    null
                )
            } ?: run {
                loadUrl(baseUrl)
            }
        }
    }

    override fun getToolbarConfig(): ToolbarUpdate? =
        arguments?.getString("TOOLBAR_TITLE")?.let {
            TextToolbarUpdate(it)
        }

    override fun inflateBinding(inflater: LayoutInflater): WebViewBinding {
        return WebViewBinding.inflate(inflater)
    }


}
