package app.drarelin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m0_2;

import com.cysanix.rugby.premiership.common.BaseFragment;

import dagger.hilt.android.internal.managers.f_2;

import ir.b_2;
import ir.c_2;
import ir.d_2;

/**
 * Only an OverviewFragment can pass the cast in injectMembers.
 */
public abstract class InjectingFragment<T extends l4.a_2> extends BaseFragment<T> implements b_2 {
    private ContextWrapper contextWrapper;
    private boolean keepContextWhenDetached;
    private volatile f_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Created once from the first base context and then reused, which is why J0 rejects a later
     * Activity that differs from the wrapped one.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.b(super.L(), this);
            this.keepContextWhenDetached = dr.a_2.a(super.L());
        }
    }

    @Override
    public void J0(Activity activity) {
        super.J0(activity);
        ContextWrapper wrapper = this.contextWrapper;
        c_2.c(wrapper == null || f_2.e(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectMembers();
    }

    @Override
    public void K0(Context context) {
        super.K0(context);
        initContextWrapper();
        injectMembers();
    }

    @Override
    public Context L() {
        // When detached, this returns null unless keepContextWhenDetached was set when the wrapper
        // was created.
        if (super.L() == null && !this.keepContextWhenDetached) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater W0(Bundle bundle) {
        LayoutInflater inflater = super.W0(bundle);
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    /**
     * Double-checked locking; the volatile field makes a manager built by one thread fully visible
     * to the others.
     */
    public final f_2 getComponentManager() {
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
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public m0_2.b_2 l() {
        return gr.a_2.b(this, super.l());
    }

    protected f_2 newComponentManager() {
        return new f_2(this);
    }

    // Injects the fragment's dependencies only once.
    protected void injectMembers() {
        // Both J0 and K0 call this, so the flag stops a second injection.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) d()).injectOverviewFragment((OverviewFragment) d_2.a(this));
        }
    }
}
