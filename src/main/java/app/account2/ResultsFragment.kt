/*
 * Shows the results screen. It records a screen view when created and embeds a HomeFragment,
 * flagged for the results screen, in a child container. It also loads a header image whose URL is
 * a string resource formatted with the configured site id. Views are looked up through a small
 * cache that is cleared when the view is destroyed.
 */
package app.account2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.analytics2.Screen
import app.predictor2.HomeFragment
import app.tracking.startScreenTracking
import app.ui.attrs.ElraTecConfig
import imageloader2.load

class ResultsFragment : Fragment() {
    val views = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.startScreenTracking(Screen("Results", "predictor"), activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(app.ui.R.layout.fragment_elratec_results, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on each onViewCreated, and replace swaps out whatever the container holds, so
        // a recreated view gets one fresh child rather than a second one.
        HomeFragment().apply {
            arguments = bundleOf(
                HomeFragment.getHomeFlagKey() to true,
                HomeFragment.getScreenKey() to AuthFragment.AuthScreen.RESULTS.name
            )
        }.also { fragment ->
            childFragmentManager.beginTransaction()
                .replace(app.ui.R.id.elratec_results_container, fragment, "Results").commit()
        }

        (findCachedView(app.ui.R.id.elratec_results_header_image) as ImageView)
            .load(getString(app.ui.R.string.elratec_results_header_url).format(ElraTecConfig.get().getSiteId()))
    }

    fun clearViews() = views.clear()

    /**
     * Only hits are stored, so a lookup made before the view exists returns null and is tried
     * again on the next call.
     */
    fun findCachedView(id: Int): View? {
        var cached = views[id]
        if (cached == null) {
            cached = view?.findViewById(id) ?: return null
            views[id] = cached
        }
        return cached
    }
}
