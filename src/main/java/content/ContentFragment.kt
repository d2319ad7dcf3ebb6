package content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.di.TextToolbarUpdate
import app.di.ToolbarUpdates

/** A content page of the app: the web page at its address, with its title in the toolbar. */
class ContentFragment : Fragment() {

    companion object {
        private const val TITLE_KEY = "TITLE_KEY"
        private const val URL_KEY = "URL_KEY"

        fun newInstance(pageId: String, title: String, url: String): ContentFragment =
            ContentFragment().apply { arguments = bundleOf(TITLE_KEY to title, URL_KEY to url) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            // Links inside the page open in this view rather than in a browser.
            webViewClient = WebViewClient()
            loadUrl(requireNotNull(requireArguments().getString(URL_KEY)))
        }

    override fun onResume() {
        super.onResume()
        ToolbarUpdates.emitUpdate(TextToolbarUpdate(requireArguments().getString(TITLE_KEY).orEmpty()))
    }
}
