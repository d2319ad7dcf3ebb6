package app.bridge

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cysanix.bridge.ui.compose.sheets.forms.BridgeFormViewModel
import kotlinx.coroutines.launch
import resources.R

/**
 * The CMS form sheet: shows the page that BridgeFormViewModel builds for the form in a web view.
 */
class BridgeFormFragment : HiltBottomSheetFragment() {

    private val viewModel: BridgeFormViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bridge_form_sheet, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view.findViewById<WebView>(R.id.bridge_form_web)
        // The page is a forms element driven by the forms script.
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
            arguments?.getString(FORM_ID)?.let {
                viewModel.loadForm(getString(R.string.bridge_client_id), it)
            }
        }
    }

    companion object {
        private const val FORM_ID = "FORM_ID"

        /** [extra] comes with the form event; the form page takes only the form id. */
        fun newInstance(formId: String?, extra: String?): BridgeFormFragment =
            BridgeFormFragment().apply {
                arguments = Bundle().apply {
                    putString(FORM_ID, formId)
                }
            }
    }
}
