/*
 * Connects a BaseFragment to Hilt through a FragmentComponentManager. Each onAttach overload
 * builds a context wrapper around the host context once and then injects once: it casts the
 * generated component to FragmentInjector and passes this fragment as a GarreMexFragment.
 * getContext and onGetLayoutInflater hand out wrapped contexts, and view models come from Hilt's
 * fragment factory layered over the default one. The component manager is created lazily and
 * shared by every call to generatedComponent.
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

public abstract class HiltFragmentBase<T extends androidx.viewbinding.ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {
	private ContextWrapper componentContext;
	/**
	 * Set from Hilt's FragmentGetContextFix flag. When it is true, getContext keeps returning the
	 * wrapper even after super.getContext() becomes null.
	 */
	private boolean contextAvailable;
	private volatile FragmentComponentManager componentManagerInstance;
	private final Object componentLock = new Object();
	/**
	 * Both onAttach overloads call inject, so this flag keeps injection to one run per instance.
	 */
	private boolean injected = false;

	/**
	 * Built only once. Later calls keep the wrapper bound to the first context, even if super.getContext()
	 * has changed since.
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
		// Passes on the first attach, when there is no wrapper yet. After that it fails if the
		// wrapper's activity is not the one now attaching.
		Preconditions.checkState(
				contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained."
		);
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
		// Before attach there is no host context, so null is returned unless contextAvailable was
		// set.
		if (super.getContext() == null && !contextAvailable) {
			return null;
		}
		ensureComponentContext();
		return componentContext;
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
		// Views inflated through this fragment get the context from FragmentComponentManager.createContextWrapper, not the plain
		// inflater's.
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
					// The volatile field and the second null check inside the lock keep at most
					// one manager, even when several threads make their first call at once.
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
			// The flag is set before the injection runs, so an injection that throws is not tried
			// again on a later attach.
			injected = true;
			((FragmentInjector) generatedComponent()).inject(((GarreMexFragment) UnsafeCasts.unsafeCast(this)));
		}

	}
}
