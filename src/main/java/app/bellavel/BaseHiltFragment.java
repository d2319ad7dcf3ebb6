/*
 * Connects a view-binding fragment to Hilt. On attach, it wraps the host context in a
 * component-aware wrapper and injects the fragment once through a lazily created component
 * manager. getContext and the layout inflater both return such wrappers, so lookups and inflated
 * views resolve through this fragment's component. Injection casts this fragment to
 * BellaVelFragment.
 */
package app.bellavel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cysanix.rugby.premiership.common.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltFragment<T extends androidx.viewbinding.ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {


  /**
   * Built once from the host context and then reused; it stays null until the first ensureContext
   * call.
   */
  private ContextWrapper baseContext;
  /**
   * Set from Hilt's flag together with baseContext. When it is true, getContext keeps returning
   * the wrapper after the host context is gone.
   */
  private boolean disableGetContext;

  /**
   * Volatile so that the double-checked lock in getComponentManager gives other threads a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Lets only the first of the two onAttach paths inject.
   */
  private boolean injected = false;

  private void ensureContext() {
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = baseContext;
    // Fails when the fragment is attached again to a different activity from the one its wrapper
    // was built for, because the wrapper and the injected objects belong to the first activity.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // AndroidX's onAttach(Context) calls the Activity overload when the host is an activity. The
    // two calls below are then no-ops, but they still run for other hosts.
    super.onAttach(context);
    ensureContext();
    inject();
  }

  /**
   * Returns the wrapped context created for the component, or null when the base context
   * is gone and {@code disableGetContext} is not set.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    // Builds the wrapper here if getContext runs before onAttach.
    ensureContext();
    return baseContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so that views inflated for this fragment get a context tied to its
    // component.
    return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt view models receive their dependencies.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** Returns the internal {@link FragmentComponentManager}. */
  public final FragmentComponentManager getComponentManager() {
    // The unlocked check skips the lock once the manager is set. The locked check stops two
    // threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a {@link FragmentComponentManager}.
   *
   * <p>Override this method to provide custom {@link FragmentComponentManager}s.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Injects this fragment through the generated component, once. */
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a reentrant call does nothing and a failed injection is not
      // retried.
      injected = true;
      ((FragmentInjector) generatedComponent())
              .inject((BellaVelFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
