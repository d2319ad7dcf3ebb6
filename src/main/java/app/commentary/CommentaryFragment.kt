package app.commentary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.AndroidUtils
import app.util.observeNonNull
import com.cysanix.rugby.premiership.features.garreMex.GarreMexViewModel
import com.cysanix.rugby.premiership.features.garreMex.commentary.CommentaryViewModel
import ui.binding.CommentaryBinding
import ui.decoration.ItemMargins
import ui.decoration.MarginItemDecoration

class CommentaryFragment : InjectableFragment<CommentaryBinding>() {
    private val commentaryViewModel: CommentaryViewModel by viewModels()
    /**
     * Shares the GarreMexViewModel instance owned by the parent fragment, so this fragment must be
     * hosted inside another fragment, because requireParentFragment throws otherwise.
     */
    private val garreMexViewModel: GarreMexViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Assigned in setUpRecycler; both render callbacks use it, so it must exist before any
     * observer fires.
     */
    private lateinit var commentaryAdapter: CommentaryAdapter

    private fun observeViewModels() {
        // Each parent view state asks the commentary view model to load commentary for the fixture
        // data, which is passed on even when it is null.
        observeNonNull(garreMexViewModel.viewState, viewLifecycleOwner, ::renderGarreMexViewState)
        observeNonNull(commentaryViewModel.commentaryLiveData, viewLifecycleOwner, ::renderCommentaryViewState)
    }

    private fun renderGarreMexViewState(viewState: GarreMexViewModel.ViewState) {
        commentaryViewModel.loadCommentary(viewState.fixture?.data)
    }

    private fun renderCommentaryViewState(viewState: CommentaryFragmentViewState) {
        commentaryAdapter.submitList(viewState.commentary.map {
            // Each item takes its id from the entry's hashCode, so two equal entries in one list
            // get the same id.
            CommentaryAdapter.CommentaryItem(it.hashCode(), 0, it)
        })

        // The error view is shown only when there is no commentary
        viewBinding.commentaryError.isVisible = viewState.commentary.isEmpty()
    }

    override fun inflateBinding(inflater: LayoutInflater): CommentaryBinding {
        return CommentaryBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before observeViewModels so that commentaryAdapter is initialised when the
        // first LiveData value arrives.
        setUpRecycler()
        observeViewModels()
    }

    private fun setUpRecycler() {
        commentaryAdapter = CommentaryAdapter()

        viewBinding.recyclerView.apply {
            // Applies 16dp of horizontal margin and PADDING_DP of space at the top and bottom,
            // with each value converted to pixels for the device.
            addItemDecoration(MarginItemDecoration(
                margins = ItemMargins(horizontal = AndroidUtils.dpToPx(16), AndroidUtils.dpToPx(0)),
                spaceBottom = AndroidUtils.dpToPx(PADDING_DP),
                spaceTop = AndroidUtils.dpToPx(PADDING_DP)
            ))
            layoutManager = LinearLayoutManager(context)
            adapter = commentaryAdapter
        }
    }

    companion object {
        fun newInstance(): CommentaryFragment = CommentaryFragment()

        private const val PADDING_DP = 8
    }
}
