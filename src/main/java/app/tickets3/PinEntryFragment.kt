/*
 * Bottom sheet that takes a six-character code and passes it to TicketRedeemViewModel.redeem, then
 * mirrors the view model's LoadStatus on the code field and the inherited action button. The view
 * model is built in onCreate. It is observed in onViewCreated against the view lifecycle, so
 * states arrive only while the views exist. It keeps its own view cache by overriding
 * findCachedView and clearViewCache. Because of that, the base class's showState also resolves its
 * views through this fragment's map.
 */
package app.tickets3

import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import app.filters.PatternInputFilter
import app.flow.LayoutIds
import app.flow.StringIds
import app.flow.Ticketing
import app.flow.ViewIds
import com.google.android.material.textfield.TextInputEditText
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PinEntryFragment : StatefulBottomSheet() {

    private lateinit var viewModel: TicketRedeemViewModel
    /**
     * Holds only views that were found. Cleared in onDestroyView so views from a destroyed layout
     * are never returned.
     */
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
    }

    private fun setupViewModel() {
        // The view model comes from LinkedAccountViewModelFactory with the wallet repo, the io
        // scheduler and the main-thread scheduler. It is scoped to this fragment, so the same
        // instance survives configuration changes.
        viewModel = ViewModelProviders.of(this, LinkedAccountViewModelFactory(Ticketing.ticketsWalletRepo, Schedulers.io(), AndroidSchedulers.mainThread()))
            .get(TicketRedeemViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.pinEntrySheet, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Changes the soft-input mode of the whole host activity window, not just this sheet.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        observeViewModel()
        view.findViewById<TextInputEditText>(ViewIds.codeInput)?.apply {
            // The length filter stops input at 6 characters, which is the exact length that
            // submitCode accepts.
            filters = arrayOf<InputFilter>(
                PatternInputFilter("[A-Z,0-9]+"),
                InputFilter.LengthFilter(6)
            )
        }
        // Only a hardware-style Enter key-down submits. When the IME sends an action with a null
        // event, the handler returns false and leaves the action unhandled.
        view.findViewById<TextInputEditText>(ViewIds.codeInput)?.setOnEditorActionListener { _, _, event ->
            if (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                submitCode()
                true
            } else {
                false
            }
        }
        view.findViewById<FrameLayout>(ViewIds.actionButton)?.findViewById<TextView>(ViewIds.actionButtonText)?.text = getString(StringIds.redeemButtonText)
        view.findViewById<FrameLayout>(ViewIds.actionButton)?.setOnClickListener { submitCode() }
    }

    private fun observeViewModel() {
        // LiveData re-delivers the latest state when the view is recreated. A sheet reopened after
        // an error therefore shows the error handling again.
        viewModel.state.observe(viewLifecycleOwner) { state -> handleState(this, state) }
    }

    /**
     * A null state is ignored. LOADING disables the code field, while COMPLETE and ERROR re-enable
     * it. ERROR also shows the error message and blanks it after 4 seconds on the main thread.
     */
    private fun handleState(fragment: PinEntryFragment, state: LoadStatus?) {
        state?.let {
            fragment.showState(
                it,
                onLoading = { (fragment.findCachedView(ViewIds.codeInput) as TextInputEditText).isEnabled = false },
                onComplete = { (fragment.findCachedView(ViewIds.codeInput) as TextInputEditText).isEnabled = true },
                onError = {
                    (fragment.findCachedView(ViewIds.codeInput) as TextInputEditText).isEnabled = true
                    (fragment.findCachedView(ViewIds.codeError) as TextView?)?.text = fragment.getString(StringIds.codeErrorMessage)
                    // Clear the error message after a few seconds.
                    Observable.timer(4, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ fragment.findCachedView(ViewIds.codeError)?.let { view -> (view as TextView).text = "" } }, { error -> fragment.logError(error) })
                }
            )
        }
    }

    private fun submitCode() {
        // Example: with "AB12" (4 characters), the code is not sent; the error text is shown and
        // cleared after 4 seconds.
        if ((findCachedView(ViewIds.codeInput) as TextInputEditText).text.toString().length == 6) {
            viewModel.redeem((findCachedView(ViewIds.codeInput) as TextInputEditText).text.toString())
        } else {
            (findCachedView(ViewIds.codeError) as TextView?)?.text = getString(StringIds.codeErrorMessage)
            Observable.timer(4, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ findCachedView(ViewIds.codeError)?.let { view -> (view as TextView).text = "" } }, { error -> logError(error) })
        }
    }

    private fun logError(error: Throwable) {
        timber.log.Timber.e(error)
    }

    override fun findCachedView(id: Int): View? {
        // A missing id is not cached, so it is looked up again on the next call. Once the view is
        // gone and the cache is cleared, the lookup returns null.
        return viewCache[id] ?: view?.findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }
}
