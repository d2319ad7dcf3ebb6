/*
 * Base class that wires Hilt injection into a bottom sheet dialog fragment. On attach it creates a
 * Hilt context wrapper once and then injects the fragment, cast to SelriTiaFragment, at most once.
 * The component manager is created lazily with double-checked locking. getContext and the layout
 * inflater hand out Hilt-wrapped contexts, and the default ViewModel factory goes through Hilt's
 * fragment factory.
 */
package selritia;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Sets up Hilt injection for a bottom sheet fragment.
 */
public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment
    implements GeneratedComponentManager {

  private ContextWrapper contextWrapper;

  /**
   * Read from a flag on the original context. When true, getContext skips the null check and
   * returns the wrapper even while the fragment is detached.
   */
  private boolean disableGetContext;

  /**
   * Volatile so that the double-checked locking publishes a fully built manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Builds the wrapper only on first use, and later attaches keep it. That is why onAttach checks
   * that the activity has not changed.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // The unlocked read is the fast path. The second check inside the lock stops two threads from
    // both creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is read before ensureContextWrapper, so the check compares against any previous
    // attach. On a first attach it is null, so the check passes.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Both onAttach overloads call this, and the injected flag keeps injection to a single run.
    injectIfNeeded();
  }

  /**
   * Creates the {@link FragmentComponentManager} used to access this fragment's component.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // Before attach or after detach, super.getContext() is null, and this returns null rather than
    // the old wrapper, unless the fix is disabled.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a later attach never injects again. The component
      // must implement BridgeSelriTiaInjector, and the target is this fragment as a
      // SelriTiaFragment.
      injected = true;
      ((BridgeSelriTiaInjector) generatedComponent())
          .inject10(((SelriTiaFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a Hilt-aware context that wraps the inflater, so they can reach this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns an instance of the Dagger component for this fragment or its enclosing component.
   */
  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The framework's default factory is handed to Hilt's fragment factory rather than returned
    // directly.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
