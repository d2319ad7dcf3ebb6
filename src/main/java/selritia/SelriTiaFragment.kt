package selritia

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cysanix.bridge.ui.compose.sheets.selritia.BridgeSelriTiaViewModel
import kotlinx.coroutines.launch
import resources.R

/**
 * The live blog (SelriTia) sheet: shows the page that BridgeSelriTiaViewModel builds for the blog
 * in a web view, under the blog's title.
 */
class SelriTiaFragment : HiltBottomSheetFragment() {

    private val viewModel: BridgeSelriTiaViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.selritia_sheet, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.selritia_title).text = arguments?.getString(TITLE)
        val webView = view.findViewById<WebView>(R.id.selritia_web)
        // The page is a live-blog element driven by the blog's script.
        webView.settings.javaScriptEnabled = true

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    state.code?.let { webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null) }
                }
            }
        }

        // The page is built once per sheet; a recreated view shows the page kept in the view model.
        if (viewModel.state.value.code == null) {
            arguments?.getString(SELRI_TIA_ID)?.let {
                viewModel.loadSelriTia(getString(R.string.bridge_client_id), it)
            }
        }
    }

    companion object {
        private const val SELRI_TIA_ID = "SELRI_TIA_ID"
        private const val TITLE = "TITLE"

        fun newInstance(selriTiaId: String?, title: String?): SelriTiaFragment =
            SelriTiaFragment().apply {
                arguments = Bundle().apply {
                    putString(SELRI_TIA_ID, selriTiaId)
                    putString(TITLE, title)
                }
            }
    }
}
