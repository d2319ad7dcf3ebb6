/*
 * Shows a ticket's waiver as a full-height bottom sheet with a list of questions and a submit
 * button. newInstance packs the ticket id and type into arguments, and onViewCreated reads them to
 * start loading through the view model. Two lifecycle-bound collectors then run: state updates
 * rebuild the list and set the button's enabled flag, and a Submitted event closes the sheet and
 * calls the dismiss callback. Once the dialog is shown, it is set to open expanded at screen
 * height.
 */
package app.waiver

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.TicketingFragmentWaiverBinding
import app.decoration.Margin
import app.decoration.MarginItemDecoration
import app.events.viewBinding
import app.flow.R
import app.flow.Ticketing
import app.util.dpToPx
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class WaiverBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set only through newInstance, and called after the sheet is dismissed on submission.
     */
    private var onDismissCallback: (() -> Unit)? = null
    /**
     * The factory passes the shared Ticketing data source, mapper and dispatchers into the view
     * model.
     */
    private val viewModel: WaiverViewModel by viewModels {
        WaiverViewModelFactory(
            Ticketing.waiverDataSource,
            Ticketing.waiverMapper,
            Ticketing.dispatchers
        )
    }

    private var binding: TicketingFragmentWaiverBinding by viewBinding(TicketingFragmentWaiverBinding::bind)

    /**
     * Holds the latest list build. A new state cancels it, so an older build cannot finish after a
     * newer one.
     */
    private var dispatchJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TicketingFragmentWaiverBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = WaiverAdapter()

        // Both values come from newInstance; requireNotNull throws IllegalArgumentException if the
        // fragment was created without them.
        val ticketId = requireNotNull(arguments?.getString(TICKET_ID_KEY))
        val ticketType = requireNotNull(arguments?.getString(TICKET_TYPE_KEY))

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            addItemDecoration(itemDecoration)
        }

        binding.submitButton.setOnClickListener { viewModel.submitWaiver() }
        viewModel.loadWaiver(ticketId, ticketType)
        observeAnswers(adapter)
        observeState()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        WaiverBottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener { di -> configureSheet(di) }
        }

    /**
     * flowWithLifecycle collects only while the lifecycle is at least STARTED, and restarts
     * collection when it returns there.
     */
    private fun observeState() = viewModel.events
        .flowWithLifecycle(lifecycle)
        .onEach { handleEvent(it) }
        .launchIn(lifecycleScope)

    private fun observeAnswers(adapter: WaiverAdapter) =
        viewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach { dispatchEvent(it, adapter) }
            .launchIn(lifecycleScope)

    private fun dispatchEvent(
        state: WaiverViewModel.ViewState,
        adapter: WaiverAdapter,
    ) {
        dispatchJob?.cancel()
        dispatchJob = lifecycleScope.launch(Ticketing.dispatchers.mainDispatcher) {
            // A state without a waiver leaves the current list and button unchanged.
            if (state.waiver == null) return@launch

            val items = Ticketing.waiverAdapterMapper.buildItems(
                state.waiver,
                viewModel::submitAnswer
            )

            // If a newer state cancelled this job while the items were being built, stop here so
            // stale items never reach the adapter.
            ensureActive()
            adapter.submitList(items)
            // The button follows the state and is enabled only when the state reports every
            // question answered.
            binding.submitButton.isEnabled = state.areAllQuestionsAnswered()
        }
    }

    private fun handleEvent(event: WaiverViewModel.Event) {
        when (event) {
            WaiverViewModel.Event.Submitted -> {
                dismiss()
                onDismissCallback?.invoke()
            }
        }
    }

    // Stretches the sheet to the full screen height and opens it expanded.
    private fun configureSheet(di: DialogInterface) {
        (di as BottomSheetDialog).findViewById<FrameLayout>(
            R.id.design_bottom_sheet
        )?.layoutParams?.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        di.behavior.run {
            // A peek height equal to the full display height means even the collapsed position
            // shows the whole sheet.
            peekHeight = Resources.getSystem().displayMetrics.heightPixels
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    class WaiverBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)

    companion object {

        private const val TICKET_ID_KEY = "TICKET_ID_KEY"
        private const val TICKET_TYPE_KEY = "TICKET_TYPE_KEY"

        /**
         * Built once in the companion and shared by every instance; key 0 carries an 8 dp top
         * margin.
         */
        private val itemDecoration = MarginItemDecoration(
            sparseMargins = mapOf(
                0 to Margin(top = 8.dpToPx())
            )
        )

        fun newInstance(
            ticketId: String,
            ticketType: String,
            onDismissCallback: (() -> Unit)?,
        ) = WaiverBottomSheetFragment().apply {
            arguments = bundleOf(
                TICKET_ID_KEY to ticketId,
                TICKET_TYPE_KEY to ticketType
            )
            this.onDismissCallback = onDismissCallback
        }

    }

}
