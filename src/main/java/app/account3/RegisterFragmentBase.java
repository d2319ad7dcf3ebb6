/*
 * Adds Hilt injection to a BaseFragment subclass used for registration. Attaching builds a context
 * wrapper once, checks that a reattach keeps the same activity, and injects through a component
 * manager created lazily behind a lock. The overridden getContext, layout inflater and ViewModel
 * factory expose Hilt-aware objects instead of the plain ones.
 */
package app.account3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cysanix.rugby.premiership.common.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class RegisterFragmentBase<T extends androidx.viewbinding.ViewBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
    private final Object componentLock = new Object();

    private ContextWrapper componentContext;

    private boolean contextFromHost;

    /**
     * Volatile is needed for the double-checked locking in componentManager, so a non-null read
     * outside the lock sees a complete object.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Stays true after the first injectIfNeeded call, so repeated or forwarded onAttach calls do
     * not inject again.
     */
    private boolean injected = false;

    /**
     * Uses super.getContext() deliberately; calling the overridden getContext here would re-enter
     * this method before the wrapper exists.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromHost = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // In case the Fragment is attached multiple times (not common but possible), we only throw an exception
        // if the the base context is a different Activity.
        ContextWrapper wrapper = componentContext;
        // For example, the first attach has a null wrapper and passes; reattaching to the same
        // activity passes; reattaching to a different one throws IllegalStateException.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        // androidx forwards onAttach(Context) to onAttach(Activity) when an activity hosts the
        // fragment, so the two lines below are normally no-ops.
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    // While detached, returns null unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        // For example, after detach super.getContext() is null: a false contextFromHost gives
        // null, and a true one returns the saved wrapper.
        if (super.getContext() == null && !contextFromHost) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // The second null check inside the lock keeps a thread that was waiting from replacing a
        // manager another thread just created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Flag is set before injecting, so a failure during injection is not retried on a
            // later attach.
            injected = true;
            RegisterFragmentComponent component = (RegisterFragmentComponent) generatedComponent();
            RegisterFragment castedFragment = (RegisterFragment) UnsafeCasts.unsafeCast(this);
            component.injectRegister(castedFragment);
        }
    }
}
