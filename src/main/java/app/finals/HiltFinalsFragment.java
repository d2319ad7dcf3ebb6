/*
 * Base fragment that ties a subclass into Hilt injection: on attach it wraps the host context in a
 * component context, lazily builds one FragmentComponentManager, and injects the fragment once
 * through FinalsFragmentInjector. Layout inflaters and the default ViewModel factory are both
 * routed through Hilt, so views and ViewModels can reach the component. The concrete subclass must
 * be a FinalsFragment, because injectOnce casts this to that type.
 */
package app.finals;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cysanix.rugby.premiership.common.BaseFragment;
import com.cysanix.rugby.premiership.features.finals.FinalsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFinalsFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * Holds the flag read from the host context when the wrapper is first built; when false,
     * getContext returns null once super.getContext() is null.
     */
    private boolean hasComponentContext;
    /**
     * Volatile so that a manager published inside the lock is fully visible to threads that read
     * it without locking.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Creates the wrapper only once; later calls keep the first wrapper even if super.getContext() changes.
     */
    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        boolean z = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The check fails only when a wrapper already exists and belongs to a different activity,
        // meaning the same instance was attached to a new host.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built before injection so that injected code sees the component context.
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        // When both onAttach overloads run for one attach, the injected flag turns the second
        // injection into a no-op.
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    /**
     * Returns null only when super.getContext() is null and no component context was flagged. Otherwise it
     * returns the wrapper, creating it first if needed.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            if (!this.hasComponentContext) {
                return null;
            }
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapper lets views inflated by this fragment reach the Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!this.injected) {
            // The flag is set before injecting, so a failed injection is not retried on a later
            // attach.
            this.injected = true;
            ((FinalsFragmentInjector) generatedComponent()).injectFinalsFragment((FinalsFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
