/*
 * Adds dependency injection to a BaseFragment: on first attach it builds a wrapped Context,
 * injects itself once through the generated component, and hands that wrapped Context to
 * getContext and to inflated views. The component manager is created lazily under a lock, and
 * injection runs from whichever onAttach overload fires first.
 */
package app.onboarding.age;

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

/**
 * A BaseFragment that owns its component manager and injects itself once when attached.
 */
public abstract class HiltFragment<T extends androidx.viewbinding.ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {

  private final Object componentLock = new Object();

  // Created lazily while holding componentLock.
  private volatile FragmentComponentManager componentManager;

  private ContextWrapper contextWrapper;
  private boolean hasHiltContext;

  // Set once the fragment has been injected.
  private boolean injected = false;

  /**
   * Builds the wrapper only once per instance; hasHiltContext is captured at the same moment and
   * later decides whether getContext may still return the wrapper when the fragment has no base
   * context.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach is allowed only to the activity the existing wrapper points at, because the
    // wrapper is kept across attaches and would otherwise refer to the old activity.
    Preconditions.checkState(
        contextWrapper == null
            // Check if contextWrapper is out of date.
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public Context getContext() {
    // With no base context, return null unless the flag captured in ensureContextWrapper is set.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapping Context lets views inflated by this fragment reach its component.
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
    // componentManager is volatile so the unlocked first read sees a fully built manager; the
    // second check inside the lock stops two threads from each creating one.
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

  protected void injectOnce() {
    if (!injected) {
      // The flag is set before injecting so a nested call cannot inject twice; the cast requires
      // the runtime instance to be an AgeBracketFragment.
      injected = true;
      ((FragmentInjector) generatedComponent()).inject((AgeBracketFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
