/*
 * Connects Hilt injection to a BaseFragment subclass. The first attach wraps the host context and
 * injects the fragment via a component manager built lazily under a lock. Any later attach must
 * come from the same activity, or it fails. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory return Hilt-aware replacements for the defaults.
 */
package app.account3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cysanix.rugby.premiership.common.BaseFragment;
import com.cysanix.rugby.premiership.features.auth.SignInFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ResetPasswordFragmentBase<T extends androidx.viewbinding.ViewBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
    private final Object componentLock = new Object();

    private ContextWrapper componentContext;

    private boolean contextFromHost;

    /**
     * Volatile so that the unlocked read in componentManager never observes a partly constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Ensures injection happens once per instance even though both onAttach overloads call
     * injectIfNeeded.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper only once, from super.getContext(); the overridden getContext would loop
     * back into this method.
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
        // The wrapper is null only before the first attach, so that attach always passes. Later
        // attaches must resolve to the same activity, or IllegalStateException is thrown.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach(context) in androidx already calls onAttach(Activity) when hosted by an
        // activity, so the wrapper and injection normally exist before the two lines below.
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
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // inner check prevents a second creation.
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
            // Set first, so a re-entrant call skips injection; if injection throws, it is not
            // attempted again.
            injected = true;
            // Throws ClassCastException unless the fragment's component implements
            // ResetPasswordFragmentComponent.
            ResetPasswordFragmentComponent component = (ResetPasswordFragmentComponent) generatedComponent();
            SignInFragment castedFragment = (SignInFragment) UnsafeCasts.unsafeCast(this);
            component.injectResetPassword(castedFragment);
        }
    }
}
