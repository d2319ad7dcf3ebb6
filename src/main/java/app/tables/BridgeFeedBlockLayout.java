/*
 * Wraps the fragment's context in a Hilt context wrapper when it attaches, then injects the
 * fragment through the generated component, so the wrapper exists before injection runs. The
 * component manager is created lazily under a lock and shared by injection and generatedComponent.
 * The layout inflater and the default view model factory are also routed through Hilt.
 */
package app.tables;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cysanix.rugby.premiership.common.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for view-binding fragments. Injection only works for TablesFragment instances, because
 * inject casts this to TablesFragment.
 */
public abstract class BridgeFeedBlockLayout<T extends ViewBinding> extends BaseFragment<T> implements
        GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Set once when the wrapper is made; when true, getContext keeps returning the wrapper even
     * after the host context is gone.
     */
    private boolean contextCreated;

    private final Object componentLock = new Object();

    /**
     * Volatile so the double-checked lazy creation in componentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManagerField;

    /**
     * Guards against injecting twice, since both onAttach overloads can run for one attach.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Passes on the first attach, or when reattached to the same activity the wrapper was
        // built for.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // Before attach, and unless the context fix is disabled, this reports no context instead
        // of building a wrapper around null.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the cast and inject call, so a reentrant onAttach does not
            // inject again.
            injected = true;
            ((TablesFragmentInjector)generatedComponent())
                    .injectTablesFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a Hilt-wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        // Checked again inside the lock so only one manager is ever created.
        if (componentManagerField == null) {
            synchronized (componentLock) {
                if (componentManagerField == null) {
                    componentManagerField = createComponentManager();
                }
            }
        }
        return componentManagerField;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
