/*
 * Provides Hilt wiring for the polls fragment: on attach it wraps the context with a
 * component-aware wrapper, then injects once through refreshToolbar(). That method fetches
 * generatedComponent(), whose manager getToolbarConfig() creates lazily via getBinding() under a
 * lock, casts the result to PollsFragmentInjector and passes this object in as a PollsFragment.
 * getContext(), layout inflation and the default ViewModel factory all go through Hilt's wrappers,
 * so they share the same component.
 */
package app.polls;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class PollsBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
  // Context wrapper carrying the Hilt component, created on first use
  private ContextWrapper contextWrapper;

  /**
   * Holds the isFragmentGetContextFixDisabled result; when true, getContext() returns the existing
   * wrapper even once the base context is null.
   */
  private boolean contextWrapperInitialized;

  // Created lazily by getToolbarConfig()
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  // Guards creation of the component manager
  private final Object componentLock = new Object();

  // Whether refreshToolbar() has already injected this fragment
  private boolean injected = false;

  /**
   * Package-private, so only classes in app.polls can extend it.
   */
  PollsBaseFragment() {
  }

  /**
   * The wrapper is created once; later calls keep it, binding it to the first attached context.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A null wrapper, meaning no earlier attach, passes; a later attach must belong to the same
    // activity or checkState throws.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    // Either overload may run; the injected flag keeps injection to a single pass.
    refreshToolbar();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    refreshToolbar();
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless the flag is true, rather than wrapping a null context.
    if (super.getContext() == null && !contextWrapperInitialized) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater's wrapped context lets inflated views reach this fragment's component.
    return inflater.cloneInContext(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles injectable view models, with super's factory as the fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getToolbarConfig().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager getToolbarConfig() {
    // The volatile field plus a second check inside the lock ensure one manager is built and
    // safely published across threads.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = getBinding();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager behind {@link #generatedComponent()}. Subclasses can override this method to
   * supply another manager.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager getBinding() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  /**
   * Injects this fragment once, through the injector exposed by its component.
   */
  protected void refreshToolbar() {
    if (!injected) {
      // Flag set first, so repeat calls do nothing.
      injected = true;
      // Requires the component to implement PollsFragmentInjector and the runtime object to be a
      // PollsFragment, or the casts throw ClassCastException.
      PollsFragmentInjector fragmentInjector = (PollsFragmentInjector) generatedComponent();
      PollsFragment componentFragment = (PollsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      fragmentInjector.injectPollsFragment(componentFragment);
    }
  }
}
