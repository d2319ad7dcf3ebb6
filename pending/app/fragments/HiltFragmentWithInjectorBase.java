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
 * Same context and component handling as HiltFragmentBase, but injection goes through a
 * LineupConfigurer into a LineupFragment.
 */
public abstract class HiltFragmentWithInjectorBase<T extends l4.a_2> extends BaseFragment<T> implements b_2 {

	private ContextWrapper componentContext;
	private boolean contextAvailable;
	private volatile f_2 componentManagerInstance;
	private final Object componentLock = new Object();
	private boolean injected = false;

	/**
	 * The wrapper is created once and stays tied to the first base context.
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
		// Taken before ensureComponentContext so the check sees the wrapper from any earlier
		// attach. Attaching again to a different activity fails it.
		ContextWrapper contextWrapper = componentContext;
		c_2.c(contextWrapper == null || f_2.e(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
		// Returns null only when both the base context and contextAvailable are missing.
		if (super.L() == null && !contextAvailable) {
			return null;
		}
		ensureComponentContext();
		return componentContext;
	}

	@Override
	public LayoutInflater W0(Bundle bundle) {
		LayoutInflater layoutInflater = super.W0(bundle);
		// The inflater is cloned so inflation uses the context from f_2.c.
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

	protected void inject() {
		// The flag makes a second attach callback a no-op. It is set before configure, so a
		// throwing configure runs only once.
		if (!injected) {
			injected = true;
			// These casts throw ClassCastException if d() is not a LineupConfigurer or d_2.a(this)
			// is not a LineupFragment.
			LineupConfigurer lineupConfigurer = (LineupConfigurer) d();
			LineupFragment lineupFragment = (LineupFragment) d_2.a(this);
			lineupConfigurer.configure(lineupFragment);
		}

	}
}
