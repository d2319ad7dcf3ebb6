/*
 * Supplies Hilt wiring for a BaseFragment: on attach it wraps the fragment's context with a
 * component-aware wrapper, then injects the fragment once. Injection goes inject() to
 * generatedComponent() to getComponentManager(), which creates the FragmentComponentManager on
 * first use under a lock. The component is then cast to FragmentInjector, and this fragment is
 * handed over as a WebViewFragment. Layout inflation, getContext() and the default ViewModel
 * factory are all routed through Hilt's wrappers, so views and view models see the same component.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cysanix.rugby.premiership.common.BaseFragment;

public abstract class HiltBaseFragment<T extends androidx.viewbinding.ViewBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
  // Context wrapper carrying the Hilt component, created on first use
  private ContextWrapper contextWrapper2;

  /**
   * Taken from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is made;
   * when true, getContext() keeps returning the wrapper even after the base context turns null.
   */
  private boolean contextWrapperInitialized2;

  // Created lazily by getComponentManager()
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager2;

  // Guards creation of the component manager
  private final Object componentLock2 = new Object();

  // Whether inject() has already run
  private boolean injected2 = false;

  /**
   * Builds the wrapper only once; later calls keep the first one, so it stays tied to the context
   * of the first attach.
   */
  private void ensureContextWrapper2() {
    if (contextWrapper2 == null) {
      contextWrapper2 = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperInitialized2 = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper2;
    // On a first attach the wrapper is null and the check passes; a re-attach is allowed only to
    // the same activity, otherwise checkState throws.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper2();
    // Both onAttach overloads may run, but injected2 makes the second call a no-op.
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper2();
    inject();
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach with the flag false, this returns null instead of building a
    // wrapper around a null context.
    if (super.getContext() == null && !contextWrapperInitialized2) {
      return null;
    }
    ensureContextWrapper2();
    return contextWrapper2;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapper gives inflated views a context that reaches this
    // fragment's component.
    return inflater.cloneInContext(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is consulted for injectable view models, with super's factory passed in as
    // the fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the second check inside the lock stops two threads from creating two managers.
    if (componentManager2 == null) {
      synchronized (componentLock2) {
        if (componentManager2 == null) {
          componentManager2 = createComponentManager();
        }
      }
    }
    return componentManager2;
  }

  /**
   * Creates the component manager behind {@link #generatedComponent()}. Subclasses can override this method to
   * supply another manager.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  /**
   * Injects this fragment once, through the injector exposed by its component.
   */
  protected void inject() {
    if (!injected2) {
      // The flag is set before injecting, so any nested or later call skips the block.
      injected2 = true;
      // The component must implement FragmentInjector and the runtime object must be a
      // WebViewFragment; otherwise these casts throw ClassCastException.
      FragmentInjector fragmentInjector = (FragmentInjector) generatedComponent();
      WebViewFragment componentFragment = (WebViewFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      fragmentInjector.injectWebViewFragment(componentFragment);
    }
  }
}
