/*
 * Gives view-binding screens a shared lifecycle. The binding is created in onCreateView and
 * dropped in onDestroyView, and members are injected on attach. View models use the Hilt factory
 * when the host activity's generated component exposes the activity entry point. Each resume, and
 * each refreshToolbar call, sends the screen's toolbar config, which subclasses supply by
 * overriding getToolbarConfig.
 */
package com.cysanix.rugby.premiership.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import app.di.ToolbarUpdate
import app.di.ToolbarUpdates
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager

abstract class BaseFragment<T: ViewBinding> : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: T? = null

    /**
     * Subclasses inflate their own binding type; the container is not passed to it.
     */
    abstract fun inflateBinding(inflater: LayoutInflater): T

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Screens without a Hilt base of their own get their members from the host's fragment component.
        injectScreen()
    }

    /** Under a Hilt activity, view models come from the app's graph; elsewhere the default factory is kept. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (activity as? ComponentActivity)
            ?.takeIf { (it as? GeneratedComponentManager<*>)?.generatedComponent() is DefaultViewModelFactories.ActivityEntryPoint }
            ?.let { DefaultViewModelFactories.getActivityFactory(it, super.defaultViewModelProviderFactory) }
            ?: super.defaultViewModelProviderFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Added once in onCreate, the observer runs on every resume, including a return from the
        // back stack, so the toolbar is refreshed whenever this screen becomes active again.
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun updateToolbar() {
                val updateConfig = getToolbarConfig()
                // A null config from the default getToolbarConfig is emitted as well.
                ToolbarUpdates.emitUpdate(updateConfig)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateBinding(inflater).apply {
        _binding = this
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the old view hierarchy be collected while the fragment itself
        // lives on, for example on the back stack.
        _binding = null
    }

    /**
     * Reading this before onCreateView or after onDestroyView throws a NullPointerException.
     */
    val binding: T get() = _binding!!

    /** The same binding, under the name some screens use. */
    val viewBinding: T get() = binding

    open fun getToolbarConfig(): ToolbarUpdate? = null

    /**
     * Performs the same emission as on resume, for callers that change the config while the screen
     * is already resumed.
     */
    open fun refreshToolbar() {
        val updateConfig = getToolbarConfig()
        ToolbarUpdates.emitUpdate(updateConfig)
    }
}
