package app.notification.tags;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m0_2;

import com.cysanix.rugby.premiership.common.BaseFragment;
import com.cysanix.rugby.premiership.features.notifications.NotificationsFragment;

import dagger.hilt.android.internal.managers.f_2;

/**
 * Hilt-style base fragment. It builds the component context lazily and injects fields once, no
 * matter how many attach callbacks arrive.
 */
public abstract class InjectableFragment<T extends l4.a_2> extends BaseFragment<T> implements ir.b_2 {
    private ContextWrapper componentContext;

    private volatile f_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    private boolean disableGetContext;

    // Wraps the host context once so the fragment component can be reached from it.
    private void ensureContext() {
        if (componentContext == null) {
            componentContext = f_2.b(super.L(), this);
            // Read from the same host context at the same moment, so the flag never changes after
            // the first wrap.
            disableGetContext = dr.a_2.a(super.L());
        }
    }


    @Override
    public void J0(Activity activity) {
        super.J0(activity);
        // A context wrapped during an earlier attach must belong to the same activity, because the
        // wrapper is never rebuilt.
        ContextWrapper wrapper = componentContext;
        ir.c_2.c(
                wrapper == null || f_2.e(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public void K0(Context context) {
        super.K0(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public Context L() {
        // Before attach there is no host context, so this returns null unless disableGetContext
        // was set during an earlier wrap.
        if (super.L() == null && !disableGetContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public LayoutInflater W0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.W0(savedInstanceState);
        // Clones the inflater so views in this fragment inflate against the component-aware
        // context instead of the plain host one.
        return inflater.cloneInContext(
                f_2.c(inflater, this));
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public m0_2.b_2 l() {
        return gr.a_2.b(this, super.l());
    }


    /**
     * Double-checked locking. The volatile field keeps other threads from seeing a half-built
     * manager, so at most one is created.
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

    // Injects the fragment's fields only on the first attach.
    protected void injectIfNeeded() {
        // The flag is set before injecting, so the second of the two attach callbacks does
        // nothing. The cast means only a NotificationsFragment subclass works here.
        if (!injected) {
            injected = true;
            ((NotificationsFragmentInjector) d())
                    .injectNotificationsFragment(((NotificationsFragment) (ir.d_2.a(this))));
        }
    }

}
