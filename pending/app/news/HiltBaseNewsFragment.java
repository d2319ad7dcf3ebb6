package app.news;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m0_2;

import com.cysanix.rugby.premiership.common.BaseFragment;
import com.cysanix.rugby.premiership.features.news.NewsScreenFragment;

import dagger.hilt.android.internal.managers.f_2;

public abstract class HiltBaseNewsFragment<T extends l4.a_2> extends BaseFragment<T> implements ir.b_2 {

    private volatile f_2 componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;
    private boolean injected;
    private boolean injectedOnce = false;

    /**
     * Runs only once. The wrapper and flag keep what the base context gave at the first call.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = f_2.b(super.L(), this);
            injected = dr.a_2.a(super.L());
        }
    }

    @Override
    public void J0(Activity activity) {
        super.J0(activity);
        ContextWrapper wrapper = componentContext;
        ir.c_2.c(
                wrapper == null || f_2.e(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void K0(Context context) {
        super.K0(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public Context L() {
        // Without a base context the wrapper is only handed out when the flag is set.
        if (super.L() == null && !injected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater W0(Bundle bundle) {
        LayoutInflater layoutInflater = super.W0(bundle);
        return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    /**
     * Double-checked locking: the volatile field publishes the manager made under the lock, so
     * only one is ever created.
     */
    public final f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    /**
     * The flag is set before injecting, so the two attach callbacks inject the news screen once. A
     * failure is never retried.
     */
    protected void injectOnce() {
        if (!injectedOnce) {
            injectedOnce = true;
            NewsFragmentInjectorV2 injector = (NewsFragmentInjectorV2) d();
            injector.injectNewsScreen((NewsScreenFragment) ir.d_2.a(this));
        }
    }

    @Override
    public m0_2.b_2 l() {
        return gr.a_2.b(this, super.l());
    }
}
