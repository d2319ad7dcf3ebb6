package app.garremex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m0_2;

import com.cysanix.rugby.premiership.common.BaseFragment;
import com.cysanix.rugby.premiership.features.garreMex.GarreMexFragment;

import ir.b_2;

/**
 * Base for match centre fragments that need Hilt injection. Each instance injects at most once,
 * whichever attach overload runs.
 */
public abstract class InjectableFragment<T extends l4.a_2> extends BaseFragment<T> implements b_2 {
    private ContextWrapper contextWrapper;
    private boolean hasBaseContext;
    private volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    // Wraps the base context once so Hilt can resolve the fragment's component.
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.f_2.b(super.L(), this);
            this.hasBaseContext = dr.a_2.a(super.L());
        }
    }

    @Override
    public void J0(Activity activity) {
        super.J0(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A null wrapper means this is the first attach. A later attach must bring the same
        // activity that the wrapper was built around.
        ir.c_2.c(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void K0(Context context) {
        super.K0(context);
        initContext();
        inject();
    }

    @Override
    public Context L() {
        // Before attach, with no recorded base context, this returns null rather than building a
        // wrapper around a null context.
        if (super.L() == null && !this.hasBaseContext) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater W0(Bundle bundle) {
        LayoutInflater inflater = super.W0(bundle);
        // Returns a clone, so the inflater obtained from super is left unchanged.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.f_2.c(inflater, this));
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public m0_2.b_2 l() {
        return gr.a_2.b(this, super.l());
    }

    public final dagger.hilt.android.internal.managers.f_2 getComponentManager() {
        // Double-checked locking. The volatile field makes the fully built manager visible to
        // other threads, and createComponentManager runs at most once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected dagger.hilt.android.internal.managers.f_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.f_2(this);
    }

    protected void inject() {
        // The flag is set before injecting, so J0 and K0 both calling inject do not inject twice.
        // The component from d() must implement GarreMexInjector.
        if (!this.injected) {
            this.injected = true;
            ((GarreMexInjector) d()).inject((GarreMexFragment) ir.d_2.a(this));
        }
    }
}
