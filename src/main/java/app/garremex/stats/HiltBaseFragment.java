/*
 * Supplies Hilt injection to a view-binding fragment. On attach it wraps the host context, lazily
 * builds one FragmentComponentManager per instance and injects at most once through
 * FragmentComponent. getContext and onGetLayoutInflater hand out wrapped contexts, so code and
 * inflated views resolve this fragment's component. getComponentManager creates the manager on
 * first use, so generatedComponent and inject can run in any order after attach.
 */
package app.garremex.stats;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.cysanix.rugby.premiership.common.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base fragment that wraps its context for Hilt, creates the component lazily and injects once as
 * GarreMexStatsFragment.
 */
public abstract class HiltBaseFragment<T extends androidx.viewbinding.ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Wrapper over the host context, created once by initializeComponentContext and reused by
     * every later getContext call.
     */
    private ContextWrapper componentContext;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, and getContext
     * reads it when no context is attached.
     */
    private boolean contextFromActivity;
    private volatile FragmentComponentManager componentManager;
    private boolean injected;
    private final Object componentLock;

    private void initializeComponentContext(){
        if (this.componentContext == null) {
            // super.getContext() is used so this call does not loop back through the overridden
            // getContext. Both onAttach overloads run it after super.onAttach, when that context
            // is already set.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFromActivity = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @SuppressLint({"MissingSuperCall"})
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A repeated attach passes only if the existing wrapper belongs to the same activity, so a
        // fragment reattached to a new activity fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Without an attached context the component context is only exposed when the fix is disabled
        if (super.getContext() == null && !this.contextFromActivity){
            return null;
        } else {
            initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a component-aware wrapper, so views inflated for this
        // fragment see the fragment's context rather than only the activity's.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @NonNull
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    public final FragmentComponentManager getComponentManager() {
        // This is double-checked locking. The volatile field makes a manager published by one
        // thread visible to the others, and the second null test under componentLock stops two
        // threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @NonNull
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Both onAttach overloads can run for one attach, and the flag limits injection to the
        // first call. The cast assumes this instance is a GarreMexStatsFragment.
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponent) generatedComponent()).inject((GarreMexStatsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    {
        this.contextFromActivity = false;
        // componentLock is final and set in the initializer, so it exists before any thread can
        // reach getComponentManager.
        this.componentLock = new Object();
        this.injected = false;
    }
}
