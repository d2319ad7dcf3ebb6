/*
 * Wires a BaseFragment into Hilt. On attach it builds a context wrapper once and injects once;
 * getContext and the layout inflater return wrapped contexts, and view models come from Hilt's
 * fragment factory over the default one. Injection differs from HiltFragmentBase: the generated
 * component must be a LineupConfigurer, and it configures this instance as a LineupFragment. The
 * component manager is created lazily under componentLock and reused.
 */
package app.fragments;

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

public abstract class HiltFragmentWithInjectorBase<T extends androidx.viewbinding.ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {

	private ContextWrapper componentContext;
	private boolean contextAvailable;
	private volatile FragmentComponentManager componentManagerInstance;
	private final Object componentLock = new Object();
	private boolean injected = false;

	/**
	 * Creates the wrapper only on the first call. Later calls keep it tied to the first context
	 * seen, and contextAvailable is captured at that same moment.
	 */
	private void ensureComponentContext() {
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = componentContext;
		// Rejects re-attachment to an activity other than the one the existing wrapper was built
		// for. The first attach always passes because the wrapper is still null.
		Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureComponentContext();
		inject();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureComponentContext();
		inject();
	}

	@Override
	public Context getContext() {
		// Returns null when there is no host context, unless contextAvailable says to hand out the
		// wrapper anyway.
		if (super.getContext() == null && !contextAvailable) {
			return null;
		}
		ensureComponentContext();
		return componentContext;
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
		// The inflater is cloned so inflation uses the context from FragmentComponentManager.createContextWrapper.
		LayoutInflater cloneInContext = layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
		return cloneInContext;
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
				super.getDefaultViewModelProviderFactory());
	}

	// Lazily creates the component manager with double-checked locking.
	public final FragmentComponentManager getComponentManager() {
		if (componentManagerInstance == null) {
			Object obj = componentLock;
			synchronized (obj) {
				if (componentManagerInstance == null) {
					// The recheck inside the lock, together with the volatile field, means
					// concurrent first calls still create only one manager.
					componentManagerInstance = createComponentManager();
				}
			}
		}
		return componentManagerInstance;
	}

	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	protected void inject() {
		if (!injected) {
			// The flag is set before configuring, so the two onAttach paths, or a call that
			// throws, still leave injection at a single attempt.
			injected = true;
			// These casts throw ClassCastException if generatedComponent() is not a LineupConfigurer or UnsafeCasts.unsafeCast(this)
			// is not a LineupFragment.
			LineupConfigurer lineupConfigurer = (LineupConfigurer) generatedComponent();
			LineupFragment lineupFragment = (LineupFragment) UnsafeCasts.unsafeCast(this);
			lineupConfigurer.configure(lineupFragment);
		}

	}
}
