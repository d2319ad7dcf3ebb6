/*
 * Shows a non-cancelable bottom sheet where the user types a league name and submits it to create
 * a league through a fragment-scoped view model. Each keystroke is sent to the view model for
 * validation, and the resulting validity flag enables or disables the create button. Submitting
 * passes the typed name to the view model. Its LiveData answers come back either as a created
 * league or as a network error. A created league closes the sheet, refreshes the parent list and
 * hands the name and pin to the grandparent listener, while either outcome shows a toast.
 */
package league.create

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
import app.config.AppConfig
import app.feature.league.LeagueIds
import league.LeagueLayout
import app.feature.league.LeagueListener
import app.feature.league.LeagueStrings
import app.util.enable
import app.analytics2.Screen
import app.tracking.startScreenTracking
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import league.League
import fs.leagues.LeaguesFragment
import io.reactivex.schedulers.Schedulers
import app.util.disable
import io.reactivex.android.schedulers.AndroidSchedulers

class CreateLeagueFragment : BottomSheetDialogFragment() {


    private lateinit var viewModel : LeaguesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        startScreenTracking(lifecycle,Screen("Create League", "predictor"),activity)
    }

    /**
     * The factory supplies the repository plus the background and main-thread schedulers, and
     * scoping the view model to this fragment keeps it across configuration changes.
     */
    private fun initViewModel(){
        val leaguesRepository = AppConfig.INSTANCE.predictor
        val ioScheduler = Schedulers.io()
        val uiScheduler = AndroidSchedulers.mainThread()
        viewModel = ViewModelProviders.of(
            this,
            LeaguesViewModelFactory(
                leaguesRepository,
                ioScheduler,
                uiScheduler
            )
        ).get(LeaguesViewModel::class.java)
    }

    /**
     * Observers are tied to the view lifecycle, so this must run after the view exists, which is
     * why it is called from onViewCreated.
     */
    private fun observeButtonState(){
        viewModel.leagueNameValid.observe(viewLifecycleOwner){
            this.updateCreateButton(it)
        }
    }

    /**
     * A null value leaves the button in its current state rather than forcing it on or off.
     */
    private fun updateCreateButton(enable:Boolean?){
        enable?.let {
            if (it)
                requireView().findViewById<Button>(LeagueIds.button_create_league).enable()
            else
                requireView().findViewById<Button>(LeagueIds.button_create_league).disable()
        }
    }

    private fun observeResult(){
        viewModel.leagues.observe(viewLifecycleOwner){
            handleResult(it)
        }
    }

    /**
     * A null league does nothing here, so the sheet stays open; only a non-null result closes it
     * and notifies the parents.
     */
    private fun handleResult(league: League?) {
        league?.let {
            dismiss()
            // Refresh the league list and tell the host screen about the new league
            (parentFragment as? LeaguesFragment)?.refresh()
            (parentFragment?.parentFragment as? LeagueListener)?.showPinDialog(
                it.name,
                it.pin
            )
        }
    }

    /**
     * This observes the same stream as observeResult, so the success toast shows for every emitted
     * value, including null, because showSuccessToast ignores its argument.
     */
    private fun observeSuccessMessage(){
        viewModel.leagues.observe(viewLifecycleOwner){
            this.showSuccessToast(it)
        }
    }

    private fun showSuccessToast(league: League?){
        Toast.makeText(requireContext(), LeagueStrings.create_league_success, Toast.LENGTH_LONG).show()
    }

    private fun observeFailureMessage(){
        viewModel.networkError.observe(viewLifecycleOwner){
            this.showFailureToast(it)
        }
    }

    private fun showFailureToast(unit:Unit?){
        Toast.makeText(requireContext(), LeagueStrings.create_league_error, Toast.LENGTH_LONG).show()
    }

    /**
     * The dialog must be a BottomSheetDialog containing the material design_bottom_sheet frame,
     * otherwise the cast or the non-null assertion throws.
     */
    private fun expandSheet(it: DialogInterface?) {
        val dialog = it as BottomSheetDialog
        val bottomSheet =
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.apply {
            // Expanding on show opens the sheet at full height instead of its collapsed peek
            // height.
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * The league is requested with the field's current text, and the outcome arrives through the
     * leagues or networkError observers.
     */
    private fun submitLeague(view:View){
        viewModel.fetchLeagues(requireView().findViewById<TextInputEditText>(LeagueIds.input_league_name).text.toString())
    }

    private fun cancelCreate(view:View){
        this.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeButtonState()
        observeSuccessMessage()
        observeFailureMessage()
        observeResult()

        requireView().findViewById<TextInputEditText>(LeagueIds.input_league_name).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            // Validation runs on every change, so the create button state follows the text as it
            // is typed.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.validateLeagueName(requireView().findViewById<TextInputEditText>(LeagueIds.input_league_name).text.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        requireView().findViewById<Button>(LeagueIds.button_create_league).setOnClickListener { submitLeague(it)  }
        requireView().findViewById<Button>(LeagueIds.button_cancel).setOnClickListener { cancelCreate(it)  }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LeagueLayout.fragment_create_league, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Inside this class, the sheet closes only from the cancel button or a non-null created
     * league.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setOnShowListener {
            expandSheet(it)
        }
        bottomSheetDialog.apply {
            setCancelable(false)
            // The fragment flag is set as well as the dialog flag, because DialogFragment applies
            // its own cancelable setting to the dialog and would otherwise override it.
            this@CreateLeagueFragment.isCancelable = false
            setCanceledOnTouchOutside(false)
        }
        return bottomSheetDialog
    }


    companion object Factory{
        fun create() = CreateLeagueFragment()
    }

}
