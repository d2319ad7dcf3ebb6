package app.favourite.matches;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cysanix.rugby.premiership.common.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Fragment base that supplies a wrapped context and runs injection at most once per instance.
 */
public abstract class HiltBaseFragment<T extends l4.a_2> extends BaseFragment<T> implements ir.b_2 {
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private boolean isHiltContext;

    private void initContextWrapper() {
        // The wrapper is built on first need and then reused. The flag is set at the same moment.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.b(super.getContext(), this);
            this.isHiltContext = dr.a_2.a(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition always holds on first attach, when no wrapper exists yet. Later attaches
        // are checked against the existing wrapper.
        ir.c_2.c(contextWrapper == null || FragmentComponentManager.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // While detached, null is returned unless the flag recorded in initContextWrapper was
        // true.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater W0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.W0(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gr.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager, guarded by double-checked locking.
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

    protected void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before injecting, so a repeated onAttach skips injection. If
            // injection throws, it is not retried.
            this.injected = true;
            ((BellaVelMatchesFragmentInjector) d()).inject((BellaVelMatchesFragment) ir.d_2.a(this));
        }
    }
}
