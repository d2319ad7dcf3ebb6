/*
 * Shows a bottom sheet with a league's name and PIN, letting the user copy the PIN or request a
 * new share. newInstance puts the name and PIN in the arguments; onCreate builds the ViewModel
 * with an invite sharer and the tracking event bus, then seeds it with those values. onViewCreated
 * observes the ViewModel's LiveData to fill the name label and PIN field. The sheet opens fully
 * expanded, and neither the back button nor a tap outside can dismiss it.
 */
package app.league

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import app.analytics2.Screen
import app.feature.league.LeagueIds
import app.feature.league.LeagueLayouts
import app.feature.league.LeagueStrings
import league.LeagueInviteSharer
import app.tracking.Tracking
import app.tracking.startScreenTracking
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText

class LeaguePredictorDialog : BottomSheetDialogFragment() {
    /**
     * Assigned in initViewModel during onCreate; setLeague and the observers need it, so that call
     * has to come first.
     */
    private lateinit var viewModel: LeagueShareViewModel

    private fun observeLeagueName() {
        // Using viewLifecycleOwner removes the observer when the view is destroyed, so
        // showLeagueName never touches a stale view.
        viewModel.leagueNameLiveData.observe(viewLifecycleOwner) {
            showLeagueName(it)
        }
    }

    private fun showLeagueName(leagueName: String) {
        requireView().findViewById<TextView>(LeagueIds.leagueName).text = leagueName
    }

    private fun observePin() {
        viewModel.leaguePinLiveData.observe(viewLifecycleOwner) {
            showPin(it)
        }
    }

    private fun showPin(pin: String) {
        requireView().findViewById<TextInputEditText>(LeagueIds.pinInput).setText(pin)
    }

    // Opens the bottom sheet fully as soon as the dialog is shown
    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        // The cast holds because onCreateDialog always returns a BottomSheetDialog; the !! throws
        // if the Material container view is not found.
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheetInternal =
            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!

        val behavior = BottomSheetBehavior.from(bottomSheetInternal)
        // Forcing STATE_EXPANDED on show stops the sheet from first opening in its partly shown
        // state.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onRefreshPinClick(view: View) {
        viewModel.shareLeague()
    }

    private fun onCopyPinClick(view: View) {
        val clipboard =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies whatever text the PIN field holds at click time, under the clipboard label "pin".
        val clip = ClipData.newPlainText("pin", requireView().findViewById<TextInputEditText>(LeagueIds.pinInput).text)
        clipboard.setPrimaryClip(clip)

        Toast.makeText(requireContext(), LeagueStrings.pinCopied, Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        // A missing argument becomes an empty string, so setLeague never receives null.
        viewModel.setLeague(
            arguments?.getString("ARG_LEAGUE_NAME") ?: "",
            arguments?.getString("ARG_LEAGUE_PIN") ?: ""
        )
        // Screen tracking is bound to this fragment's lifecycle.
        startScreenTracking(lifecycle, Screen("League Created", "predictor"), activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(LeagueLayouts.predictorDialog, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLeagueName()
        observePin()
        requireView().findViewById<Button>(LeagueIds.refreshPinButton).setOnClickListener {
            onRefreshPinClick(it)
        }
        requireView().findViewById<TextView>(LeagueIds.copyPinButton).setOnClickListener {
            onCopyPinClick(it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        dialog.setOnShowListener {
            expandBottomSheet(it)
        }
        // With isCancelable false the back button cannot dismiss the sheet; the next line also
        // blocks taps outside, so only code can close it.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun initViewModel() {
        val leagueSharer = LeagueInviteSharer(requireContext())
        val tracker = Tracking.instance.eventBus

        viewModel = ViewModelProviders.of(
            this,
            LeagueShareViewModelFactory(leagueSharer, tracker)
        ).get(LeagueShareViewModel::class.java)
    }

    companion object Factory {
        /**
         * The argument keys must match the ones read in onCreate, or the dialog shows empty
         * values.
         */
        fun newInstance(leagueName: String, leaguePin: String): LeaguePredictorDialog {
            val dialog = LeaguePredictorDialog()
            val args = Bundle()
            args.putString("ARG_LEAGUE_NAME", leagueName)
            args.putString("ARG_LEAGUE_PIN", leaguePin)
            dialog.arguments = args

            return dialog
        }
    }
}
