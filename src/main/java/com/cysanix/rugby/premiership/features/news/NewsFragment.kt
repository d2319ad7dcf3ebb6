/*
 * Shows news categories as a vertical list and keeps them in step with a NewsViewModel owned by
 * the parent fragment. Tapping a category sends it to that view model, and each new state
 * re-renders the list and its selection. The adapter must be created before the state is observed.
 */
package com.cysanix.rugby.premiership.features.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.observeNonNull
import app.news.HiltBaseFragment
import ui.binding.ListTextBinding

class NewsFragment : HiltBaseFragment<ListTextBinding>() {

    // Shared with the parent fragment so both see the same news state
    private val viewModel: NewsViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private lateinit var filterAdapter: NewsCategoryAdapter

    override fun createBinding(inflater: LayoutInflater) =
        ListTextBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFilterList()
        // This must run after setupFilterList, because renderViewState reads the lateinit
        // filterAdapter, which throws if it is read before it is assigned.
        observeViewModel()
    }

    private fun setupFilterList() {
        // The click callback passes category then name, but the Category item takes them in the
        // order name then category.
        filterAdapter = NewsCategoryAdapter { category, name ->
            viewModel.selectCategory(NewsCategoryAdapter.CategoryItem.Category(name, category))
        }

        getBinding().list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        getBinding().list.adapter = filterAdapter
    }

    private fun observeViewModel() {
        viewModel.getState().observeNonNull(viewLifecycleOwner, ::renderViewState)
    }

    private fun renderViewState(state: NewsViewState) {
        // An empty category list leaves the adapter untouched, so the list and selection shown
        // before stay on screen.
        if (state.categories.isNotEmpty()) {
            filterAdapter.setSelectedCategory(state.currentCategory)
            filterAdapter.submitList(state.categories)
        }
    }

    companion object {

        fun newInstance(): NewsFragment = NewsFragment()
    }
}
