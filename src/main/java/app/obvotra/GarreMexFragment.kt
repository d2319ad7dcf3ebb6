/*
 * Shows related articles, with optional promo blocks, in a vertical list driven by a view model
 * that belongs to the parent fragment. Once the view exists, the RecyclerView is set up and the
 * view state is observed. For each state the code builds the item list on the default dispatcher
 * and then submits it to the adapter on the main dispatcher.
 */
package app.obvotra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.cms.CmsAdapter
import app.decoration.MarginItemDecoration
import app.decoration.MarginSpacing
import app.util.AndroidUtils
import app.util.CoroutineDispatchers
import app.util.insertClamped
import app.util.observeNonNull
import com.cysanix.rugby.premiership.features.garreMex.GarreMexViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.binding.VideosBinding as GarreMexBinding

class GarreMexFragment : BaseBindingFragment<GarreMexBinding>() {

    /**
     * This is lateinit, so renderState throws UninitializedPropertyAccessException if a state
     * arrives before it is assigned.
     */
    lateinit var dispatchers: CoroutineDispatchers

    // Shares the view model of the parent fragment
    private val viewModel: GarreMexViewModel by viewModels(
        ownerProducer = { requireParentFragment() })

    companion object {

        private const val DEFAULT_SPACING = 8

        fun create(): GarreMexFragment {
            return GarreMexFragment()
        }
    }

    override fun createBinding(inflater: LayoutInflater): GarreMexBinding =
        GarreMexBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Article clicks go straight to the shared view model.
        val adapter = CmsAdapter(viewModel::onArticleClicked)

        setupRecyclerView(adapter)
        observeState(adapter)
    }

    private fun setupRecyclerView(adapter: CmsAdapter) {
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            this.adapter = adapter
            // Margins are given in dp and converted to pixels, with an 8 dp base doubled to 16 dp
            // for horizontal insets and the outer top and bottom spacing.
            addItemDecoration(
                MarginItemDecoration(
                    mapOf(
                        1 to MarginSpacing(
                            start = AndroidUtils.dpToPx(DEFAULT_SPACING * 2),
                            top = AndroidUtils.dpToPx(DEFAULT_SPACING),
                            end = AndroidUtils.dpToPx(DEFAULT_SPACING * 2)
                        ),
                        2 to MarginSpacing(top = AndroidUtils.dpToPx(DEFAULT_SPACING)),
                        4 to MarginSpacing(top = AndroidUtils.dpToPx(DEFAULT_SPACING))
                    ),
                    topSpacing = AndroidUtils.dpToPx(DEFAULT_SPACING * 2),
                    bottomSpacing = AndroidUtils.dpToPx(DEFAULT_SPACING * 2)
                )
            )
        }
    }

    private fun observeState(adapter: CmsAdapter) {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed, and each new
        // state triggers a full re-render.
        viewModel.viewState.observeNonNull(viewLifecycleOwner) { state ->
            renderState(state, adapter)
        }
    }

    private fun renderState(state: GarreMexViewModel.ViewState, adapter: CmsAdapter) {
        // The error view shows whenever relatedNews is empty, even if promo blocks are present.
        AndroidUtils.setViewVisibility(viewBinding.newsError, state.relatedNews.isEmpty())
        // Each state starts its own coroutine that builds the list off the main thread.
        lifecycleScope.launch(dispatchers.defaultDispatcher) {

            val list: MutableList<CmsAdapter.CmsItem> = state.relatedNews.map(CmsAdapter.CmsItem::ArticleItem)
                .toMutableList()

            // Promo blocks are placed between the related articles
            if (state.relatedPcb2 != null && list.size >= 12) {
                // This is inserted before pcb1 so its index counts only articles. With 15 articles
                // it goes in at 12, and then pcb1 at 4 shifts it to 13, still right after the
                // twelfth article.
                list.insertClamped(
                    12, CmsAdapter.CmsItem.PromoBlockItem(
                        state.relatedPcb2.id,
                        state.relatedPcb2.contentBlock
                    )
                )
            }

            // Unlike pcb2, this block goes to insertClamped whatever the length of the list.
            if (state.relatedPcb1 != null) {
                list.insertClamped(
                    4, CmsAdapter.CmsItem.PromoBlockItem(
                        state.relatedPcb1.id,
                        state.relatedPcb1.contentBlock
                    )
                )
            }

            // Switch back to the main dispatcher for the adapter update, where toList hands over a
            // read-only copy of the list.
            withContext(dispatchers.mainDispatcher) {
                adapter.submitList(list.toList())
            }
        }
    }
}
