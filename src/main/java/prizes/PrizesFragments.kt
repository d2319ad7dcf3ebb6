package prizes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.cysanix.rugby.premiership.R
import elratec.ElratecSdk
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The predictor's prizes page: the client's page for the given locale when it has one, else its
 * default page, shown in a web view. Prizes are fetched only while the client offers them.
 */
class PrizesFragments : Fragment() {
    private lateinit var viewModel: PrizesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = PrizesViewModelFactory(
            ElratecSdk.INSTANCE.elratecRepository, AndroidSchedulers.mainThread(), Schedulers.io()
        )
        viewModel = ViewModelProvider(this, factory).get(PrizesViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_prizes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view.findViewById<WebView>(R.id.prizes_web_view)
        viewModel.prizes.observe(viewLifecycleOwner) { item ->
            (item as PrizesItem).let { it.localisedUrl ?: it.defaultPrizeUrl }?.let(webView::loadUrl)
        }
        if (ElratecSdk.INSTANCE.elratecRepository.isAvailable()) {
            viewModel.loadPrizes(arguments?.getString(ARG_LOCALE))
        }
    }

    companion object {
        private const val ARG_LOCALE = "locale"

        /** A null locale shows the default page. */
        fun newInstance(locale: String? = null): PrizesFragments =
            PrizesFragments().apply { arguments = bundleOf(ARG_LOCALE to locale) }
    }
}
