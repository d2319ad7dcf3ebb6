/*
 * Base fragment that adds Hilt injection to a view-binding fragment. On attach it wraps the host
 * context in a component-aware ContextWrapper, then injects once through the generated component
 * cast to FragmentInjector. getContext and the layout inflater hand out wrapped contexts, so views
 * and lookups see the fragment's component. The component manager is created lazily with
 * double-checked locking, and the injected flag limits injection to one run per instance.
 */
package app.fragments2;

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

public abstract class HiltFragment<T extends androidx.viewbinding.ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {

  /**
   * Volatile so the unlocked first check in getComponentManager sees a fully built manager made by
   * another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper componentContext;
  /**
   * True when the getContext fix flag is disabled; getContext then keeps returning the wrapper
   * even after the fragment detaches.
   */
  private boolean hasBaseContext;

  private boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      // Built only once, so the wrapper stays tied to the context of the first attach.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Inject Fragment at onAttach from base class */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = componentContext;
    // A second attach to a different activity is rejected, because the cached wrapper would still
    // point at the old one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // While detached, super.getContext() is null, and null is returned unless hasBaseContext keeps
    // the old wrapper in use.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Cloning the inflater into a wrapper makes views inflated by this fragment get a context that
    // reaches the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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

  protected void injectIfNeeded() {

    if (!injected) {
      // The flag is set before injecting, so when both onAttach overloads run for one attach, only
      // the first injects.
      injected = true;
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      // FragmentInjector accepts only HomeFragment, so this cast needs the runtime instance to be
      // a HomeFragment.
      injector.inject((HomeFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
