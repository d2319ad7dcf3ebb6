package com.cysanix.rugby.premiership.features.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.di.TextResToolbarUpdate
import com.cysanix.rugby.premiership.common.BaseFragment
import com.cysanix.rugby.premiership.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.binding.AuthLandingBinding

/**
 * Where auth starts (AuthLandingEvent): sign in or create an account; once signed in, the main
 * button opens the account screen and the create-account button is hidden. It has no members to inject;
 * its view model comes from the Hilt host's graph through BaseFragment.
 */
class AuthLandingFragment : BaseFragment<AuthLandingBinding>() {

    companion object {
        fun newInstance(): AuthLandingFragment = AuthLandingFragment()
    }

    private val viewModel: AuthLandingViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater): AuthLandingBinding =
        AuthLandingBinding.inflate(inflater)

    override fun getToolbarConfig() = TextResToolbarUpdate(R.string.auth_landing_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.primaryButton.setOnClickListener { viewModel.onPrimaryClicked() }
        binding.createAccountButton.setOnClickListener { viewModel.onCreateAccountClicked() }
        viewModel.signedIn.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::showSignedIn)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showSignedIn(signedIn: Boolean?) {
        binding.primaryButton.setText(if (signedIn == true) R.string.settings_my_account else R.string.sign_in)
        binding.createAccountButton.visibility = if (signedIn == true) View.GONE else View.VISIBLE
    }
}
