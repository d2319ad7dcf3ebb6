/*
 * Adds Hilt field injection to a view-binding BaseFragment. On attach, it wraps the base context
 * in a Hilt context wrapper and then injects once through the generated component, cast to
 * GarreMexInjector. getContext and the layout inflater hand out wrapped contexts so that views and
 * view models can reach Hilt bindings. The component manager behind generatedComponent is created
 * lazily once and then reused.
 */
package app.garremex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cysanix.rugby.premiership.common.BaseFragment;
import com.cysanix.rugby.premiership.features.garreMex.GarreMexFragment;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableFragment<T extends androidx.viewbinding.ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private boolean hasBaseContext;
    /**
     * Volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    // Wraps the base context once so Hilt can resolve the fragment's component.
    private void initContext() {
        // The body runs only once; the wrapper and flag are then kept for later calls, including
        // after detach.
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Any wrapper from an earlier attach must belong to this same activity; otherwise
        // checkState throws with the message given.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same path as the Activity overload, but without the same-activity check.
        initContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Example: after detach, super.getContext() is null, so null is returned, unless the Hilt
        // fix flag was true, in which case the stored wrapper is still returned.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // cloneInContext makes inflated views see the Hilt wrapper rather than the plain host
        // context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        // Double-checked locking: the unlocked read avoids the lock once the manager exists, and
        // the second check stops two threads from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook for the manager that getComponentManager creates once.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    protected void inject() {
        // The flag is set before injecting, so J0 and K0 both calling inject do not inject twice.
        // The component from generatedComponent() must implement GarreMexInjector.
        if (!this.injected) {
            this.injected = true;
            ((GarreMexInjector) generatedComponent()).inject((GarreMexFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
