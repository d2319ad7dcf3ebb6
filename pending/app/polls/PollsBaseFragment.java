package app.polls;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.m0_2;

public abstract class PollsBaseFragment extends Fragment implements ir.b_2 {
  // Context wrapper carrying the Hilt component, created on first use
  private ContextWrapper contextWrapper;

  private boolean contextWrapperInitialized;

  // Created lazily by getToolbarConfig()
  private volatile dagger.hilt.android.internal.managers.f_2 componentManager;

  // Guards creation of the component manager
  private final Object componentLock = new Object();

  // Whether refreshToolbar() has already injected this fragment
  private boolean injected = false;

  /**
   * The constructor is package-private, so only classes in app.polls can subclass this fragment.
   */
  PollsBaseFragment() {
  }

  /**
   * The wrapper and its flag are set only once. Later calls keep the first values, even after the
   * fragment is attached again.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.f_2.b(super.getContext(), this);
      contextWrapperInitialized = dr.a_2.a(super.getContext());
    }
  }

  /**
   * The first attach passes the check because no wrapper exists yet. A later attach fails if its
   * activity differs from the one behind the existing wrapper.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    ir.c_2.c(
        wrapper == null
            || dagger.hilt.android.internal.managers.f_2.e(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    // refreshToolbar() injects this fragment at most once, so a repeated attach does nothing here.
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
    // Returns null only while super.getContext() is null and the flag is false. Otherwise the
    // wrapper is returned, created if needed.
    if (super.getContext() == null && !contextWrapperInitialized) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation uses a cloned inflater whose context comes from the component manager for this
    // fragment.
    return inflater.cloneInContext(
        dagger.hilt.android.internal.managers.f_2.c(inflater, this));
  }

  @Override
  public m0_2.b_2 getDefaultViewModelProviderFactory() {
    return gr.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object d() {
    return getToolbarConfig().d();
  }

  public final dagger.hilt.android.internal.managers.f_2 getToolbarConfig() {
    // Double-checked locking on a volatile field. getBinding runs at most once, even with
    // concurrent callers.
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
   * Creates the component manager behind {@link #d()}. Subclasses can override this method to
   * supply another manager.
   */
  protected dagger.hilt.android.internal.managers.f_2 getBinding() {
    return new dagger.hilt.android.internal.managers.f_2(this);
  }

  /**
   * Injects this fragment once, through the injector exposed by its component.
   */
  protected void refreshToolbar() {
    // The flag is set before injecting, so a throw from a cast or from the injection still blocks
    // any retry.
    if (!injected) {
      injected = true;
      // The component must implement PollsFragmentInjector, and this fragment must resolve to a
      // PollsFragment. Otherwise a ClassCastException is thrown.
      PollsFragmentInjector fragmentInjector = (PollsFragmentInjector) d();
      PollsFragment componentFragment = (PollsFragment) ir.d_2.a(this);
      fragmentInjector.injectPollsFragment(componentFragment);
    }
  }
}
