/*
 * Shows a league's settings in a bottom sheet where the user can rename the league, copy its pin,
 * share it or close the sheet. The league is passed in as a Parcelable argument by newInstance,
 * handed to the view model in onCreate, and returned through the view model's league LiveData to
 * fill the two inputs. Observers added in onViewCreated and tied to viewLifecycleOwner react to
 * the view model. nameChanged turns the update button on or off, and leagueUpdated, errorEvent and
 * notFoundEvent each show a toast. Every name edit goes to checkLeagueName, and the update button
 * sends the current text to renameLeague.
 */
package app.fenvimex

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.analytics2.Screen
import app.config.AppConfig
import app.feature.league.LeagueIds
import app.feature.league.LeagueLayouts
import app.feature.league.LeagueStrings
import app.resources3.R
import app.tracking.Tracking
import app.tracking.startScreenTracking
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import league.League
import league.LeagueInviteSharer
import app.util.disable
import app.util.enable

class FenviMexDialog : BottomSheetDialogFragment() {

    /**
     * Set in initViewModel during onCreate; any earlier read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: LeagueDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setLeague and before onViewCreated registers observers, since both read
        // the lateinit viewModel.
        initViewModel()
        // If the arguments are missing or hold no League, setLeague is skipped without error.
        arguments?.getParcelable<League>(ARG_LEAGUE)?.let {
            viewModel.setLeague(it)
        }
        startScreenTracking(lifecycle, Screen("League Settings", "predictor"), activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment places the returned view in its own
        // dialog.
        val view = inflater.inflate(
            LeagueLayouts.dialog_league_settings,
            container,
            false
        )
        return view
    }

    private fun initViewModel() {
        val leagueRepository = AppConfig.INSTANCE.predictor
        val leagueSharer = LeagueInviteSharer(requireContext())
        val io = Schedulers.io()
        val ui = AndroidSchedulers.mainThread()
        val tracker = Tracking.instance.eventBus
        val factory = LeagueDetailViewModelFactory(
            leagueRepository,
            leagueSharer,
            io,
            ui,
            tracker)
        // Scoped to this fragment, so after a configuration change the same instance is returned
        // and setLeague runs on it again.
        viewModel = ViewModelProviders.of(this, factory).get(LeagueDetailViewModel::class.java)
    }

    private fun observeLoading() {
        viewModel.nameChanged.observe(viewLifecycleOwner, Observer { updateButtonState(it) })
    }

    /**
     * A null value leaves the button as it is, true enables it and false disables it.
     */
    private fun updateButtonState(nameChanged: Boolean?) {
        nameChanged?.let {
            if (it) {
                requireView().findViewById<Button>(LeagueIds.update_button).enable()
            } else{
                requireView().findViewById<Button>(LeagueIds.update_button).disable()
            }
        }
    }

    private fun observeSaveResult() {
        viewModel.leagueUpdated.observe(viewLifecycleOwner, Observer {showSavedMessage(it)})
    }

    private fun showSavedMessage(league: League?) {
        Toast.makeText(requireContext(), getString(LeagueStrings.league_updated), Toast.LENGTH_LONG).show()
    }

    private fun observeLeague() {
        viewModel.league.observe(viewLifecycleOwner, Observer { fillLeagueFields(it) })
    }

    /**
     * setText on the name input fires the TextWatcher added in onViewCreated, so a league
     * delivered after that point also triggers checkLeagueName with the loaded name.
     */
    private fun fillLeagueFields(league: League?) {
        league?.let {
            requireView().findViewById<TextInputEditText>(LeagueIds.league_name_input).setText(it.name)
            requireView().findViewById<TextInputEditText>(LeagueIds.league_pin_input).setText(it.pin)
        }
    }

    private fun observeNotice() {
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer { showNoticeMessage(it) })
    }

    /**
     * makeText is given a string resource id here, not text, and resolves it itself.
     */
    private fun showNoticeMessage(notice: Unit?) {
        (Toast.makeText(requireContext(), LeagueStrings.league_error, Toast.LENGTH_LONG)).show()
    }

    private fun observeErrorMessage() {
        viewModel.notFoundEvent.observe(viewLifecycleOwner, Observer { showErrorMessage(it) })
    }

    private fun showErrorMessage(notice: Unit?) {
        (Toast.makeText(requireContext(), LeagueStrings.league_not_found, Toast.LENGTH_LONG)).show()
    }

    /**
     * Runs when the dialog is shown. It finds the Material sheet container by design_bottom_sheet
     * and forces STATE_EXPANDED, so the sheet opens at full height rather than at its peek height.
     * The cast works because onCreateDialog builds a BottomSheetDialog.
     */
    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val choreographer = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(choreographer)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        fun newInstance(league: League): FenviMexDialog {
            val fragment = FenviMexDialog()
            val args = Bundle()
            args.putParcelable(ARG_LEAGUE, league)
            fragment.arguments = args
            return fragment
        }

        /**
         * Shared key for the write in newInstance and the read in onCreate.
         */
        private const val ARG_LEAGUE = "ARG_LEAGUE"
    }

    private fun copyPinToClipboard(it: View) {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies whatever the pin input holds at click time, under the label "pin".
        val clip = ClipData.newPlainText("pin", requireView().findViewById<TextInputEditText>(LeagueIds.league_pin_input).text)
        clipboard.setPrimaryClip(clip)
        (Toast.makeText(requireContext(), LeagueStrings.pin_copied, Toast.LENGTH_LONG)).show()
    }

    /**
     * Bound to the share button in onViewCreated.
     */
    private fun onRefreshClicked(it: View) {
        viewModel.shareLeague()
    }

    /**
     * Besides dismissing the sheet, this also sends a back press to the hosting activity, which
     * then handles it as its own back navigation.
     */
    private fun closeSettings(it: View) {
        dismiss()
        activity?.onBackPressed()
    }

    private fun onSaveClicked(it: View) {
        viewModel.renameLeague(requireView().findViewById<TextInputEditText>(LeagueIds.league_name_input).text.toString())
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLoading()
        observeNotice()
        observeErrorMessage()
        observeSaveResult()
        observeLeague()
        requireView().findViewById<TextInputEditText>(LeagueIds.league_name_input).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Runs on every keystroke and reads the whole current name from the input, not just
            // the changed range.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                viewModel.checkLeagueName(requireView().findViewById<TextInputEditText>(LeagueIds.league_name_input).text.toString())
            }
        })
        // All four buttons are bound through method references, each receiving the clicked View.
        requireView().findViewById<TextView>(LeagueIds.copy_pin).setOnClickListener(this::copyPinToClipboard)
        requireView().findViewById<Button>(LeagueIds.share_button).setOnClickListener(this::onRefreshClicked)
        requireView().findViewById<Button>(LeagueIds.close_button).setOnClickListener(this::closeSettings)
        requireView().findViewById<Button>(LeagueIds.update_button).setOnClickListener(this::onSaveClicked)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setOnShowListener(this::expandBottomSheet)
        // With the fragment not cancelable and outside taps ignored, neither back nor tapping
        // outside closes the sheet, so closing goes through closeSettings.
        isCancelable = false
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        return bottomSheetDialog
    }
}
