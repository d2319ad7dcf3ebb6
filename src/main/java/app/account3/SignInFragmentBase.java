/*
 * Wires Hilt injection into a BaseFragment subclass. On attach it creates a context wrapper once,
 * checks that a repeated attach keeps the same activity, and injects through a component manager
 * that is built lazily under a lock. getContext, the layout inflater and the default ViewModel
 * factory are overridden to return Hilt-aware objects.
 */
package app.account3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cysanix.rugby.premiership.common.BaseFragment;
import com.cysanix.rugby.premiership.features.auth.ResetPasswordFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SignInFragmentBase<T extends androidx.viewbinding.ViewBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
    private final Object componentLock = new Object();

    private ContextWrapper componentContext;

    private boolean contextFromHost;

    /**
     * Marked volatile because componentManager reads it without holding the lock.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Keeps injection to a single run per instance, even when both onAttach overloads reach
     * injectIfNeeded.
     */
    private boolean injected = false;

    /**
     * Must use super.getContext(); the overridden getContext calls this method and would recurse
     * while the wrapper is null.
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
        // For example, the first attach passes with a null wrapper, a second attach to the same
        // activity passes, and a different activity causes IllegalStateException.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        // In androidx this super call forwards to onAttach(Activity) whenever an activity hosts
        // the fragment, so the lines below usually find everything already done.
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    // While detached, returns null unless the get-context fix is disabled.
    @Override
    public Context getContext() {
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
        // The lock is skipped once the manager exists; the inner check covers a thread that waited
        // on the lock while another thread created the manager.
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
            // Set before injection, so a re-entrant call returns immediately, and a throwing
            // injection is never retried.
            injected = true;
            // Throws ClassCastException unless the fragment's component implements
            // SignInFragmentComponent.
            SignInFragmentComponent component = (SignInFragmentComponent) generatedComponent();
            ResetPasswordFragment castedFragment = (ResetPasswordFragment) UnsafeCasts.unsafeCast(this);
            component.injectSignIn(castedFragment);
        }
    }
}
