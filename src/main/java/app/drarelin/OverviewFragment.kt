/*
 * Shows a list of overview items built from the fixture held by the parent fragment's
 * GarreMexViewModel. Each parent view state passes the fixture data and a context to
 * OverviewViewModel.populateOverview, and every list that view model then emits is submitted to
 * the adapter.
 */
package app.drarelin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.observeNonNull
import com.cysanix.rugby.premiership.features.garreMex.GarreMexViewModel
import com.cysanix.rugby.premiership.features.garreMex.overview.OverviewAdapter
import com.cysanix.rugby.premiership.features.garreMex.overview.OverviewFragmentViewState
import com.cysanix.rugby.premiership.features.garreMex.overview.OverviewViewModel
import databinding.HomeBinding

class OverviewFragment : InjectingFragment<HomeBinding>() {

    companion object {
        fun newInstance(): OverviewFragment {
            return OverviewFragment()
        }
    }

    private lateinit var overviewAdapter: OverviewAdapter

    private val overviewViewModel: OverviewViewModel by viewModels()
    /**
     * The owner is the parent fragment, so this fragment shares the parent's instance and its
     * state; requireParentFragment throws if the fragment is not hosted inside another fragment.
     */
    private val garreMexViewModel: GarreMexViewModel by viewModels({ requireParentFragment() })

    override fun inflateBinding(inflater: LayoutInflater): HomeBinding {
        return HomeBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before observing, because LiveData can deliver a stored value at
        // once and renderOverviewViewState uses the lateinit adapter.
        setupOverviewList()
        observeViewModels()
    }

    private fun observeViewModels() {
        garreMexViewModel.viewState.observeNonNull(viewLifecycleOwner, ::renderGarreMexViewState)
        overviewViewModel.overviewLiveData.observeNonNull(viewLifecycleOwner, ::renderOverviewViewState)
    }

    private fun renderGarreMexViewState(state: GarreMexViewModel.ViewState) {
        // A missing fixture gives null here, and that null is passed on unchanged for the view
        // model to handle.
        overviewViewModel.populateOverview(requireContext(), state.fixture?.data)
    }

    private fun renderOverviewViewState(state: OverviewFragmentViewState) {
        overviewAdapter.submitList(state.overviewItems)
    }

    private fun setupOverviewList() {
        overviewAdapter = OverviewAdapter()
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = overviewAdapter
        }
    }
}
