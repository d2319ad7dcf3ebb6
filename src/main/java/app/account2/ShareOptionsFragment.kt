/*
 * Two-button screen in the predictor area. Invite asks the host to reset its page. Share walks up
 * the parent fragments to a PredictorFragment and then a HomeFragment, and asks that HomeFragment
 * to show the SHARE screen.
 */
package app.account2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.predictor2.HomeFragment
import app.predictor2.PredictorFragment
import app.ui.attrs.ElraTecIds
import app.ui.attrs.ElraTecLayouts

class ShareOptionsFragment: BasePredictorFragment() {

    private fun onInviteClick(view: View) {
        // When host is null, the click does nothing.
        host?.resetPage()
    }

    private fun onShareClick(view: View) {
        // If either parent is not of the expected type, the safe casts yield null and the click
        // does nothing.
        val predictorFragment = parentFragment as? PredictorFragment
        val homeFragment = predictorFragment?.parentFragment as? HomeFragment
        homeFragment?.navigateTo(AuthFragment.AuthScreen.SHARE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            ElraTecLayouts.fragment_share_options,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(ElraTecIds.share_options_invite)?.setOnClickListener { v -> onInviteClick(v) }
        requireView().findViewById<Button>(ElraTecIds.share_options_share)?.setOnClickListener { v -> onShareClick(v) }
    }

}
