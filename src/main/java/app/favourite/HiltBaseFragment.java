/*
 * Supplies Hilt dependency injection to a view-binding fragment: on attach it wraps the host
 * context, builds a fragment component manager on demand and injects the fragment once.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory all route through Hilt,
 * so views and view models resolve against this fragment's component. componentContext is created
 * lazily by ensureComponentContext and shared by both attach paths and getContext, while
 * componentManager is built at most once under a lock.
 */
package app.favourite;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cysanix.rugby.premiership.common.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

/**
 * injectIfNeeded casts to BellaVelRelatedInjector and BellaVelRelatedFragment, so any
 * other component or fragment type fails at first injection.
 */
public abstract class HiltBaseFragment<T extends ViewBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Set once by ensureComponentContext and never reset, even after detach.
     */
    private ContextWrapper componentContext;

    /**
     * True when Hilt's getContext-fix flag reports the fix disabled; getContext then keeps
     * returning the wrapper after the fragment loses its context.
     */
    private boolean hasContextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Never cleared, so one fragment instance is injected at most once.
     */
    private boolean injected = false;

    // Wraps the fragment's context once so that Hilt can resolve the component
    private void ensureComponentContext() {
        // Built once; later calls reuse it even if super.getContext() changes.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextWrapper = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Rejects reattaching to a different activity: an existing wrapper must resolve to the
        // same activity, because the cached wrapper would otherwise still point at the old one.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained."
        );
        ensureComponentContext();
        // Both onAttach overloads call this; the injected flag stops a second injection when both
        // run for one attach.
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Returns null only while detached with the flag clear; otherwise it lazily builds and
        // returns the wrapper.
        if (super.getContext() == null && !hasContextWrapper) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater receive a wrapper context tied to this
        // fragment.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models created in this fragment get their
        // dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking
    public final FragmentComponentManager getComponentManager() {
        // The volatile read plus a second check under the lock lets concurrent callers share one
        // manager without locking once it exists.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    // Injects the fragment's dependencies only on the first attach
    protected void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so an injection that throws is not retried on a later attach.
            injected = true;
            BellaVelRelatedInjector injector = ((BellaVelRelatedInjector) generatedComponent());
            BellaVelRelatedFragment fragment = (BellaVelRelatedFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.injectBellaVelRelatedFragment(fragment);
        }
    }
}
