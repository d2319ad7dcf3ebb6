/*
 * Shows the user's memberships as a list inside a swipe-to-refresh layout, with an error panel and
 * an options menu. onViewCreated sets up the list, starts a load and observes the view model's
 * state. Each new state goes to onStateChanged, which cancels any earlier row-building job, maps
 * the memberships to rows on an IO thread, then submits them and shows or hides the error panel on
 * the main thread. The item-click, menu and retry callbacks given to newInstance are kept in
 * fields and invoked on the matching user action.
 */
package membership

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.events.viewBinding
import app.flow.IntegerIds
import app.flow.StringIds
import app.flow.Ticketing
import app.flow.ViewIds
import app.resource.isLoading
import app.tracking.MarginItemDecoration
import app.tracking.Margins
import app.util.AndroidUtils
import com.cysanix.ticketing.databinding.GenericStateBinding
import com.cysanix.ticketing.databinding.TicketingFragmentMembershipsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MembershipsFragment : Fragment() {

    /**
     * The view model is scoped to this fragment and built by a factory that receives the shared
     * membership data source.
     */
    private val viewModel: MembershipViewModel by viewModels {
        MembershipViewModelFactory(Ticketing.membershipDataSource)
    }
    private var binding: TicketingFragmentMembershipsBinding by viewBinding(TicketingFragmentMembershipsBinding::bind)
    /**
     * Bound to the same root as binding in onCreateView; it must be set before any state arrives,
     * since showing and hiding the error panel use it.
     */
    private lateinit var genericStateBinding: GenericStateBinding
    private var itemClickListener: ((MembershipItem) -> Unit)? = null
    private var menuActionListener: (() -> Unit)? = null
    private var retryListener: (() -> Unit)? = null
    /**
     * Holds the latest row-building job so that a newer state cancels the mapping of an older one.
     */
    private var stateJob: Job? = null

    private fun hideGenericState() {
        genericStateBinding.genericStateGroup.visibility = View.GONE
    }

    /**
     * The icon is set INVISIBLE rather than GONE, so it keeps its layout space while the title,
     * message and retry button show.
     */
    private fun showGenericError() {
        genericStateBinding.genericStateGroup.visibility = View.VISIBLE
        genericStateBinding.iconImageView.visibility = View.INVISIBLE
        genericStateBinding.titleTextView.apply {
            visibility = View.VISIBLE
            setText(StringIds.membershipsErrorTitle)
        }
        genericStateBinding.descriptionTextView.apply {
            visibility = View.VISIBLE
            setText(StringIds.membershipsErrorMessage)
        }
        genericStateBinding.primaryButton.apply {
            visibility = View.VISIBLE
            setText(StringIds.membershipsErrorRetry)
            setOnClickListener { onRetryClicked(it) }
        }
        genericStateBinding.secondaryButton.visibility = View.GONE
    }

    /**
     * Retry only forwards to the caller's callback and does not reload here; with no callback, the
     * tap does nothing.
     */
    private fun onRetryClicked(view: View) {
        retryListener?.invoke()
    }

    private fun onStateChanged(
        viewState: MembershipViewModel.ViewState,
        adapter: MembershipAdapter
    ) {
        // Rows are built off the main thread; the adapter and views are updated on the main thread.
        stateJob?.cancel()
        stateJob = lifecycleScope.launch(Dispatchers.IO) {
            // A null memberships resource or null data becomes an empty list, so the adapter is
            // cleared rather than left unchanged.
            val memberships = viewState.memberships?.data ?: emptyList()
            val items = MembershipMapper.INSTANCE.toMembershipRows(memberships) { item ->
                itemClickListener?.invoke(item)
            }

            withContext(Dispatchers.Main) {
                adapter.submitList(items)

                // The error panel shows when either empty check holds; in every other state,
                // loading included, it is hidden.
                if (viewState.isEmptyResult() || viewState.isEmptyAfterRefresh()) {
                    showGenericError()
                } else {
                    hideGenericState()
                }
            }
        }

        // The refresh spinner shows while the memberships load and is set at once, before the rows
        // built above reach the adapter.
        binding.swipeRefresh.isRefreshing = viewState.memberships.isLoading()
    }

    companion object {

        /**
         * Kept in the companion, so one decoration with its dp-to-pixel margins is shared by every
         * instance.
         */
        private val itemDecoration = MarginItemDecoration(
            margins = Margins(
                start = AndroidUtils.dpToPx(16),
                end = AndroidUtils.dpToPx(8)
            ),
            horizontalMargin = AndroidUtils.dpToPx(16),
            verticalMargin = AndroidUtils.dpToPx(16)
        )

        /**
         * Any callback may be null, and its action then does nothing.
         */
        fun newInstance(
            itemClick: ((item: MembershipItem) -> Unit)?,
            menuAction: (() -> Unit)?,
            retry: (() -> Unit)?
        ): MembershipsFragment {
            return MembershipsFragment().also {
                it.itemClickListener = itemClick
                it.menuActionListener = menuAction
                it.retryListener = retry
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): SwipeRefreshLayout {
        return TicketingFragmentMembershipsBinding.inflate(inflater).run {
            genericStateBinding = GenericStateBinding.bind(root)
            binding = this
            root
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(IntegerIds.membershipsMenu, menu)
    }

    /**
     * Only the membership menu action is consumed here; any other item goes to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            ViewIds.membershipsMenuAction -> {
                menuActionListener?.invoke()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Together with onResume, this keeps the menu shown only while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        setHasOptionsMenu(false)
    }

    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = MembershipAdapter()
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            addItemDecoration(itemDecoration)
        }

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.loadMemberships()
        }

        // A load starts on every view creation, before the observer is registered; observing with
        // viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.loadMemberships()

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            onStateChanged(state, adapter)
        }
    }
}
