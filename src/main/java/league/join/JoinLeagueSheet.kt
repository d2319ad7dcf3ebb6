/*
 * Bottom sheet where the user types a league pin and joins that league through a view model. Each
 * text change sends the pin for validation, and the result enables or disables the join button,
 * which submits the pin. View model outcomes become toasts: success also closes the sheet and asks
 * a refreshable parent to reload, while two error streams show failure and already-joined
 * messages. The sheet opens expanded and closes only through cancel or a successful join.
 */
package league.join

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import app.analytics2.Screen
import app.config.AppConfig
import app.feature.league.LeagueIds
import app.feature.league.LeagueLayouts
import app.feature.league.LeagueStrings
import app.tracking.startScreenTracking
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import app.util.disable
import app.util.enable
import feature.leagues.LeaguesRefreshable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class JoinLeagueSheet : BottomSheetDialogFragment() {
    private lateinit var viewModel: LeaguesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        lifecycle.startScreenTracking(
            Screen("Join League", "predictor"),
            activity
        )
    }

    private fun initViewModel() {
        val predictorRepository = AppConfig.INSTANCE.predictor
        val io = Schedulers.io()
        val androidScheduler = AndroidSchedulers.mainThread()
        val factory = LeaguesViewModelFactory(predictorRepository, io, androidScheduler)

        // Scoped to this sheet, so it survives configuration changes, but each new sheet from
        // newInstance gets its own.
        viewModel = ViewModelProviders.of(this, factory).get(LeaguesViewModel::class.java)
    }

    private fun observeButtonEnabled() {
        viewModel.pinValid.observe(viewLifecycleOwner) {
            // Null values are ignored, so the button keeps its last state until a true or false
            // arrives.
            it?.let { isValid ->
                if (isValid) {
                    requireView().findViewById<Button>(LeagueIds.button_join_league).enable()
                } else {
                    requireView().findViewById<Button>(LeagueIds.button_join_league).disable()
                }
            }
        }
    }

    private fun observeJoinSuccess() {
        viewModel.signInSucceeded.observe(viewLifecycleOwner) {
            // Any non-null value on this stream counts as a successful join.
            it?.let { onJoinSuccess() }
        }
    }

    private fun onJoinSuccess() {
        dismiss()
        Toast.makeText(requireContext(), getString(LeagueStrings.league_joined), Toast.LENGTH_LONG).show()
        // Only a parent that implements LeaguesRefreshable is refreshed; with any other parent, or
        // none, the league list isn't reloaded here.
        val fragment = parentFragment
        if (fragment is LeaguesRefreshable) {
            fragment.refresh()
        }
    }

    private fun observeJoinFailure() {
        // The observer ignores the emitted value, so every emission, null included, shows the
        // failure toast.
        viewModel.unexpectedError.observe(viewLifecycleOwner) { showJoinFailure() }
    }

    private fun showJoinFailure() {
        Toast.makeText(requireContext(), LeagueStrings.league_join_failed, Toast.LENGTH_LONG)
            .show()
    }

    private fun observeAlreadyJoined() {
        // Emissions on the network error stream are shown as the already-joined message.
        viewModel.networkError.observe(viewLifecycleOwner) { showAlreadyJoined() }
    }

    private fun showAlreadyJoined() {
        Toast.makeText(requireContext(), getString(LeagueStrings.league_already_joined), Toast.LENGTH_LONG).show()
    }

    // Opens the sheet fully expanded once the dialog is shown
    private fun configureBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onJoinClicked(view: View) {
        // Reads the pin field at tap time rather than keeping a copy, so it sends the same text
        // that the last validation saw.
        viewModel.signIn(requireView().findViewById<TextInputEditText>(LeagueIds.input_league_pin).text.toString())
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LeagueLayouts.sheet_join_league, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered here, not in onCreate, because viewLifecycleOwner only exists
        // once the view has been created; they are removed when the view is destroyed.
        observeButtonEnabled()
        observeJoinFailure()
        observeAlreadyJoined()
        observeJoinSuccess()

        view.findViewById<TextInputEditText>(LeagueIds.input_league_pin)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Re-reads the field instead of using charSequence; both hold the full current
                    // text, so each keystroke validates the whole pin.
                    viewModel.validatePin(requireView().findViewById<TextInputEditText>(LeagueIds.input_league_pin).text.toString())
                }

                override fun afterTextChanged(editable: Editable) {}
            })

        view.findViewById<Button>(LeagueIds.button_join_league)
            .setOnClickListener { view ->
                onJoinClicked(
                    view
                )
            }

        view.findViewById<Button>(LeagueIds.button_cancel).setOnClickListener { view ->
            onCancelClicked(view)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setOnShowListener { dialogInterface -> configureBottomSheet(dialogInterface) }
        // Together these stop back presses and outside taps from closing the sheet, leaving only
        // the cancel button and a successful join to dismiss it.
        isCancelable = false
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        return bottomSheetDialog
    }

    companion object {
        fun newInstance(): JoinLeagueSheet = JoinLeagueSheet()
    }
}
