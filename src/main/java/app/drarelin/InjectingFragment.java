/*
 * Gives a fragment Hilt dependency injection by wrapping its context and layout inflater with
 * FragmentComponentManager wrappers and injecting itself through the FragmentInjector component.
 * Both onAttach overloads create the context wrapper first and then call injectMembers. The
 * injected flag limits injection to the first attach. The component manager is created lazily,
 * once per fragment, under a lock. generatedComponent, and so injection, depends on that manager.
 */
package app.drarelin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cysanix.rugby.premiership.common.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectingFragment<T extends androidx.viewbinding.ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {
    /**
     * Created on first use and then reused, so getContext and the attach checks always see the
     * same wrapper.
     */
    private ContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the wrapper even after the fragment's base context has
     * become null.
     */
    private boolean keepContextWhenDetached;
    /**
     * Volatile so the unlocked first read in getComponentManager sees a fully built manager
     * written by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Never reset, so reattaching the same fragment does not inject a second time.
     */
    private boolean injected = false;

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.keepContextWhenDetached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A second attach is accepted only if it is to the same activity the existing wrapper
        // wraps; a different activity fails this check with the given message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectMembers();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectMembers();
    }

    @Override
    public Context getContext() {
        // Returns null while detached, unless the flag set in initContextWrapper asks to keep the
        // wrapper.
        if (super.getContext() == null && !this.keepContextWhenDetached) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context means that views inflated through it receive
        // the Hilt-aware context instead of the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer check avoids taking the lock once the manager exists,
        // and the inner check stops two racing threads from both building one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = newComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt-injected view models can be created for this
        // fragment.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Called at most once per fragment, from inside the lock in getComponentManager; an override
     * changes which manager every later generatedComponent call uses.
     */
    protected FragmentComponentManager newComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the fragment's dependencies only once.
    protected void injectMembers() {
        if (!this.injected) {
            // The flag is set before the injection call, so if injectOverviewFragment throws, a
            // later attach does not try again.
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectOverviewFragment((OverviewFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
