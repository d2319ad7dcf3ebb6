package app.favourite;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cysanix.rugby.premiership.common.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import l4.a_2;

/**
 * injectIfNeeded casts to BellaVelRelatedInjector and BellaVelRelatedFragment, so any
 * other component or fragment type fails at first injection.
 */
public abstract class HiltBaseFragment<T extends a_2> extends BaseFragment<T> implements ir.b_2 {

    private ContextWrapper componentContext;

    private boolean hasContextWrapper;
    /**
     * volatile so the unlocked read in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    // Wraps the fragment's context once so that Hilt can resolve the component
    private void ensureComponentContext() {
        // Built once; later calls reuse it even if super.L() changes.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.L(), this);
            hasContextWrapper = dr.a_2.a(super.L());
        }
    }

    @Override
    public void J0(Activity activity) {
        super.J0(activity);
        ContextWrapper contextWrapper = componentContext;
        // The first attach always passes because componentContext is still null; later ones must
        // reach the same activity.
        ir.c_2.c(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained."
        );
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public void K0(Context context) {
        super.K0(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public Context L() {
        // Before attach there is no base context to wrap, so null is returned instead of a wrapper
        // around null.
        if (super.L() == null && !hasContextWrapper) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater W0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.W0(savedInstanceState);
        // Views inflated with this inflater get a context tied to this fragment's component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object d() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory l() {
        return gr.a_2.b(
                this,
                super.l());
    }

    // Lazily creates the component manager with double-checked locking
    public final FragmentComponentManager getComponentManager() {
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
        // The flag is set before injecting, so attach via both J0 and K0 injects once, and a
        // failed injection is not retried.
        if (!injected) {
            injected = true;
            BellaVelRelatedInjector injector = ((BellaVelRelatedInjector) d());
            BellaVelRelatedFragment fragment = (BellaVelRelatedFragment) ir.d_2.a(this);
            injector.injectBellaVelRelatedFragment(fragment);
        }
    }
}
