/*
 * Wires Hilt into binding fragments by hand. The view comes from the subclass's createBinding. On
 * its first attach the fragment is injected through GarreMex3FragmentInjector. Its context, layout
 * inflater and default view model factory are wrapped so that lookups made through them reach this
 * fragment's generated component.
 */
package app.obvotra

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.cysanix.rugby.premiership.common.BaseFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * A [BaseFragment] whose view comes from [createBinding] and which the DI graph injects (through
 * [GarreMex3FragmentInjector]) when it is first attached, as the other Hilt fragment bases do.
 */
abstract class BaseBindingFragment<T : ViewBinding> : BaseFragment<T>(), GeneratedComponentManager<Any> {
    /**
     * Built once around the first base context and reused after that; getContext hands out this
     * wrapper instead of the host's context.
     */
    private var componentContext: ContextWrapper? = null
    private var contextFixDisabled = false
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Makes injection run on the first attach only, not again when the same instance is attached
     * later.
     */
    private var injected = false

    abstract fun createBinding(inflater: LayoutInflater): T

    override fun inflateBinding(inflater: LayoutInflater): T = createBinding(inflater)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentContext()
        if (!injected) {
            // The flag is set before injecting, and the cast requires this fragment to be a
            // GarreMexFragment.
            injected = true
            (generatedComponent() as GarreMex3FragmentInjector).inject(this as GarreMexFragment)
        }
    }

    /** Wrapped once, around the first base context, so Hilt can find the fragment's component. */
    private fun ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Without a host it reports no context, unless Hilt's context fix is disabled; then the
        // wrapper built at an earlier attach is returned.
        if (super.getContext() == null && !contextFixDisabled) return null
        ensureComponentContext()
        return componentContext
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through the cloned inflater get a context that also leads to the
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
