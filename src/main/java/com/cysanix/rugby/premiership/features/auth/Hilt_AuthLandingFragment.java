package com.cysanix.rugby.premiership.features.auth;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cysanix.rugby.premiership.common.BaseFragment;

/**
 * Hilt base for AuthLandingFragment, as Hilt writes it: the fragment component must implement
 * AuthLandingFragment_GeneratedInjector. Hilt base for the fragment. It wraps the host context, builds the component lazily and injects
 * dependencies at most once per instance.
 */
public abstract class Hilt_AuthLandingFragment<T extends androidx.viewbinding.ViewBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
    private final Object componentLock = new Object();

    private ContextWrapper componentContext;

    private boolean contextFromHost;

    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private boolean injected = false;

    /**
     * The wrapper and the flag are set once, from the first host context, and never reset.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext =
                    dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromHost = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // In case the Fragment is attached multiple times (not common but possible), we only throw an exception
        // if the the base context is a different Activity.
        ContextWrapper wrapper = componentContext;
        // The wrapper exists only after an earlier attach, so a first attach always passes this
        // check.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentContext();
        // Both onAttach overloads call this, and the injected flag keeps it to a single injection.
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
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
        // Views inflated by this fragment get the Hilt-wrapped context instead of the bare host
        // context.
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // The field is volatile, so a thread that skips the lock still sees a fully built manager.
        // At most one manager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so an injection that throws is not retried on a
            // later attach.
            injected = true;
            AuthLandingFragment_GeneratedInjector component = (AuthLandingFragment_GeneratedInjector) generatedComponent();
            AuthLandingFragment castedFragment = (AuthLandingFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            component.injectAuthLandingFragment(castedFragment);
        }
    }
}
