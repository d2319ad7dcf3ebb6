/*
 * Hosts an auth screen as a child fragment and, when it reports completion, forwards a
 * caller-supplied navigation event to the register view model. The event travels in the fragment
 * arguments via newInstance and is read lazily. The child fragment is added once; after recreation
 * the existing child is found again and its listener is reattached.
 */
package app.account3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.di.ParcelableScreenEvent as ParcelableNavigationEvent
import app.di.TextResToolbarUpdate
import app.resources.R
import app.tracking.trackScreen as registerScreenEvent
import com.cysanix.rugby.premiership.auth.ui.AuthFragment
import com.cysanix.rugby.premiership.features.auth.RegisterViewModel
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.tracker2.views.ScreenTrackingHelper
import ui.binding.RegisterBinding

class RegisterFragment : RegisterFragmentBase<RegisterBinding>() {
    private val registerViewModel: RegisterViewModel by viewModels()

    override fun getToolbarConfig() =
        TextResToolbarUpdate(R.string.register_title)

    /**
     * Read on first access, normally inside the auth-completed callback; if the fragment was built
     * without newInstance, that access throws IllegalArgumentException.
     */
    private val authCompletedEvent: ParcelableNavigationEvent by lazy {
        arguments?.getParcelable(AUTH_COMPLETED_EVENT)
            ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Created at construction with the screen name "Register", before any view exists.
     */
    private val screenTracker: ScreenTrackingHelper =
        registerScreenEvent(TrackingEvent.Screen.Data("Register"))

    companion object {
        private const val AUTH_COMPLETED_EVENT = "AUTH_COMPLETED_EVENT"

        // Keeping the event in the arguments bundle rather than a field lets it survive process
        // death and recreation, because the fragment manager restores arguments.
        fun newInstance(onAuthCompletedEvent: ParcelableNavigationEvent): RegisterFragment =
            RegisterFragment().apply {
                arguments = bundleOf(
                    AUTH_COMPLETED_EVENT to onAuthCompletedEvent
                )
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The child fragment is restored by the fragment manager after recreation
        if (savedInstanceState == null) {
            // The lambda holds this fragment's view model, so it is only valid for the current
            // instance; this is why the else branch sets a new one.
            val authFragment = AuthFragment.newInstance {
                registerViewModel.handleEvent(authCompletedEvent)
            }
            // replace clears anything already in the container, and commit is asynchronous, so the
            // child is not attached until the transaction runs.
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, authFragment)
                .commit()
        } else {
            // The restored auth page lost its listener with the old instance, so it is set again.
            (childFragmentManager.findFragmentById(R.id.fragment_container) as? AuthFragment)
                ?.onAuthCompletedListener = { registerViewModel.handleEvent(authCompletedEvent) }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): RegisterBinding =
        RegisterBinding.inflate(inflater)
}
