package app.fragments;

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
 * Builds a wrapped context and a component manager lazily, and injects itself at most once,
 * whichever attach callback runs first.
 */
public abstract class HiltFragmentBase<T extends l4.a_2> extends BaseFragment<T> implements b_2 {
	private ContextWrapper componentContext;
	private boolean contextAvailable;
	private volatile f_2 componentManagerInstance;
	private final Object componentLock = new Object();
	private boolean injected = false;

	/**
	 * Built only once. Later calls keep the wrapper bound to the first context, even if super.L()
	 * has changed since.
	 */
	private void ensureComponentContext() {
		if (componentContext == null) {
			componentContext = f_2.b(super.L(), this);
			contextAvailable = dr.a_2.a(super.L());
		}
	}

	@Override
	public void J0(Activity activity) {
		super.J0(activity);
		// Read before ensureComponentContext, so the check compares the new activity with the
		// wrapper from an earlier attach. A second attach with a different activity fails it.
		ContextWrapper contextWrapper = componentContext;
		c_2.c(
				contextWrapper == null || f_2.e(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained."
		);
		ensureComponentContext();
		inject();
	}

	@Override
	public void K0(Context context) {
		super.K0(context);
		ensureComponentContext();
		inject();
	}

	@Override
	public Context L() {
		// Null only when there is no base context and contextAvailable is false; otherwise this
		// may build the wrapper on first call.
		if (super.L() == null && !contextAvailable) {
			return null;
		}
		ensureComponentContext();
		return componentContext;
	}

	@Override
	public LayoutInflater W0(Bundle bundle) {
		LayoutInflater layoutInflater = super.W0(bundle);
		// Views inflated through this fragment get the context from f_2.c, not the plain
		// inflater's.
		LayoutInflater cloneInContext = layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
		return cloneInContext;
	}

	@Override
	public final Object d() {
		return getComponentManager().d();
	}

	@Override
	public m0_2.b_2 l() {
		return gr.a_2.b(this,
				super.l());
	}

	// Lazily creates the component manager with double-checked locking.
	public final f_2 getComponentManager() {
		if (componentManagerInstance == null) {
			Object obj = componentLock;
			synchronized (obj) {
				if (componentManagerInstance == null) {
					componentManagerInstance = createComponentManager();
				}
			}
		}
		return componentManagerInstance;
	}

	protected f_2 createComponentManager() {
		return new f_2(this);
	}

	/**
	 * Both J0 and K0 call this, and the flag keeps injection to one run. It is set before the
	 * call, so an injection that throws is not retried.
	 */
	protected void inject() {
		if (!injected) {
			injected = true;
			((FragmentInjector) d()).inject(((GarreMexFragment) d_2.a(this)));
		}

	}
}
