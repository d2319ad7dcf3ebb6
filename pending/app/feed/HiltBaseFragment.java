package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m0_2;

import com.cysanix.rugby.premiership.common.BaseFragment;

public abstract class HiltBaseFragment<T extends l4.a_2> extends BaseFragment<T> implements ir.b_2 {
  // Context wrapper carrying the Hilt component, created on first use
  private ContextWrapper contextWrapper2;

  private boolean contextWrapperInitialized2;

  // Created lazily by getComponentManager()
  private volatile dagger.hilt.android.internal.managers.f_2 componentManager2;

  // Guards creation of the component manager
  private final Object componentLock2 = new Object();

  // Whether inject() has already run
  private boolean injected2 = false;

  /**
   * The wrapper and its flag are set only once. Later calls keep the first values, even after the
   * fragment is attached again.
   */
  private void ensureContextWrapper2() {
    if (contextWrapper2 == null) {
      contextWrapper2 = dagger.hilt.android.internal.managers.f_2.b(super.getContext(), this);
      contextWrapperInitialized2 = dr.a_2.a(super.getContext());
    }
  }

  /**
   * The check lets the first attach through, because no wrapper exists yet. It fails when a later
   * attach brings a different activity than the one the existing wrapper was built on.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper2;
    ir.c_2.c(
        wrapper == null
            || dagger.hilt.android.internal.managers.f_2.e(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper2();
    // This runs after the wrapper exists. The guard in inject() makes later attaches inject
    // nothing.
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
    // Returns null only while super.getContext() is null and the flag from ensureContextWrapper2
    // is false. Otherwise the wrapper is created if needed and returned.
    if (super.getContext() == null && !contextWrapperInitialized2) {
      return null;
    }
    ensureContextWrapper2();
    return contextWrapper2;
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
    return getComponentManager().d();
  }

  public final dagger.hilt.android.internal.managers.f_2 getComponentManager() {
    // Double-checked locking on a volatile field. createComponentManager runs at most once, even
    // with concurrent callers.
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
   * Creates the component manager behind {@link #d()}. Subclasses can override this method to
   * supply another manager.
   */
  protected dagger.hilt.android.internal.managers.f_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.f_2(this);
  }

  /**
   * Injects this fragment once, through the injector exposed by its component.
   */
  protected void inject() {
    // The flag is set before injecting, so it stays set even if the casts or the injection throw.
    if (!injected2) {
      injected2 = true;
      // The component must implement FragmentInjector, and this fragment must resolve to a
      // WebViewFragment. Otherwise a ClassCastException is thrown.
      FragmentInjector fragmentInjector = (FragmentInjector) d();
      WebViewFragment componentFragment = (WebViewFragment) ir.d_2.a(this);
      fragmentInjector.injectWebViewFragment(componentFragment);
    }
  }
}
