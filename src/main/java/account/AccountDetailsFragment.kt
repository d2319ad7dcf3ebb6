/*
 * Shows one account's screen name and id. newInstance stores the id in the fragment's arguments.
 * The view model is built lazily from that id and from the auth provider that ProviderRegistry
 * returns for the default key. onViewCreated collects the view model's state for the view's
 * lifetime and hands each state to show. A tap on the status view calls load again.
 */
package account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.credentials.ProviderRegistry
import app.di.TextResToolbarUpdate
import com.cysanix.fs2.auth.ElratecAuthProvider
import com.cysanix.rugby.premiership.R
import com.cysanix.rugby.premiership.common.BaseFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import profile.DefaultAuthProvider
import ui.binding.AccountDetailsBinding

/**
 * The details of one account (AccountDetailsEvent): its screen name and id, read from the auth
 * service through the app's registered ElratecAuthProvider.
 */
class AccountDetailsFragment : BaseFragment<AccountDetailsBinding>() {

    companion object {
        private const val ACCOUNT_ID = "ACCOUNT_ID"

        fun newInstance(accountId: String): AccountDetailsFragment =
            AccountDetailsFragment().apply { arguments = bundleOf(ACCOUNT_ID to accountId) }
    }

    /**
     * The factory runs on first access to viewModel, which is in onViewCreated. requireArguments
     * throws when the fragment was made without arguments, requireNotNull throws when the id is
     * missing, and the cast throws when the registry returns another provider type.
     */
    private val viewModel: AccountDetailsViewModel by viewModels {
        AccountDetailsViewModel.Factory(
            ProviderRegistry.instance.getProvider(DefaultAuthProvider.INSTANCE) as ElratecAuthProvider,
            requireNotNull(requireArguments().getString(ACCOUNT_ID))
        )
    }

    override fun inflateBinding(inflater: LayoutInflater): AccountDetailsBinding =
        AccountDetailsBinding.inflate(inflater)

    override fun getToolbarConfig() = TextResToolbarUpdate(R.string.account_details_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.status.setOnClickListener { viewModel.load() }
        // flowWithLifecycle collects only while the view is at least STARTED and restarts
        // collection on return. Because state is a StateFlow, the latest state is drawn again at
        // each restart. The collection is cancelled with the view's lifecycle scope.
        viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::show)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun show(state: AccountDetailsViewModel.State) {
        val loaded = state as? AccountDetailsViewModel.State.Loaded
        // Every state other than Loaded clears both fields to empty text, so a reload wipes the
        // previous values at once.
        binding.name.text = loaded?.account?.screenName ?: ""
        binding.id.text = loaded?.account?.id ?: ""
        // Only Loaded hides the status view; Loading, NotFound and Failed each show it with their
        // own message.
        binding.status.visibility = if (loaded == null) View.VISIBLE else View.GONE
        when (state) {
            AccountDetailsViewModel.State.Loading -> binding.status.setText(R.string.account_details_loading)
            AccountDetailsViewModel.State.NotFound -> binding.status.setText(R.string.account_details_not_found)
            // Tapping the message loads again.
            is AccountDetailsViewModel.State.Failed -> binding.status.setText(R.string.account_details_error)
            is AccountDetailsViewModel.State.Loaded -> Unit
        }
    }
}
